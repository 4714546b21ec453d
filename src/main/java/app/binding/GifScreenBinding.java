package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * A screen that shows one animated image: its root and the image view.
 */
public final class GifScreenBinding {
    public final View root;
    public final ImageView image;

    public GifScreenBinding(View root, ImageView image) {
        this.root = root;
        this.image = image;
    }
}
