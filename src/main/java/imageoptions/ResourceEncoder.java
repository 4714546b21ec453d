package imageoptions;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

/**
 * An {@link ImageFileEncoder} that also provides a {@link DataEncoder} for the given options.
 *
 * @param <T> The type of the data to write.
 */
public interface ResourceEncoder<T> extends ImageFileEncoder<T> {
  /**
   * Returns the data encoder to use for the given options.
   */
  EncodeStrategy getEncoder(Options options);
}
