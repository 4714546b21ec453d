/*
 * Holds the views of one deletable stop row in a RecyclerView. The constructor looks up a delete
 * button and three text views, then wraps them with the root layout in a PropertyBuilder. The
 * delete button's clicks go to a ClickDispatcher that is given this holder and the tag 18. If any
 * of the four views is missing, the constructor throws a NullPointerException that names that
 * view's resource.
 */
package app.announce2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PropertyBuilder;
import app.callback.ClickDispatcher;
import com.torretra.android.R;
import com.torretra.android.model.api.trip.ApiTripStop;
import views.ViewFinder;

public final class DeletableStopViewHolder extends RecyclerView.ViewHolder {
    public final DeletableStopCallbacks listener;
    public final PropertyBuilder binding;

    /**
     * Starts null, because the constructor never assigns it.
     */
    public ApiTripStop stop;

    public DeletableStopViewHolder(@NonNull View itemView, DeletableStopCallbacks listener) {
        super(itemView);
        // Tracks the view currently looked up, for the error message
        int id = R.id.imagebutton_viewholder_deletable_stop;
        // The lookups are nested so each one runs only after the previous one succeeded. id is
        // updated before each lookup, so on failure it names the first view that was not found.
        // For example, if the button and subsubtitle exist but the subtitle does not, id still
        // holds the subtitle id when control falls through to the throw.
        ImageButton deleteButton = (ImageButton) ViewFinder.findChildViewById(itemView, R.id.imagebutton_viewholder_deletable_stop);
        if (deleteButton != null) {
            id = R.id.textview_viewholder_deletable_stop_subsubtitle;
            TextView subsubtitle = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_viewholder_deletable_stop_subsubtitle);
            if (subsubtitle != null) {
                id = R.id.textview_viewholder_deletable_stop_subtitle;
                TextView subtitle = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_viewholder_deletable_stop_subtitle);
                if (subtitle != null) {
                    id = R.id.textview_viewholder_deletable_stop_title;
                    TextView title = (TextView) ViewFinder.findChildViewById(itemView, R.id.textview_viewholder_deletable_stop_title);
                    if (title != null) {
                        // The root view is cast to LinearLayout, so a row layout with any other
                        // root type fails here with a ClassCastException.
                        binding = new PropertyBuilder((LinearLayout) itemView, deleteButton, subsubtitle, subtitle, title);
                        this.listener = listener;
                        // Set only once every view has been found, so a half-built holder never
                        // receives clicks.
                        deleteButton.setOnClickListener(new ClickDispatcher(this, 18));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
