/*
 * Keeps an image view and a text view together as one pair, storing only the references it is
 * given.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextBinding {
    public final ImageView imageView;

    public final TextView textView;

    public ImageTextBinding(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }
}
