/*
 * Stores option values in an indexed map. For a digest, each entry's key bytes and value go
 * through that option's own updater, in map order. getValue falls back to the option's default
 * when the map has no entry for it.
 */
package imageoptions;

import java.security.MessageDigest;

import collections.IndexedArrayMap;

public final class Options implements DigestUpdatable {
  public final IndexedArrayMap values = new IndexedArrayMap(0);

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    for (int i = 0; i < values.count; i++) {
      Option<?> key = (Option) values.keyAt(i);
      Object value = values.valueAt(i);
      OptionUpdater updater = key.updater;
      // The key's bytes are computed once and cached on the option.
      if (key.keyBytes == null) {
        // Computed on first use and kept on the option, so later digests skip the encoding.
        key.keyBytes = key.key.getBytes(CHARSET);
      }
      updater.update(key.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T getValue(Option<T> key) {
    // containsKey is checked instead of testing for a null result, so an explicitly stored null is
    // returned rather than the default.
    return values.containsKey(key) ? (T) values.get(key) : (T) key.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{values=" + values + '}';
  }
}
