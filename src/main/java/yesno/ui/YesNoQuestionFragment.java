/*
 * A DecisionNode fragment that asks a question with skip, yes and no buttons and an optional round
 * user picture. onCreateView inflates the layout and binds each view by hand, throwing if a
 * required view is missing. onViewCreated then fills the views from the EXTRA_TITLE and
 * EXTRA_IMAGE_URL arguments and attaches a ButtonClickListener to each button. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package yesno.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torretra.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.decision.DecisionNode;
import app.yesno.databinding.FragmentYesNoQuestionBinding;

import com.bumptech.glide.request.RequestOptions;

import views.ViewFinder;


public class YesNoQuestionFragment extends DecisionNode {
    public FragmentYesNoQuestionBinding binding;
    /**
     * The caller sets this field, and ButtonClickListener reads it at click time. While it is
     * null, yes and no do nothing.
     */
    public YesNoListener listener2;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yes_no_question, container, false);
        // The id always names the view being looked up next, so when a lookup returns null the
        // exception names that view. For example, if the skip button is missing, the message names
        // button_skip. The order of lookups is no, skip, yes, image, title.
        int id = R.id.button_no;
        Button buttonNo = (Button) ViewFinder.findChildViewById(view, R.id.button_no);
        if (buttonNo != null) {
            id = R.id.button_skip;
            Button buttonSkip = (Button) ViewFinder.findChildViewById(view, R.id.button_skip);
            if (buttonSkip != null) {
                id = R.id.button_yes;
                Button buttonYes = (Button) ViewFinder.findChildViewById(view, R.id.button_yes);
                if (buttonYes != null) {
                    id = R.id.imageview_user;
                    ImageView imageviewUser = (ImageView) ViewFinder.findChildViewById(view, R.id.imageview_user);
                    if (imageviewUser != null) {
                        id = R.id.textview_title;
                        TextView textviewTitle = (TextView) ViewFinder.findChildViewById(view, R.id.textview_title);
                        if (textviewTitle != null) {
                            // The binding is kept in the field for onViewCreated, and its root is
                            // the view returned.
                            return (binding = new FragmentYesNoQuestionBinding((LinearLayout) view, buttonNo, buttonSkip, buttonYes, imageviewUser, textviewTitle, 12)).getRoot();
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the missing view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed views. Any use of binding after this point
        // throws.
        binding =null;
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The question shown as title
        ((TextView) binding.textviewTitle).setText(getArguments() == null ? "" : getArguments().getString("EXTRA_TITLE"));

        // The user's picture, hidden when there is none
        final String imageUrl = getArguments() == null ? null : getArguments().getString("EXTRA_IMAGE_URL");
        // The picture is shown only when there is both a URL and a context, because Glide.with
        // needs the context. Otherwise the else branch hides it.
        if (imageUrl != null && getContext() != null) {
            ((ImageView) binding.imageviewUser).setVisibility(View.VISIBLE);
            Context context = getContext();
            RequestBuilder request = Glide.with(context).load(imageUrl);
            // The circle-crop options are built once and cached; every instance shares them.
            request.apply(RequestOptions.circleCropTransform()).into((ImageView) binding.imageviewUser);
        }

        else {
            ((ImageView) binding.imageviewUser).setVisibility(View.GONE);
        }

// Skip reports a decision to the DecisionListener; yes and no go to the YesNoListener.

        binding.buttonSkip.setOnClickListener(new ButtonClickListener(this, 0));
        // The action codes 1 and 2 choose yes and no in ButtonClickListener, and every other code
        // there also counts as no.
        binding.buttonYes.setOnClickListener(new ButtonClickListener(this, 1));
        binding.buttonNo.setOnClickListener(new ButtonClickListener(this, 2));
    }
}
