package imageoptions;

import resource.Resource;

/**
 * Extends DigestUpdatable, so every transformer also contributes to a message digest.
 */
public interface BitmapTransformer extends DigestUpdatable{

  Resource transform(
      com.bumptech.glide.f_2 glide, Resource resource, int outWidth, int outHeight);
}
