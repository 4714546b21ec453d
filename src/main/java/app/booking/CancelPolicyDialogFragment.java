/*
 * Shows a booking's cancellation policy as a dialog, with every text read by key from an
 * AEContentDisplay. onCreateView inflates the layout, looks up each required child view in turn
 * and wraps them in a CancelPolicyBinding. onViewCreated then fills that binding with the titles,
 * the policy paragraphs, an optional header and a tinted back arrow. The binding lives only from
 * onCreateView to onDestroyView. An instance built without a display closes itself in onCreate.
 */
package app.booking;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.TwoViewBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import compat.DrawableLoader;

import com.torretra.android.R;
import com.torretra.android.model.content.AEContentDisplay;

import compat.ColorResolver;
import androidx.core.graphics.drawable.DrawableCompat;
import databinding.CancelPolicyBinding;
import views.ViewFinder;
import app.callback.ClickDispatcher;

public final class CancelPolicyDialogFragment extends DialogFragment {
    /**
     * Decides whether the header row is shown: VISIBLE when true, GONE when false.
     */
    public final boolean showHeader;
    public static final int DEFAULT_MODE = 0;
    public static final int INIT_MARKER = DEFAULT_MODE;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and onViewCreated relies on it already being set.
     */
    public CancelPolicyBinding binding;
    /**
     * Supplies every string the dialog shows; null only for the no-argument constructor.
     */
    public final AEContentDisplay display;

    public CancelPolicyDialogFragment(AEContentDisplay display, boolean showHeader) {
        this.display = display;
        this.showHeader = showHeader;
    }

    /** The system recreates the dialog through this one, after a rotation or a restart. */
    public CancelPolicyDialogFragment() {
        this(null, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog has no text to show: it closes, and the user opens it again.
        if (display == null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_dialog_cancel_policy, viewGroup, false);
        // id always holds the view currently being looked up, so a failed lookup names the right
        // view in the exception below; for example, if the app bar is found but content is not, id
        // is R.id.content.
        int id = R.id.appBarLayout;
        View appBarLayout = ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            TwoViewBinding appBarBinding = TwoViewBinding.bindAppBar(appBarLayout);
            id = R.id.content;
            TextView content = (TextView) ViewFinder.findChildViewById(view, R.id.content);
            if (content != null) {
                id = R.id.header;
                LinearLayout header = (LinearLayout) ViewFinder.findChildViewById(view, R.id.header);
                if (header != null) {
                    id = R.id.header_title;
                    TextView headerTitle = (TextView) ViewFinder.findChildViewById(view, R.id.header_title);
                    if (headerTitle != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                        if (title != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            binding = new CancelPolicyBinding((LinearLayout) view, appBarBinding, content, header, headerTitle, title, 11);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its readable
        // resource name for the message.
        String s = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views; the next onCreateView builds a fresh
        // binding.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        AEContentDisplay display = this.display;
        TextView toolbarTitle = (TextView) ((TwoViewBinding) binding.appBar).n;
        // The title key fills both the app bar text here and the body title on the next line. The
        // body text joins six paragraph keys, with a blank line after the first and second and a
        // single line break after the third, fourth and fifth.
        toolbarTitle.setText(display.getString("reservation.cancel.title"));
        ((TextView) binding.title).setText(display.getString("reservation.cancel.title"));
        ((TextView) binding.content).setText(display.getString("reservation.cancel.info first paragraph") + "\n\n" + display.getString("reservation.cancel.info second paragraph") + "\n\n" + display.getString("reservation.cancel.info third paragraph") + "\n" + display.getString("reservation.cancel.info fourth paragraph") + "\n" + display.getString("reservation.cancel.info fifth paragraph") + "\n" + display.getString("reservation.cancel.info sixth paragraph"));
        // The arrow drawable is wrapped, then tinted, and the tinted result becomes the toolbar's
        // navigation icon; requireContext throws IllegalStateException if the fragment is not
        // attached.
        Drawable navigationIcon = DrawableLoader.wrap(DrawableLoader.load(requireContext(), R.drawable.ae_ic_arrow_left));
        DrawableCompat.setTint(navigationIcon, ColorResolver.getColor(requireContext(), R.color.ae_blue_semi_dark));
        ((Toolbar) ((TwoViewBinding) binding.appBar).o).setNavigationIcon(navigationIcon);
        ((Toolbar) ((TwoViewBinding) binding.appBar).o).setNavigationOnClickListener(new ClickDispatcher(this, 26));
        ((LinearLayout) binding.header).setVisibility(showHeader ? View.VISIBLE : View.GONE);
        ((TextView) binding.headerTitle).setText(display.getString("reservation.cancel.header"));
    }
}
