/*
 * A single step that runs a header parser over some source and returns its int result.
 */
package imageoptions;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageParserCallback {
  int parse(ImageHeaderParser cb) throws IOException;
}
