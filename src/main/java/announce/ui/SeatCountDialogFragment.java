/*
 * Shows a single-choice list of seat counts from 1 to n, where n comes from the
 * ARG_AVAILABLE_SEATS argument, and checks the row for ARG_CURRENT_SEAT. Because no factory is
 * given, the caller must set these arguments. Clicks go to an ActionClickListener made with this
 * fragment and tag 3. On dismissal a parent that implements SeatCountListener gets
 * onDialogDismissed2, which by default passes on to onSeatPickerClosed and then to
 * onSeatDialogDismissed.
 */
package announce.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.torretra.android.R;

import app.network.ActionClickListener;

import java.util.Locale;

public class SeatCountDialogFragment extends DialogFragment {

    /** The first row of the seat list. */
    public static final int DEFAULT_INDEX = 0;

    // Title and subtitle are shown as a custom title view; the seat options are listed using setSingleChoiceItems(CharSequence[], int, DialogInterface.OnClickListener)
    @Override
    public final @NonNull Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));
        final LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        final int space = getResources().getDimensionPixelSize(R.dimen.Space_Medium);
        // The top padding is three quarters of the medium space, cast down to an int, with no
        // bottom padding.
        view.setPaddingRelative(space, (int)(space * 0.75), space, 0);
        final TextView title = new TextView(new ContextThemeWrapper(getContext(), R.style.TextView_Black_Title));
        title.setTextSize(20);
        title.setText(R.string.announce_car_seats_prompt);
        view.addView(title);

        // Subtitle
        final TextView subtitle = new TextView(new ContextThemeWrapper(getContext(), R.style.TextView_Gray_Title_Subtitle));
        subtitle.setTextSize(16);
        subtitle.setText(R.string.announce_car_seats_prompt_subtitle);
        view.addView(subtitle);
        builder.setCustomTitle(view);
        // Missing arguments or a missing key give -1, and then no list is added.
        final int availableSeats = getArguments() == null ? -1 : getArguments().getInt("ARG_AVAILABLE_SEATS", -1);
        // Values of seats 1 - n are added here
        if (availableSeats > 0) {
            // The first option uses the singular form
            final String[] availableSeatsStrings = new String[availableSeats];
            // Row i stands for i+1 seats. Only row 0 uses the singular string, so 3 seats give
            // rows for 1 (singular), 2 and 3 (plural).
            availableSeatsStrings[0] = String.format(Locale.CANADA_FRENCH,
                    getString(R.string.announce_car_seat_singular),
                            1);
            for (int index = 1; index < availableSeats; index++) {
                availableSeatsStrings[index] = String.format(Locale.CANADA_FRENCH,
                        getString(R.string.announce_car_seat_plural),
                        (index + 1));
            }
            // The current seat is 1-based. Zero, negatives and values above the seat count all
            // become -1, which means no row is checked.
            int currentSeatNumber = getArguments() == null ? -1 : getArguments().getInt("ARG_CURRENT_SEAT", -1);
            if (currentSeatNumber <= 0 || currentSeatNumber > availableSeats) {
                currentSeatNumber = -1;
            }
            // The seat number is turned into a 0-based row (seat 2 checks row 1), while -1 is
            // passed unchanged.
            builder.setSingleChoiceItems(availableSeatsStrings, currentSeatNumber != -1 ? currentSeatNumber - 1 : currentSeatNumber, new ActionClickListener(this, 3));
        }
        // When the seat count is 0 or less, the dialog has only its title and no choices.
        return builder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only the parent fragment is notified, and before super.onDismiss runs.
        Fragment parentFragment = getParentFragment();
        SeatCountListener seatCountListener = parentFragment instanceof SeatCountListener ?
                (SeatCountListener)parentFragment :
                null;
        if (seatCountListener != null) {
            seatCountListener.onDialogDismissed2();
        }
        super.onDismiss(dialog);
    }
}
