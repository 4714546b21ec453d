/*
 * Reads an image's orientation from a file descriptor. The descriptor is rewound, wrapped in a
 * buffered stream that borrows its buffer from the array pool, and handed to the given header
 * parser, which returns the orientation.
 */
package imageoptions;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class FileDescriptorImageDecoder implements ImageParserCallback {

  public final ParcelFileDescriptorRewinder fetcher;
  public final ArrayPool bitmapPool;

  public FileDescriptorImageDecoder(ParcelFileDescriptorRewinder fetcher, ArrayPool bitmapPool) {
    this.fetcher = fetcher;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public int parse(ImageHeaderParser cb) throws IOException {
    RecyclableBufferedInputStream streamFactory = null;
    int orientation;
    try {
      FileInputStream fis = new FileInputStream(fetcher.rewindAndGet().getFileDescriptor());
      streamFactory = new RecyclableBufferedInputStream(fis, bitmapPool);
      orientation = cb.getOrientation(streamFactory, bitmapPool);
    } finally {
      if (streamFactory != null) {
        // Returns the borrowed buffer to the pool; skipped when the stream was never created
        // because opening failed.
        streamFactory.release();
      }
      // Rewinds again after parsing, even when parsing threw, so the next reader of the descriptor
      // starts from the beginning.
      fetcher.rewindAndGet();
    }

    return orientation;
  }
}
