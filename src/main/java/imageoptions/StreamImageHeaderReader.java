/*
 * Reads image header fields from an InputStream: single bytes, big-endian unsigned shorts, runs of
 * bytes and skips. It throws EndOfFileException when the stream ends before any data for a read is
 * obtained.
 */
package imageoptions;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import app.imageload.HeaderReader;

import java.io.IOException;
import java.io.InputStream;

public final class StreamImageHeaderReader implements HeaderReader {

  public final InputStream stream;

  public StreamImageHeaderReader(InputStream stream) {
    this.stream = stream;
  }

  @Override
  public short readByte() throws IOException {
    int b = stream.read();
    if (b == -1) {
      throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }
    return (short) b;
  }

  @Override
  public int readUnsignedShort() throws IOException {
    // Big-endian: the first byte read is the high one, so bytes 0x12 then 0x34 give 0x1234.
    return (readByte() << 8 & 0xFF00) | (readByte() & 0xFF);
  }

  @Override
  public int readBytes(int length, byte[] buffer) throws IOException {
    int totalNumberOfBytesRead = 0;
    int bytesRead = 0;
    // Loops because a single read may return fewer bytes than asked for; it stops once length
    // bytes are in or the stream ends.
    while (totalNumberOfBytesRead < length
        && (bytesRead = stream.read(buffer, totalNumberOfBytesRead, length - totalNumberOfBytesRead))
            != -1) {
      totalNumberOfBytesRead += bytesRead;
    }
    // Only a read that got nothing at all throws; a partial read returns its short count, e.g. 3
    // when 8 were asked for but the stream ended.
    if (totalNumberOfBytesRead == 0 && bytesRead == -1) {
      throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    return totalNumberOfBytesRead;
  }

  @Override
  public long skip(long total) throws IOException {
    // A negative count skips nothing.
    if (total < 0) {
      return 0;
    }

    long toSkip = total;
    while (toSkip > 0) {
      long skipped = stream.skip(toSkip);
      if (skipped > 0) {
        toSkip -= skipped;
      } else {
        // If skip returns a value <= 0, we first check to see if the end of the stream has been
        // reached. If not, we count the byte we read as skipped.
        int testEofByte = stream.read();
        if (testEofByte == -1) {
          break;
        } else {
          toSkip--;
        }
      }
    }

    // Bytes actually skipped; less than total when the stream ended early.
    return total - toSkip;
  }
}
