/*
 * Inflates an invalid stop's drop point layout and keeps its root plus two required child views,
 * failing at once if either is absent. inflate looks the ids up with ViewFinder in a fixed order,
 * the drop field first and then the pickup point.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torretra.android.R;

import views.ViewFinder;

/** Views of the drop point of an invalid stop (R.layout.fragment_velvivik). */
public final class MainBinding {
    public final View root;
    public final View dropPointField;
    /** The drop point field again, under the name the stop update's reply reads. */
    public final View announceField;
    public final View pickupPointView;

    public MainBinding(View root, View dropPointField, View pickupPointView) {
        this.root = root;
        // Both fields hold the same view object, so code reading either one sees the same field.
        this.dropPointField = this.announceField = dropPointField;
        this.pickupPointView = pickupPointView;
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_velvivik, container, false);
        // Starts at the drop field's id, so a failed first lookup reports that id; it moves to the
        // pickup point's id only after the field is found.
        int missingId = R.id.aeviewannouncefield_velvivik_drop;
        View field = ViewFinder.findChildViewById(view, R.id.aeviewannouncefield_velvivik_drop);
        if (field != null) {
            missingId = R.id.aeviewpickuppoint_velvivik;
            View pickupPoint = ViewFinder.findChildViewById(view, R.id.aeviewpickuppoint_velvivik);
            if (pickupPoint != null) {
                return new MainBinding(view, field, pickupPoint);
            }
        }
        // Reached when either lookup returns null; getResourceName turns the int id into its
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
