/*
 * Receives a chosen time as an hour and minutes. The time picker in this package sends minutes in
 * steps of 15, and the announce start fragment implements this callback.
 */
package announce.datetime;

public interface TimePickedListener {

    void onTimeSelected(int hour, int minutes);

}
