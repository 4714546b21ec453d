package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * View binding shared by two layouts, told apart by kind: 10 the announce pickup step
 * (fragment_announce_pickup), 11 the cancellation policy dialog. Each constructor fills the names
 * its screen reads.
 */
public final class CancelPolicyBinding {

    public final View root;
    public final int kind;

    // fragment_announce_pickup
    public View dateField, locationField, timeField, pickupPointView, routeView;

    // the cancellation policy dialog
    public Object appBar;
    public View content, header, headerTitle, title;

    public CancelPolicyBinding(ScrollView root, View dateField, View locationField, View timeField, View pickupPointView, View routeView, int kind) {
        this.root = root;
        this.kind = kind;
        this.dateField = dateField;
        this.locationField = locationField;
        this.timeField = timeField;
        this.pickupPointView = pickupPointView;
        this.routeView = routeView;
    }

    public CancelPolicyBinding(LinearLayout root, Object appBar, View content, View header, View headerTitle, View title, int kind) {
        this.root = root;
        this.kind = kind;
        this.appBar = appBar;
        this.content = content;
        this.header = header;
        this.headerTitle = headerTitle;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}
