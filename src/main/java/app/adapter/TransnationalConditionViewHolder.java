/*
 * Holds one transnational-condition row: finds the required checkbox and text view in the inflated
 * row, wraps them with the row root in a TwoViewBinding that the adapter's bind step fills, and
 * routes taps on the text to a ClickDispatcher. A row missing either view fails at construction
 * with a NullPointerException naming the missing id.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.TwoViewBinding;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;

import app.callback.ClickDispatcher;

import views.ViewFinder;

public final class TransnationalConditionViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The adapter that created this holder in its onCreateViewHolder.
     */
    public final MultiTypeAdapter adapter;
    public final TwoViewBinding binding;

    /**
     * The checkbox is looked up first, so when both views are missing the reported id is the
     * checkbox's; the root view must be a LinearLayout for the binding cast to succeed.
     */
    public TransnationalConditionViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        // id of the first required child view that could not be found
        int missingId;
        View findViewById = ViewFinder.findViewById(view, R.id.appcompatcheckbox_transnational_condition_viewholder);
        if (findViewById != null) {
            TextView textView = (TextView) ViewFinder.findViewById(view, R.id.textview_transnational_condition_viewholder);
            if (textView != null) {
                TwoViewBinding binding = new TwoViewBinding((LinearLayout) view, (AppCompatCheckBox) findViewById, textView, 24);
                this.binding = binding;
                textView.setOnClickListener(new ClickDispatcher(this, 11));
                return;
            }
            missingId = R.id.textview_transnational_condition_viewholder;
        } else {
            missingId = R.id.appcompatcheckbox_transnational_condition_viewholder;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
