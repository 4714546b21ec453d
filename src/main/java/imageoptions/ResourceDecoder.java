package imageoptions;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes data of type {@code T} into a {@link Resource}.
 *
 * @param <T> The type of the data to decode.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns whether this decoder can handle the given data with the given options.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes the given data into a resource.
   *
   * @param source The data to decode.
   * @param width The requested width.
   * @param height The requested height.
   * @param options The options to apply when decoding.
   */
  Resource decode(T source, int width, int height, Options options) throws IOException;
}
