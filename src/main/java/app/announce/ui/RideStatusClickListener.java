/*
 * Toggles the ride's closed state on tap by asking the activity for the opposite of the value seen
 * when the ride strip was bound.
 */
package app.announce.ui;

public final class RideStatusClickListener implements android.view.View.OnClickListener {
	public final boolean closed;
	public final RideCallback owner;

	public RideStatusClickListener(RideCallback rideCallback, boolean closed) {
		this.closed = closed;
		this.owner = rideCallback;
	}

	public final void onClick(android.view.View view) {
		RideCallback rideResponseCallback = this.owner;
		rideResponseCallback.activity.setRideClosed(!this.closed);
	}
}
