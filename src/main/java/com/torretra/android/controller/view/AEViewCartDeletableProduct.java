/*
 * A row showing a cart product's title and formatted price next to a delete icon. The constructor
 * inflates the row layout as a single child and resolves the icon and two text views. It sets a
 * wrapped, mutated delete drawable tinted by a color state list, so the icon's color follows its
 * state. setProduct fills the texts, and shows the icon wired to a RideClickHandler only for
 * removable products.
 */
package com.torretra.android.controller.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;


import com.torretra.android.R;
import com.torretra.android.model.api.cart.ApiCartProduct;

import app.binding.ImageTwoTextBinding;
import cart.CartPayablesListener;
import app.ride.RideClickHandler;
import compat.ColorResolver;
import compat.DrawableLoader;
import androidx.core.graphics.drawable.DrawableCompat;
import views.ViewFinder;

public class AEViewCartDeletableProduct extends LinearLayout {

    public final ImageTwoTextBinding binding;
    public final Drawable deleteIcon;

    public AEViewCartDeletableProduct(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this as parent for layout params but not attached, then added explicitly;
        // the lookups below search inside that inflated view.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.aeview_cart_deletable_product, this, false);
        addView(view);

        // Id of the child view being looked up, reported if it is missing
        int missingId = R.id.imageview_cart_deletable_product_delete;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.imageview_cart_deletable_product_delete);
        if(imageView != null) {
            missingId = R.id.textview_cart_deletable_product_name;
            TextView firstTextView = (TextView) ViewFinder.findChildViewById(view, R.id.textview_cart_deletable_product_name);
            if(firstTextView != null) {
                missingId = R.id.textview_cart_deletable_product_price;
                TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, R.id.textview_cart_deletable_product_price);
                if(secondTextView != null) {
                    binding = new ImageTwoTextBinding(imageView, firstTextView, secondTextView);

                    // mutate keeps the tint applied below from changing other drawables loaded
                    // from the same fixed resource id.
                    deleteIcon = DrawableLoader.wrap(DrawableLoader.getDrawable(getContext(), 2131230926).mutate());
                    binding.imageView.setImageDrawable(deleteIcon);
                    DrawableCompat.setTintList(deleteIcon, ColorResolver.getColorStateList(getContext(), R.color.cart_delete_tintlist));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public void setCartPayablesListener(final CartPayablesListener cartPayablesListener) {

    }

    public void setProduct(final @Nullable ApiCartProduct cartProduct) {
        if(binding != null) {
            // A null product counts as not removable and shows an empty title and price.
            boolean removable = cartProduct != null && cartProduct.isRemovable();

            // INVISIBLE keeps the icon's space in the row. When the product is not removable the
            // listener is also cleared, so the hidden icon does nothing.
            binding.imageView.setVisibility(removable ? VISIBLE : INVISIBLE);
            if(removable) {
                // The handler receives this view and the code 13.
                binding.imageView.setOnClickListener(new RideClickHandler(this, 13));
            } else {
                binding.imageView.setOnClickListener(null);
            }

            binding.firstTextView.setText(cartProduct == null ? "" : cartProduct.getTitle());
            binding.secondTextView.setText(cartProduct == null ? "" : cartProduct.getPriceFormatted());
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
