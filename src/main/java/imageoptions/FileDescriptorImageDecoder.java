package imageoptions;

import java.io.FileInputStream;
import java.io.IOException;

import app.imageload.PooledStream;

import pool.BufferPool;

/**
 * Parses from the fetcher's file descriptor through a PooledStream built on bitmapPool.
 */
public final class FileDescriptorImageDecoder implements ImageParserCallback {

  public final com.bumptech.glide.load.data.n_2 fetcher;
  public final BufferPool bitmapPool;

  public FileDescriptorImageDecoder(com.bumptech.glide.load.data.n_2 fetcher, BufferPool bitmapPool) {
    this.fetcher = fetcher;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public int parse(ImageParser cb) throws IOException {
    PooledStream streamFactory = null;
    int orientation;
    try {
      // If opening the stream throws, streamFactory stays null and nothing is released.
      FileInputStream fis = new FileInputStream(fetcher.a().getFileDescriptor());
      streamFactory = new PooledStream(fis, bitmapPool);
      orientation = cb.read(streamFactory, bitmapPool);
    } finally {
      // Released even when parsing throws.
      if (streamFactory != null) {
        streamFactory.release();
      }
      fetcher.a();
    }

    return orientation;
  }
}
