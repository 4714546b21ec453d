/*
 * A Glide cache Key that can also transform a resource, given a context and a target output width
 * and height.
 */
package imageoptions;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface BitmapTransformer extends Key{

  Resource transform(
      Context glide, Resource resource, int outWidth, int outHeight);
}
