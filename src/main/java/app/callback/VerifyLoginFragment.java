/*
 * Shows a loading screen. onCreateView inflates the layout, requires its single image view, wraps
 * both in a binding and starts an animated GIF in that image with Glide, tied to this fragment's
 * lifecycle. onDestroyView drops the binding.
 */
package app.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.BaseFragment;
import com.torretra.android.R;
import app.binding.GifScreenBinding;
import views.ViewFinder;

public class VerifyLoginFragment extends BaseFragment {
    public GifScreenBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_login, container, false);
        ImageView loadingView = (ImageView) ViewFinder.findChildViewById(view, R.id.progressbar_verify_login_fragment_loading);
        // Without the image view there is nothing to animate, so inflation fails with that view's
        // resource name.
        if (loadingView == null) {
            String resourceName = view.getResources().getResourceName(R.id.progressbar_verify_login_fragment_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new GifScreenBinding((LinearLayout) view, loadingView);

        com.bumptech.glide.Glide.with(this).asGif().load(R.raw.kangoblue).into((ImageView) binding.image);

        return (LinearLayout) binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null;
    }
}
