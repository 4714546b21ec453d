package app.ride;

/** Marks the ride screen as the host of the ride rows; RideActivity implements it. */
public interface RideActivityHost {
}
