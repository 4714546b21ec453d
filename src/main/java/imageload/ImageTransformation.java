package imageload;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** The home background's Glide transformation: the picture fills its view, cropped at the centre. */
public class ImageTransformation extends CenterCrop {
}
