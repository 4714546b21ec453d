/*
 * Inflates the drop point step's layout and pulls out its three required children. It returns a
 * binding that holds them, with the root cast to ScrollView. If any child is absent, inflate
 * throws a NullPointerException that names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.torretra.android.R;

import views.ViewFinder;

/**
 * View binding of the drop point step (fragment_announce_drop): the point field, the point card
 * with its map, and the directions link.
 */
public final class DropPointBinding {

    public final ScrollView root;
    public final View announceField;
    public final View pickupPoint;
    public final View pickupLink;

    public DropPointBinding(ScrollView root, View announceField, View pickupPoint, View pickupLink) {
        this.root = root;
        this.announceField = announceField;
        this.pickupPoint = pickupPoint;
        this.pickupLink = pickupLink;
    }

    /**
     * The layout is inflated with attachToRoot false, so container only supplies layout parameters
     * and the caller adds the root itself. Each lookup runs only after the previous one found its
     * view.
     */
    public static DropPointBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_announce_drop, container, false);
        // id is reassigned before each lookup, so when the chain breaks it still holds the ID that
        // was not found. For example, a missing link leaves id at the route text view's ID.
        int id = R.id.aeviewannouncefield_announce_drop_fragment;
        View field = ViewFinder.findChildViewById(view, id);
        if (field != null) {
            id = R.id.aeviewpickuppoint_announce_drop_fragment;
            View point = ViewFinder.findChildViewById(view, id);
            if (point != null) {
                id = R.id.textview_route_announce_drop_fragment;
                View link = ViewFinder.findChildViewById(view, id);
                if (link != null) {
                    // The cast assumes the layout's root is a ScrollView; any other root type
                    // throws ClassCastException here.
                    return new DropPointBinding((ScrollView) view, field, point, link);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
