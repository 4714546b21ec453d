/*
 * Glide request listener shared by four image owners, chosen by kind: 0 is AnnounceCarFragment, 1
 * is BookingCarActivity, 2 is EditAnnounceCarFragment, and any other value is an
 * AEViewLetterImage. When the image loads, it sets the white_transparent colour as the image
 * background, or for the letter view it shows the image and hides the letter. When the load fails,
 * it resets that background to transparent or hides the letter view's image, and it does nothing
 * for kind 1. owner is cast by kind, so the object passed must match the kind.
 */
package announce.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.announce.ui.EditAnnounceCarFragment;
import app.binding.AnnouncePreferencesBinding;
import app.binding.CarSelectionBinding;
import app.binding.LetterImageBinding;
import compat.ColorResolver;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingCarActivity;
import com.torretra.android.controller.view.AEViewLetterImage;
import com.google.android.material.imageview.ShapeableImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageCallback implements RequestListener<Drawable> {

    public final Object owner;
    public final int kind;

    public ImageCallback(Object feedback, int colors) {
        this.kind = colors;
        this.owner = feedback;
    }

    /** Glide lets the target show the image in both cases. */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Applies the loaded-state styling for this owner.
        showPlaceholder();
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Reverts the loaded-state styling for this owner.
        clearImage();
        return false;
    }

    /**
     * Each owner's binding is checked first because the load can finish after the owner's view has
     * been torn down.
     */
    public final void showPlaceholder() {
        switch (kind) {
            case 0: {
                AnnounceCarFragment self = (AnnounceCarFragment) owner;
                if (self.binding != null) {
                    ((ImageView) self.binding.imageHolder).setBackgroundColor(ColorResolver.getColor(self.requireContext(), R.color.white_transparent));
                }
                break;
            }
            case 1: {
                BookingCarActivity self = (BookingCarActivity) owner;
                if (self.binding != null) {
                    ((ImageView) self.binding.bookingCarImage).setBackgroundColor(ColorResolver.getColor(self, R.color.white_transparent));
                }
                break;
            }
            case 2: {
                EditAnnounceCarFragment self = (EditAnnounceCarFragment) owner;
                if (self.binding != null) {
                    ((ImageView) self.binding.carImage).setBackgroundColor(ColorResolver.getColor(self.getContext(), R.color.white_transparent));
                }
                break;
            }
            default: {
                AEViewLetterImage self = (AEViewLetterImage) owner;
                if (self.binding != null) {
                    ((ShapeableImageView) self.binding.imageView).setVisibility(View.VISIBLE);
                }
                // The letter is hidden even when the letter view has no binding.
                AEViewLetterImage.hideLetter(self);
                break;
            }
        }
    }

    /**
     * Undoes showPlaceholder for each owner. Kinds 0 and 2 get a transparent background and the
     * letter view's image is hidden. Kind 1 keeps the background it already has.
     */
    public final void clearImage() {
        switch (kind) {
            case 0:
                if (((AnnounceCarFragment) owner).binding != null) {
                    CarSelectionBinding bindingState = ((AnnounceCarFragment) owner).binding;
                    ((ImageView) bindingState.imageHolder).setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            case 2: {
                if (((EditAnnounceCarFragment) owner).binding != null) {
                    AnnouncePreferencesBinding bindingState = ((EditAnnounceCarFragment) owner).binding;
                    ((ImageView) bindingState.carImage).setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            // BookingCarActivity is left unchanged on failure.
            case 1:
                break;

            default: {
                if (((AEViewLetterImage) owner).binding != null) {
                    LetterImageBinding bindingState = ((AEViewLetterImage) owner).binding;
                    ((ShapeableImageView) bindingState.imageView).setVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }
}
