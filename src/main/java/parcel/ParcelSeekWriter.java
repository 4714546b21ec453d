package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import common.ClickListener;

/**
 * Writes keyed fields as [length int][key int][body] and seeks over them by key. A field's length
 * counts its 8-byte header plus body.
 */
public final class ParcelSeekWriter extends ParcelSeekBase {
  public final SparseIntArray keyPositions = new SparseIntArray();
  public final Parcel parcel;
  /**
   * -1 means no open field (currentKey) or no header read yet (entryKey). position is the next
   * unread field start.
   */
  public int currentKey = -1, entryKey = -1, position;
  public final int startPosition, endPosition;
  public final String indent;

  /**
   * Covers the parcel from its current data position to its end.
   */
  public ParcelSeekWriter(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ClickListener(), new ClickListener(),
        new ClickListener());
  }

  public ParcelSeekWriter(Parcel parcel, int startPosition,
      int endPosition, String indent, ClickListener readCallback, ClickListener writeCallback,
      ClickListener seekCallback)
  {
    super(readCallback, writeCallback, seekCallback);
    this.parcel = parcel;
    this.position = this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.indent = indent;
  }

  /**
   * Creates a nested parcel starting at the current data position, ending where this one ends or at
   * the current read position.
   */
  @Override
  public final ParcelSeekWriter createChild() {
    // After a successful seek the data position sits at the found field's body and position at its
    // end, so the child spans that body. If nothing was read yet, it inherits this writer's end.
    return new ParcelSeekWriter(parcel, parcel.dataPosition(), position == startPosition ? endPosition : position, indent + "  ", readCallback, writeCallback, seekCallback);
  }

  /**
   * Closes the previous field by writing its length, then starts a new field with the given key.
   */
  @Override
  public final void startKey(int key) {
    // Backfills the previous field's length placeholder, then restores the write position. Only
    // non-negative keys are ever closed.
    if (currentKey >= 0) {
      int endPosition = parcel.dataPosition();
      int startPosition = keyPositions.get(currentKey);
      parcel.setDataPosition(startPosition);
      parcel.writeInt(endPosition - startPosition);
      parcel.setDataPosition(endPosition);
    }
    currentKey = key;
    keyPositions.put(currentKey, parcel.dataPosition());
    // Length placeholder, overwritten when the next key starts.
    parcel.writeInt(0);
    parcel.writeInt(key);
  }

  /**
   * Walks the fields until the given key is found or passed. Keys are compared as strings.
   */
  @Override
  public final boolean seekToKey(int key) {
    while (position < endPosition) {
      if (entryKey == key) {
        return true;
      } else if (String.valueOf(entryKey).compareTo(String.valueOf(key)) > 0) {
        return false;
      }
      Parcel parcel = this.parcel;
      parcel.setDataPosition(position);
      int size = parcel.readInt();
      entryKey = parcel.readInt();
      // Skips the whole field, header included.
      position += size;
    }
    return entryKey == key;
  }
}
