/*
 * Applies a choice made in one of several dialogs, picked by a kind code; each instance carries a
 * target that receives the result and a src holding the data the dialog offered. Clicks arrive
 * with the tapped index in which: the list kinds use it to pick a record, while the date kinds
 * ignore it and read the DatePicker passed as src. The list pickers look for a listener on the
 * parent fragment first, then on the host activity, and dismiss the dialog afterwards. The date
 * kinds write the formatted date into the screen's date field and then open the time picker if no
 * time is set yet.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torretra.android.controller.home.filters.missinginfo.PhoneValidationRetryActivity;
import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;
import com.torretra.android.controller.home.pager.announce.start.usualAnnounce.UsualAnnounceTimeActivity;
import com.torretra.android.controller.home.pager.profile.settings.SettingsActivity;
import com.torretra.android.controller.home.pager.profile.settings.verifyphone.VerifyPhoneActivity;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.car.ApiCarColor;
import com.torretra.android.model.api.car.ApiCarManufacturer;
import com.torretra.android.model.api.car.ApiCarModel;
import com.torretra.android.model.api.car.ApiCarType;
import com.torretra.android.model.api.car.ApiCarYear;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.ApiMember;
import com.torretra.android.model.api.general.phones.Phone;
import com.torretra.android.model.responses.ApiNestedResponse;

import announce.datetime.AnnounceStartFragment;
import app.binding.AnnouncePreferencesBinding;
import app.binding.UsualAnnounceTimeBinding;
import app.callback.ApiCallback;
import app.addcar.listener.ColorDialogFragment;
import app.addcar.listener.ColorListener;
import app.addcar.listener.ManufacturerDialogFragment;
import app.addcar.listener.ManufacturerListener;
import app.addcar.listener.ModelDialogFragment;
import app.addcar.listener.ModelListener;
import app.addcar.listener.TypeDialogFragment;
import app.addcar.listener.TypeListener;
import app.addcar.listener.YearDialogFragment;
import app.addcar.listener.YearListener;
import announce.ui.CarModelDialogFragment;
import announce.ui.CarModelListener;
import settings.SettingsFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;

import org.parceler.Parcels;

// kind: 0=PhoneValidation,1=AnnounceStartDate,2=CarSelector,3=AddCarType,4=AddCarColor,5=AddCarManufacturer,
//       6=AddCarModel,7=AddCarYear,8=AnnounceTimeDate,9=SettingsVerifyPhone
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 8 is handled as kind 9.
     */
    public final int kind;
    /**
     * Declared as Object, so each branch casts it to the type its kind expects; a mismatched type
     * throws ClassCastException when the dialog is clicked.
     */
    public final Object target;
    /**
     * The data the dialog was built from: a response, a DatePicker, a list of records or a Phone,
     * depending on kind.
     */
    public final Object src;

    public DialogActionListener(int kind, Object target, Object src) {
        this.kind = kind;
        this.target = target;
        this.src = src;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final int kind = this.kind;
        final Object src = this.src;
        final Object target = this.target;

        switch (kind) {

            case 0: {
                ApiCallback callback = (ApiCallback) target;
                ApiNestedResponse response = (ApiNestedResponse) src;
                // The retry activity is reached through the callback's own target field, not
                // passed in directly.
                Object retryActivity = callback.target;
                // Result 1500 with the new phone is set only when the nested member carries one,
                // and the activity finishes in every case.
                if (response.getApiNestedObjectAttributes() != null) {
                    Phone newPhone = ((ApiMember) response.getApiNestedObjectAttributes()).getNewPhone();
                    if (newPhone != null) {
                        Intent intent = new Intent().putExtra("EXTRA_NEW_PHONE", Parcels.wrap(newPhone));
                        ((PhoneValidationRetryActivity) retryActivity).setResult(1500, intent);
                    }
                }
                ((PhoneValidationRetryActivity) retryActivity).finish();
                break;
            }

            case 1: {
                AnnounceStartFragment fragment = (AnnounceStartFragment) target;
                DatePicker datePicker = (DatePicker) src;
                try {
                    // DatePicker months run from 0 to 11, hence the +1, and the pattern zero-pads
                    // month and day, so month index 0 with day 5 gives -01-05 after the year.
                    String date = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            .format(LocalDate.of(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                    AnnouncePreferencesBinding binding = fragment.binding;
                    if (binding != null) {
                        ((AEViewTextViewClear) binding.dateText).setText(date);
                    }
                    // no time chosen yet: ask for it right after the date
                    if (fragment.getTimeText().equals("")) {
                        fragment.showTimePicker();
                    }
                } catch (Exception e) {}
                break;
            }

            case 2: {
                CarModelDialogFragment fragment = (CarModelDialogFragment) target;
                ArrayList<ApiCar> cars = (ArrayList<ApiCar>) src;
                // The parent fragment is checked first, so it wins over the host activity when
                // both implement CarModelListener.
                Fragment parentFragment = fragment.getParentFragment();
                CarModelListener listener;
                if (parentFragment instanceof CarModelListener) {
                    listener = (CarModelListener) parentFragment;
                } else {
                    listener = null;
                }
                if (listener == null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity instanceof CarModelListener) {
                        listener = (CarModelListener) activity;
                    }
                }
                // With no listener found the choice is dropped, but the dialog is still dismissed
                // below; with three cars, which 0 to 2 passes that car and which 3 passes null.
                if (listener != null) {
                    // the entry after the last car means no car
                    listener.onCarSelected(which != cars.size() ? cars.get(which) : null);
                }
                fragment.dismiss();
                break;
            }

            case 3: {
                TypeDialogFragment fragment = (TypeDialogFragment) target;
                ArrayList<ApiCarType> records = (ArrayList<ApiCarType>) src;
                // Same lookup order as the car selector, parent fragment then activity; which
                // indexes the records list directly, so item 0 is the first type.
                if (fragment.getParentFragment() instanceof TypeListener) {
                    TypeListener listener = (TypeListener) fragment.getParentFragment();
                    ApiCarType type = records.get(which);
                    ((AddCarActivity) listener).onTypeSelected(type);
                } else if (fragment.getActivity() instanceof TypeListener) {
                    TypeListener listener = (TypeListener) fragment.getActivity();
                    ApiCarType type = records.get(which);
                    ((AddCarActivity) listener).onTypeSelected(type);
                }
                // The dialog is dismissed whether or not a listener was found.
                fragment.dismiss();
                break;
            }

            case 4: {
                ColorDialogFragment fragment = (ColorDialogFragment) target;
                ArrayList<ApiCarColor> records = (ArrayList<ApiCarColor>) src;
                // A parent fragment that implements ColorListener gets the color; otherwise the
                // host activity receives it if it implements ColorListener.
                if (fragment.getParentFragment() instanceof ColorListener) {
                    ColorListener listener = (ColorListener) fragment.getParentFragment();
                    ApiCarColor color = records.get(which);
                    listener.onColorSelected(color);
                } else if (fragment.getActivity() instanceof ColorListener) {
                    ColorListener listener = (ColorListener) fragment.getActivity();
                    ApiCarColor color = records.get(which);
                    ((AddCarActivity) listener).onColorSelected(color);
                }
                fragment.dismiss();
                break;
            }

            case 5: {
                ManufacturerDialogFragment fragment = (ManufacturerDialogFragment) target;
                ArrayList<ApiCarManufacturer> records = (ArrayList<ApiCarManufacturer>) src;
                // Same order as the other list pickers: parent fragment first, then host activity,
                // with the tapped position used as the record index.
                if (fragment.getParentFragment() instanceof ManufacturerListener) {
                    ManufacturerListener listener = (ManufacturerListener) fragment.getParentFragment();
                    ApiCarManufacturer manufacturer = records.get(which);
                    listener.onManufacturerSelected(manufacturer);
                } else if (fragment.getActivity() instanceof ManufacturerListener) {
                    ManufacturerListener listener = (ManufacturerListener) fragment.getActivity();
                    ApiCarManufacturer manufacturer = records.get(which);
                    ((AddCarActivity) listener).onManufacturerSelected(manufacturer);
                }
                fragment.dismiss();
                break;
            }

            case 6: {
                ModelDialogFragment fragment = (ModelDialogFragment) target;
                ArrayList<ApiCarModel> records = (ArrayList<ApiCarModel>) src;
                // The model at the tapped position goes to the parent fragment's listener if there
                // is one, otherwise to the activity's.
                if (fragment.getParentFragment() instanceof ModelListener) {
                    ModelListener listener = (ModelListener) fragment.getParentFragment();
                    ApiCarModel model = records.get(which);
                    listener.onModelSelected(model);
                } else if (fragment.getActivity() instanceof ModelListener) {
                    ModelListener listener = (ModelListener) fragment.getActivity();
                    ApiCarModel model = records.get(which);
                    ((AddCarActivity) listener).onModelSelected(model);
                }
                fragment.dismiss();
                break;
            }

            case 7: {
                YearDialogFragment fragment = (YearDialogFragment) target;
                ArrayList<ApiCarYear> records = (ArrayList<ApiCarYear>) src;
                // The year at the tapped position is delivered with the same parent-then-activity
                // lookup.
                if (fragment.getParentFragment() instanceof YearListener) {
                    YearListener listener = (YearListener) fragment.getParentFragment();
                    ApiCarYear year = records.get(which);
                    listener.onYearSelected(year);
                } else if (fragment.getActivity() instanceof YearListener) {
                    YearListener listener = (YearListener) fragment.getActivity();
                    ApiCarYear year = records.get(which);
                    ((AddCarActivity) listener).onYearSelected(year);
                }
                fragment.dismiss();
                break;
            }

            case 8: {
                // Same steps as the announce start date branch, applied to
                // UsualAnnounceTimeActivity and its binding.
                UsualAnnounceTimeActivity activity = (UsualAnnounceTimeActivity) target;
                DatePicker datePicker = (DatePicker) src;
                try {
                    String date = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            .format(LocalDate.of(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                    UsualAnnounceTimeBinding binding = activity.binding;
                    if (binding != null) {
                        ((AEViewTextViewClear) binding.dateText).setText(date);
                    }
                    if (activity.getTimeText().equals("")) {
                        activity.showTimePicker();
                    }
                } catch (Exception e) {}
                break;
            }

            // Handles kind 9 and any other value not matched above.
            default: { // 9
                Fragment fragment = (SettingsFragment) target;
                Phone phone = (Phone) src;
                // The host activity must be a SettingsActivity, because its display is sent on as
                // the content display extra.
                SettingsActivity activity = (SettingsActivity) fragment.getActivity();
                Integer realId = phone.getRealId();
                Intent intent = new Intent(activity, VerifyPhoneActivity.class);
                // The phone's real id, not the Phone object, identifies the number to verify.
                intent.putExtra("EXTRA_PHONE_ID", realId);
                intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(activity.display));
                // The verification result returns to SettingsActivity with request code 41.
                activity.startActivityForResult(intent, 41);
                break;
            }
        }
    }
}
