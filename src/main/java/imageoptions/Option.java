/*
 * A named option with a default value and an updater that writes it into a digest. Equality and
 * hashing rest on the key alone, so two options with the same key but different defaults compare
 * equal.
 */
package imageoptions;

import android.text.TextUtils;

import androidx.fragment.app.x0_2;

public final class Option<T> {
  public static final x0_2 DEFAULT_UPDATER = new x0_2();
  public final Object value;
  public final String key;
  public final OptionUpdater updater;
  /**
   * Encoded key bytes, filled lazily by Options.updateDigest; volatile so a value written by one
   * thread is visible to the others.
   */
  public volatile byte[] keyBytes;

  public Option(String key, Object value, OptionUpdater updater) {
    // A null or empty key is rejected because the key is the option's whole identity.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  public static <T> Option<T> of(T value, String key) {
    return new Option<>(key, value, DEFAULT_UPDATER);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
