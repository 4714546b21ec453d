/*
 * Groups one image view with two text views in named final fields. The constructor stores the
 * given references without lookup or checks.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTwoTextBinding {
    public final ImageView imageView;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public ImageTwoTextBinding(ImageView imageView, TextView firstTextView, TextView secondTextView) {
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
