/*
 * Groups one image view with three text views so callers reach all four through named fields. The
 * constructor stores the given references as they are and does no lookup or checking.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageThreeTextBinding {
    public final ImageView imageView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    public ImageThreeTextBinding(ImageView imageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

}
