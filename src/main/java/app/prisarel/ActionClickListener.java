/*
 * One click handler serves three kinds of row controls, chosen by kind in onClick. Kind 0 is a
 * message action button: it opens the action URL through an ACTION_VIEW intent, or else asks the
 * navigator to show the "ride-publish" tab. Kind 1 opens a list dialog of punctuality options
 * whose selection goes to a PickerDialogClickListener. Any other kind starts RidePassengerActivity
 * with the passenger and content display. The constructor only stores its arguments, and onClick
 * casts holder, data and extra by kind, so each creator must pass the types that its kind expects.
 */
package app.prisarel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.controller.home.pager.prisarel.ride.RidePassengerActivity;
import com.torretra.android.controller.view.AEViewButton;
import com.torretra.android.model.api.evaluation.AEPunctualityOption;
import com.torretra.android.model.api.evaluation.UserToEvaluate;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.api.message.ApiMessageAction;
import com.torretra.android.model.content.AEContentDisplay;

import java.util.List;

import announce.datetime.PickerDialogClickListener;
import holders.PunctualityViewHolder;
import app.ride.BoundViewHolder;
import adapters.PunctualityOptions;
import org.parceler.Parcels;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * For kind 0, data is the ApiMessageAction and extra is the PrisaRelNavigator, as
     * MessageViewHolder.bind passes them. For kind 1, data is a UserToEvaluate and extra is an
     * Integer. Any other kind expects a Passenger and an AEContentDisplay. A mismatch only shows
     * up as a ClassCastException when the view is clicked.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object data;
    public final Object extra;

    public ActionClickListener(RecyclerView.ViewHolder viewHolder, Object data, Object extra, int kind) {
        this.kind = kind;
        holder = viewHolder;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View clicked) {
        int k = kind;
        Object o = extra;
        Object d = data;
        RecyclerView.ViewHolder h = holder;
        switch (k) {
            case 0: {
                MessageViewHolder m = (MessageViewHolder) h;
                ApiMessageAction action = (ApiMessageAction) d;
                PrisaRelNavigator navigator = (PrisaRelNavigator) o;
                ((Button) m.binding.secondary).setClickable(false);
                String url = action.url;
                // Codes 100, 101 and 200 are handled in-app instead of opening the URL
                if (url != null && !url.isEmpty() && action.code.intValue() != 100 && action.code.intValue() != 101
                        && action.code.intValue() != 200) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(action.url));
                    try {
                        // If no installed app handles the intent, the button is made clickable
                        // again so the user can retry.
                        m.itemView.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ((Button) m.binding.secondary).setClickable(true);
                    }
                } else if (navigator != null) {
                    navigator.selectTab("ride-publish");
                }
                return;
            }
            case 1: {
                PunctualityViewHolder p = (PunctualityViewHolder) h;
                final UserToEvaluate tripToEvaluate = (UserToEvaluate) d;
                Integer value = (Integer) o;
                int state = PunctualityViewHolder.DEFAULT_STATE;
                AlertDialog.Builder builder = new AlertDialog.Builder(p.itemView.getContext());
                final PunctualityOptions po = p.adapter;
                // The names are built in the same order as po.options, so the index that the
                // dialog reports to the listener is the index of the chosen option.
                String[] names = new String[((List) po.options).size()];
                for (int i = 0; i < ((List) po.options).size(); i++) {
                    names[i] = ((AEPunctualityOption) ((List) po.options).get(i)).getName();
                }
                PickerDialogClickListener listener = new PickerDialogClickListener(p, tripToEvaluate, value, 1);
                builder.setItems(names, listener);
                builder.create().show();
                return;
            }
            default: {
                BoundViewHolder b = (BoundViewHolder) h;
                Passenger passenger = (Passenger) d;
                AEContentDisplay display = (AEContentDisplay) o;
                int state = BoundViewHolder.DEFAULT_STATE;
                if (b.itemView.getContext() != null) {
                    ((AEViewButton) b.binding.n).setClickable(false);
                    Intent intent = new Intent(b.itemView.getContext(), RidePassengerActivity.class);
                    // Parcels.wrap turns each model into a Parcelable extra. RidePassengerActivity
                    // must read these same two keys.
                    intent.putExtra("EXTRA_PASSENGER", Parcels.wrap(passenger));
                    intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(display));
                    b.itemView.getContext().startActivity(intent);
                }
                return;
            }
        }
    }
}
