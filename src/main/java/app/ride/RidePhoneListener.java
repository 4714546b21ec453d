package app.ride;

/** Receives the phone number picked in a list of numbers (a passenger's or the driver's). */
public interface RidePhoneListener {
    void onNumberSelected(String phoneNumber);
}
