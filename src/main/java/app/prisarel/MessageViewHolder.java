/*
 * A message row has a title, a body, a separator and one action button. The constructor resolves
 * all four views or fails naming the first missing id. bind fills the texts and attaches an
 * ActionClickListener of kind 0 for the message's first action, which either opens its URL or
 * switches tabs through the navigator.
 */
package app.prisarel;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.message.ApiMessage;
import com.torretra.android.model.api.message.ApiMessageAction;

import app.binding.PropertyBuilder;
import views.ViewFinder;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public final PropertyBuilder binding;

    public MessageViewHolder(View itemView) {
        super(itemView);
        // id is moved forward before each lookup, so the exception below names the first view that
        // is missing. For example, if the button is found but the separator isn't, the message
        // names separator_my_departures_fragment_announce.
        int id = R.id.button_my_departures_fragment_announce;
        Button button = (Button) ViewFinder.findChildViewById(itemView, R.id.button_my_departures_fragment_announce);
        if (button != null) {
            id = R.id.separator_my_departures_fragment_announce;
            View separator = ViewFinder.findChildViewById(itemView, R.id.separator_my_departures_fragment_announce);
            if (separator != null) {
                id = R.id.textview_my_departure_message_message;
                TextView messageView = (TextView) ViewFinder.findChildViewById(itemView,
                        R.id.textview_my_departure_message_message);
                if (messageView != null) {
                    id = R.id.textview_my_departure_message_title;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(itemView,
                            R.id.textview_my_departure_message_title);
                    if (titleView != null) {
                        binding = new PropertyBuilder((LinearLayout) itemView, button, separator, messageView, titleView);
                        return;
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bind(ApiMessage message, PrisaRelNavigator navigator, boolean last) {
        PropertyBuilder b = binding;
        // PrisaRelAdapter always passes false, so rows it binds never reach this branch. INVISIBLE
        // hides the view but keeps its space in the layout.
        if (last) {
            ((View) b.tertiary).setVisibility(View.INVISIBLE);
        }
        // With a null message, none of the steps below run.
        if (message != null) {
            ((TextView) b.extra).setText(message.header);
            ((TextView) b.quaternary).setText(message.getMessage());
            ((Button) b.secondary).setOnClickListener(null);
            if (message.actions == null || message.actions.isEmpty()) {
                ((Button) b.secondary).setVisibility(View.GONE);
            } else {
                ((Button) b.secondary).setVisibility(View.VISIBLE);
                // Only the first action is shown and any further actions are ignored. A null first
                // action leaves the button visible but with no listener.
                ApiMessageAction action = message.actions.get(0);
                if (action != null) {
                    ((Button) b.secondary).setText(action.text);
                    PropertyBuilder b2 = binding;
                    ((Button) b2.secondary).setOnClickListener(new ActionClickListener(this, action, navigator, 0));
                    ((Button) b2.secondary).setClickable(true);
                }
            }
        }
    }
}
