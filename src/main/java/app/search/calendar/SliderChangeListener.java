/*
 * Rewrites one label of FilterDialogFragment's form whenever a slider moves. The action code picks
 * the time range, seat count or price label. Each case reads the slider through owner.binding and
 * getThumbValue instead of using the value passed in, so the label always matches the slider's
 * current thumbs.
 */
package app.search.calendar;

import com.torretra.android.R;

import app.binding.FilterFormBinding;
import app.slider.SliderValueListener;

import io.apptik.widget.MultiSlider;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class SliderChangeListener implements SliderValueListener {
    public final int action;
    public final FilterDialogFragment owner;

    public SliderChangeListener(FilterDialogFragment filterDialogFragment, int i) {
        this.action = i;
        this.owner = filterDialogFragment;
    }

    @Override
    public final void onValueChanged(int i) {
        switch (this.action) {
            case 0:
                {
                    // Departure time range label
                    Calendar instance = Calendar.getInstance();
                    // The start hour is thumb 0, clamped to at least 0, with the minute reset to
                    // zero.
                    instance.set(Calendar.HOUR_OF_DAY,
                            Math.max(FilterDialogFragment.getThumbValue((MultiSlider) owner.binding.timeSlider, 0), 0));
                    instance.set(Calendar.MINUTE, 0);
                    Date start = instance.getTime();
                    // The end hour is thumb 1, clamped to 0..24. The same Calendar instance is
                    // reused, so start was copied into a Date before it is changed.
                    int endHour = Math.min(
                            Math.max(FilterDialogFragment.getThumbValue((MultiSlider) owner.binding.timeSlider, 1), 0), 24);
                    // On a lenient Calendar, hour 24 would roll over to 00:00 of the next day, so
                    // 24 becomes 23:59 of the same day; for example, thumbs 6 and 24 show a range
                    // from 06:00 to 23:59.
                    if (endHour < 24) {
                        instance.set(Calendar.HOUR_OF_DAY, endHour);
                        instance.set(Calendar.MINUTE, 0);
                    } else {
                        // Hour 24 is shown as the end of the day
                        instance.set(Calendar.HOUR_OF_DAY, 23);
                        instance.set(Calendar.MINUTE, 59);
                    }
                    Date end = instance.getTime();
                    FilterFormBinding binding = owner.binding;
                    if (binding != null) {
                        // Each date is passed twice, so the format string can read each one in two
                        // places.
                        String text = String.format(Locale.CANADA_FRENCH,
                                owner.getResources().getString(R.string.search_filter_time), start, start, end, end);
                        binding.timeLabel.setText(text);
                    }
                    return;
                }
            case 1:
                {
                    // Seat count label
                    int seats = Math.max(0, FilterDialogFragment.getThumbValue((MultiSlider) owner.binding.seatsSlider, 0)) + 1;
                    if (owner.binding != null) {
                        String string = owner.getResources()
                                .getString(seats > 1 ? R.string.search_filter_seats_plural
                                : R.string.search_filter_seats_singular);
                        owner.binding.seatsLabel.setText(String.format(Locale.CANADA_FRENCH, string, Integer.valueOf(seats)));
                    }
                    return;
                }
            default:
                {
                    // Price label; the slider's last step means no limit
                    int price = owner.getPriceLimit();
                    FilterFormBinding binding = owner.binding;
                    if (binding != null) {
                        int limit;
                        if (binding == null) {
                            limit = 0;
                        } else {
                            // The limit is one step past the slider's maximum. With a maximum of
                            // 100 and a step of 5, the limit is 105: prices under 105 show as an
                            // amount, and anything else shows the no-limit text.
                            int max = ((MultiSlider) binding.priceSlider).getMax();
                            limit = ((MultiSlider) owner.binding.priceSlider).getStep() + max;
                        }
                        boolean limited = price < limit;
                        owner.binding.priceLabel.setText(limited
                                ? String.format(Locale.CANADA_FRENCH,
                                owner.getResources().getString(R.string.search_filter_price), Integer.valueOf(price))
                                : owner.getResources().getString(R.string.search_filter_price_no_limit));
                    }
                    return;
                }
        }
    }
}
