package imageoptions;

import java.io.IOException;

/**
 * Runs the given parser over a source and returns its int result.
 */
public interface ImageParserCallback {
  int parse(ImageParser cb) throws IOException;
}
