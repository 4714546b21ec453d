package app.binding;

import android.view.View;

/**
 * Views of R.layout.aeview_letterimage: imageView the circle image, tertiary the icon, quaternary
 * the absent mask, extra the letter.
 */
public final class LetterImageBinding {
    public final View root;
    public final View imageView;
    public final View tertiary;
    public final View quaternary;
    public final View extra;

    public LetterImageBinding(View root, View imageView, View tertiary, View quaternary, View extra) {
        this.root = root;
        this.imageView = imageView;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.extra = extra;
    }
}
