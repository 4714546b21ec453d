/*
 * Handles the positive click of three different dialogs, chosen by kind, with owner, first and
 * second cast to types that depend on that kind. Kind 0 reports the hour and quarter index from
 * the time picker dialog. Kind 1 applies a punctuality option to a user being evaluated. Any other
 * kind writes a month and two-digit year into a card view.
 */
package announce.datetime;

import app.network.SettingsApiHolder;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torretra.android.controller.view.AEViewCreditCard;
import com.torretra.android.model.api.evaluation.AEPunctualityOption;
import com.torretra.android.model.api.evaluation.UserToEvaluate;

import adapters.PunctualityOptions;
import holders.PunctualityViewHolder;
import evaluation.PunctualityDialog;
import evaluation.PunctualityPresenter;

import java.util.List;
import java.util.Locale;

public final class PickerDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the time picker, 1 the punctuality list, and any other value the card expiry
     * pickers.
     */
    public final int kind;

    public final Object owner;

    public final Object first;

    public final Object second;

    /**
     * The argument order is owner, first, second, kind. Callers must pass objects whose types
     * match the casts in onClick for that kind.
     */
    public PickerDialogClickListener(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentKind = this.kind;
        Object secondObject = this.second;
        Object firstObject = this.first;
        Object ownerObject = this.owner;
        switch (currentKind) {

            case 0:
                HourMinutesPickerDialogFragment dialogFragment = (HourMinutesPickerDialogFragment) ownerObject;
                NumberPicker hourPicker = (NumberPicker) firstObject;
                NumberPicker minutesPicker = (NumberPicker) secondObject;
                int pickerDefault = HourMinutesPickerDialogFragment.DEFAULT_VALUE;
                TimePickedListener callback = null;
                // The parent fragment takes priority. The activity is only checked if the parent
                // does not implement TimePickedListener. If neither does, the click is dropped.
                Fragment parentFragment = dialogFragment.getParentFragment();
                if (parentFragment instanceof TimePickedListener) {
                    callback = (TimePickedListener) parentFragment;
                }
                if (callback == null) {
                    FragmentActivity activity = dialogFragment.getActivity();
                    if (activity instanceof TimePickedListener) {
                        callback = (TimePickedListener) activity;
                    }
                }
                if (callback != null) {
                    // the minutes picker holds quarter-hour indexes
                    callback.onTimeSelected(hourPicker.getValue(), minutesPicker.getValue() * 15);
                    return;
                }
                return;

            case 1:
                PunctualityViewHolder holder = (PunctualityViewHolder) ownerObject;
                UserToEvaluate userToEvaluate = (UserToEvaluate) firstObject;
                Integer position = (Integer) secondObject;
                TextView punctualityView = (TextView) holder.binding.punctualityView;
                PunctualityOptions punctualityAdapter = holder.adapter;
                // which is the index of the tapped dialog item, so the options list must have the
                // same order as the dialog entries.
                punctualityView.setText(((AEPunctualityOption) ((List<?>) punctualityAdapter.options).get(which)).getName());
                userToEvaluate.setEvaluationPunctualityOptions((AEPunctualityOption) ((List<?>) punctualityAdapter.options).get(which));
                PunctualityPresenter presenter = (PunctualityPresenter) punctualityAdapter.listener;
                if (presenter != null) {
                    ((PunctualityDialog) presenter).evaluation.setPunctualityOption(userToEvaluate.getEvaluationPunctualityOptions());
                }
                // A driver change redraws the whole list, while any other user only redraws its
                // own row at position.
                if (userToEvaluate.isDriver()) {
                    punctualityAdapter.notifyDataSetChanged();
                } else {
                    punctualityAdapter.notifyItemChanged(position.intValue());
                }
                return;

            default:
                AEViewCreditCard cardView = (AEViewCreditCard) ownerObject;
                NumberPicker monthPicker = (NumberPicker) firstObject;
                NumberPicker yearPicker = (NumberPicker) secondObject;
                int cardDefault = AEViewCreditCard.DEFAULT_VALUE;
                // Nothing is written unless both pickers are present.
                if (monthPicker != null) {
                    if (yearPicker == null) {
                        return;
                    }
                    int value = monthPicker.getValue();
                    String year = Integer.toString(yearPicker.getValue());
                    // Keeps the last two digits of the year, so the year must have at least two
                    // digits. For example, month 7 with a year ending in 31 displays "07/31".
                    String yearSuffix = year.substring(year.length() - 2);
                    SettingsApiHolder views = cardView.views;
                    if (views != null) {
                        ((TextView) views.octonary).setText(String.format(Locale.CANADA_FRENCH, "%02d/%s", Integer.valueOf(value), yearSuffix));
                    }
                    return;
                }
                return;
        }
    }

}
