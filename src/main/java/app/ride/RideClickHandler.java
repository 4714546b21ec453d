/*
 * Serves many unrelated click targets through one listener class: the constructor pairs a target
 * object with an int type, and onClick switches on that type, casts the target to the class that
 * branch expects and acts on it. Types 0 to 6 come from ride list rows; they need the row's
 * context to be a RideActivityHost, used as RideActivity, and either start a ride screen or send
 * the CPS code. Other types verify a phone code, pick a calendar day, clear text fields, dismiss a
 * dialog or flip a switch. Network replies arrive later through callbacks kept on the activities.
 */
package app.ride;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.SixViewBinding;

import app.search.calendar.DayViewHolder;
import dates.DateCell;
import app.network.ApiService;
import app.network.SettingsApiHolder;
import app.search.saved.SavedSearchesDialog;
import search.ui.ActionCallback;
import search.ui.SearchFragment;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.DeleteIntermediateStopActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideCancelActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditCarActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditMessageActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideEditPreferencesActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.intermediate.SearchIntermediateCityActivity;
import com.torretra.android.controller.home.pager.profile.settings.verifyphone.VerifyPhoneActivity;
import com.torretra.android.controller.home.pager.search.filters.SearchDateWeekActivity;
import com.torretra.android.controller.home.pager.search.places.SearchPlacesActivity;
import com.torretra.android.controller.view.AEEditText;
import com.torretra.android.controller.view.AESwitchView;
import com.torretra.android.controller.view.AEToggleButtonSearch;
import com.torretra.android.controller.view.AEViewAnnounceField;
import com.torretra.android.controller.view.AEViewCartDeletableProduct;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.controller.view.CreditCardCallback;
import com.torretra.android.model.api.trip.ApiTripCpsCodeConfirm;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestPhoneVerifyCode;
import com.kizitonwose.calendar.view.CalendarView;

import java.time.LocalDate;
import java.time.YearMonth;

import java.util.ArrayList;

import org.parceler.Parcels;

public final class RideClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; it must match the class of target, since each branch
     * casts target without checking it.
     */
    public final int type;
    /**
     * A holder, activity, dialog or view depending on type; a mismatch surfaces as
     * ClassCastException on the first click, not at construction.
     */
    public final Object target;

    public RideClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each branch returns directly, so only one action runs per click; a type with no matching
     * case does nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String code;
        int caseId = this.type;
        int nextInputMode = 0;
        boolean checked = true;
        switch (caseId) {
            // Add stop row: opens the intermediate city search seeded with the ride's current
            // stops.
            case 0:
                AddStopViewHolder addStopViewHolder = (AddStopViewHolder) this.target;
                // A context that is not a RideActivityHost makes the click a no-op and leaves the
                // button clickable.
                if (addStopViewHolder.itemView.getContext() instanceof RideActivityHost) {
                    // Disabled before launching, so further taps on this button no longer reach
                    // this listener while the new screen opens.
                    addStopViewHolder.binding.announceButton.setClickable(false);
                    RideActivityHost rideActivityHost = (RideActivityHost) addStopViewHolder.itemView.getContext();
                    RideActivity rideActivity = (RideActivity) rideActivityHost;
                    if (rideActivity.ride != null) {
                        Intent intent = new Intent(rideActivity, SearchIntermediateCityActivity.class);
                        intent.putExtra("EXTRA_HINT", rideActivity.getString(R.string.ride_intermediate_city_search_toolbar_title));
                        intent.putExtra("EXTRA_CURRENT_SEARCH", "");
                        // The stop list is wrapped with Parceler so it can travel in the Intent;
                        // the search screen gets an empty current query.
                        intent.putExtra("EXTRA_API_TRIP_RIDE", Parcels.wrap(rideActivity.ride.getStops()));
                        // Request code 61 lets RideActivity tell this result apart in
                        // onActivityResult.
                        rideActivity.startActivityForResult(intent, 61);
                        return;
                    }
                    return;
                }
                return;
            // CPS confirm row: sends the typed code to the server for this ride.
            case 1:
                CpsConfirmViewHolder cpsConfirmViewHolder = (CpsConfirmViewHolder) this.target;
                SixViewBinding confirmBinding = cpsConfirmViewHolder.binding;
                // Only a null Editable stops the request; an empty field still sends an empty
                // code.
                if (((EditText) confirmBinding.q).getText() != null && cpsConfirmViewHolder.itemView.getContext() instanceof RideActivityHost) {
                    RideActivityHost rideActivityHost2 = (RideActivityHost) cpsConfirmViewHolder.itemView.getContext();
                    String enteredCode = ((EditText) confirmBinding.q).getText().toString();
                    RideActivity rideActivity2 = (RideActivity) rideActivityHost2;
                    rideActivity2.setLoading(Boolean.TRUE);
                    // The call is stored on the activity and enqueued with the activity's own
                    // callback, which handles the reply; for a typed 1234 the body is
                    // ApiTripCpsCodeConfirm.from("1234") sent with rideActivity2.rideId.
                    rideActivity2.cpsConfirmCall = SettingsApiHolder.getApi().confirmRideCpsCode(rideActivity2.rideId, ApiTripCpsCodeConfirm.from(enteredCode));
                    SettingsApiHolder.getInstance().recordCachedCall(rideActivity2.cpsConfirmCall);
                    rideActivity2.cpsConfirmCall.enqueue(rideActivity2.cpsConfirmCallback);
                    return;
                }
                return;
            // Cancel row: opens the cancel screen with the trip response wrapped as content to
            // display; unlike the stop cases it needs no ride and asks for no result.
            case 2:
                CancelViewHolder cancelViewHolder = (CancelViewHolder) this.target;
                int cancelValue = CancelViewHolder.defaultValue;
                if (cancelViewHolder.itemView.getContext() instanceof RideActivityHost) {
                    cancelViewHolder.binding.announceButton.setClickable(false);
                    RideActivityHost rideActivityHost3 = (RideActivityHost) cancelViewHolder.itemView.getContext();
                    RideActivity rideActivity3 = (RideActivity) rideActivityHost3;
                    Intent intent2 = new Intent(rideActivity3, RideCancelActivity.class);
                    intent2.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(new AEContentDisplay(rideActivity3.tripResponse)));
                    rideActivity3.startActivity(intent2);
                    return;
                }
                return;
            // Delete stop row: opens stop deletion for the current ride with its ID, trip content
            // and stop list, expecting a result under request code 80.
            case 3:
                DeleteStopViewHolder deleteStopViewHolder = (DeleteStopViewHolder) this.target;
                int deleteStopValue = DeleteStopViewHolder.defaultValue;
                if (deleteStopViewHolder.itemView.getContext() instanceof RideActivityHost) {
                    deleteStopViewHolder.binding.announceButton.setClickable(false);
                    RideActivityHost rideActivityHost4 = (RideActivityHost) deleteStopViewHolder.itemView.getContext();
                    RideActivity rideActivity4 = (RideActivity) rideActivityHost4;
                    // Without a loaded ride nothing is launched, because getRideId and getStops
                    // below need it.
                    if (rideActivity4.ride != null) {
                        Intent intent3 = new Intent(rideActivity4, DeleteIntermediateStopActivity.class);
                        intent3.putExtra("EXTRA_RIDE_ID", rideActivity4.ride.getRideId());
                        intent3.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(new AEContentDisplay(rideActivity4.tripResponse)));
                        intent3.putExtra("EXTRA_STOPS", Parcels.wrap(rideActivity4.ride.getStops()));
                        rideActivity4.startActivityForResult(intent3, 80);
                        return;
                    }
                    return;
                }
                return;
            // Edit car, message and preferences rows (types 4 to 6) share one pattern: lock the
            // button, then hand an Intent for the matching edit screen to startEditActivity on the
            // host.
            case 4:
                int editCarValue = EditCarViewHolder.defaultValue;
                EditCarViewHolder editCarViewHolder = (EditCarViewHolder) this.target;
                if (editCarViewHolder.itemView.getContext() instanceof RideActivityHost) {
                    editCarViewHolder.binding.announceButton.setClickable(false);
                    RideActivityHost rideActivityHost5 = (RideActivityHost) editCarViewHolder.itemView.getContext();
                    RideActivity rideActivity5 = (RideActivity) rideActivityHost5;
                    rideActivity5.startEditActivity(new Intent(rideActivity5, RideEditCarActivity.class));
                    return;
                }
                return;
            case 5:
                MessageViewHolder messageViewHolder = (MessageViewHolder) this.target;
                int messageValue = MessageViewHolder.defaultValue;
                if (messageViewHolder.itemView.getContext() instanceof RideActivityHost) {
                    messageViewHolder.binding.announceButton.setClickable(false);
                    RideActivityHost rideActivityHost6 = (RideActivityHost) messageViewHolder.itemView.getContext();
                    RideActivity rideActivity6 = (RideActivity) rideActivityHost6;
                    rideActivity6.startEditActivity(new Intent(rideActivity6, RideEditMessageActivity.class));
                    return;
                }
                return;
            case 6:
                int preferencesValue = PreferencesViewHolder.defaultValue;
                PreferencesViewHolder preferencesViewHolder = (PreferencesViewHolder) this.target;
                if (preferencesViewHolder.itemView.getContext() instanceof RideActivityHost) {
                    preferencesViewHolder.binding.announceButton.setClickable(false);
                    RideActivityHost rideActivityHost7 = (RideActivityHost) preferencesViewHolder.itemView.getContext();
                    RideActivity rideActivity7 = (RideActivity) rideActivityHost7;
                    rideActivity7.startEditActivity(new Intent(rideActivity7, RideEditPreferencesActivity.class));
                    return;
                }
                return;
            // Phone verification: shows loading, hides the keyboard, then sends the user's ID with
            // the typed code parsed as an int.
            case 7:
                VerifyPhoneActivity verifyPhoneActivity = (VerifyPhoneActivity) this.target;
                int verifyPhoneValue = VerifyPhoneActivity.DEFAULT_VALUE;
                verifyPhoneActivity.showLoading(true);
                verifyPhoneActivity.hideKeyboard();
                ApiService api = SettingsApiHolder.getApi();
                int userId = verifyPhoneActivity.userId;
                SettingsApiHolder phoneBinding = verifyPhoneActivity.binding;
                // With no binding the code is empty, which the parse below turns into -1.
                if (phoneBinding != null) {
                    code = ((AEEditText) phoneBinding.quaternary).getText().toString();
                } else {
                    code = "";
                }
                // -1 is what the request carries whenever parsing fails, e.g. for an empty field,
                // "12a" or a number beyond int range such as "99999999999"; "0042" parses to 42,
                // losing the leading zeros.
                int verificationCode = -1;
                try {
                    verificationCode = Integer.parseInt(code);
                } catch (Exception ignored) {
                }
                verifyPhoneActivity.verifyCall = api.confirmPhoneVerifyCode(new RequestPhoneVerifyCode(userId, verificationCode));
                // The server reply goes to verifyCallback, and verifyCall keeps the pending
                // request on the activity.
                verifyPhoneActivity.verifyCall.enqueue(verifyPhoneActivity.verifyCallback);
                return;
            // Calendar day cell: selects the tapped day if it is today or later, then unchecks
            // every weekday toggle.
            case 8:
                DayViewHolder dayViewHolder = (DayViewHolder) this.target;
                DateCell day = dayViewHolder.day;
                SearchDateWeekActivity searchDateWeekActivity = dayViewHolder.activity;
                int dateWeekValue = SearchDateWeekActivity.DEFAULT_VALUE;
                LocalDate now = LocalDate.now();
                LocalDate previousDate = searchDateWeekActivity.selectedDate;
                // Past days are not selectable; today counts, which is why equals is checked
                // besides isAfter.
                boolean selectable = day.date.isAfter(now) || day.date.equals(now);
                LocalDate date = day.date;
                // Tapping the already selected day changes nothing in the calendar but still falls
                // through to clear the toggles.
                if (selectable && !date.equals(searchDateWeekActivity.selectedDate)) {
                    // Only the Month values are compared, not the year, so going from March of one
                    // year to March of the next skips the t0 call; t0 also runs when nothing was
                    // selected yet.
                    if (searchDateWeekActivity.selectedDate == null || !date.getMonth().equals(searchDateWeekActivity.selectedDate.getMonth())) {
                        ((CalendarView) searchDateWeekActivity.binding.calendarView).t0(YearMonth.of(date.getYear(), date.getMonthValue()));
                    }
                    // Overwritten only after previousDate captured the old value, so both the new
                    // and the old day can be passed to s0 below.
                    searchDateWeekActivity.selectedDate = date;
                    ((CalendarView) searchDateWeekActivity.binding.calendarView).s0(date);
                    // A null previousDate means this is the first selection, so there is no old
                    // day to pass.
                    if (previousDate != null) {
                        ((CalendarView) searchDateWeekActivity.binding.calendarView).s0(previousDate);
                    }
                }
                // Runs for every tap, selectable or not, so tapping any day always clears the
                // weekday choices.
                for (AEToggleButtonSearch toggleButton : (ArrayList<AEToggleButtonSearch>) searchDateWeekActivity.getDayButtons()) {
                    toggleButton.setChecked(false);
                }
                return;
            // Places search: empties the EditText held in binding field p, or does nothing if the
            // binding is null.
            case 9:
                SearchPlacesActivity searchPlacesActivity = (SearchPlacesActivity) this.target;
                SixViewBinding placesBinding = searchPlacesActivity.binding;
                if (placesBinding != null) {
                    ((EditText) placesBinding.p).setText("");
                    return;
                }
                return;
            // Saved searches dialog: the click simply closes it.
            case 10:
                SavedSearchesDialog savedSearchesDialog = (SavedSearchesDialog) this.target;
                savedSearchesDialog.dismiss();
                return;
            // Switch row: inverts the SwitchCompat, on to off and off to on, because checked
            // starts true and is cleared only when the switch is already on.
            case 11:
                AESwitchView aESwitchView = (AESwitchView) this.target;
                SwitchCompat switchCompat = (SwitchCompat) aESwitchView.binding.switchView;
                if (switchCompat.isChecked()) {
                    checked = false;
                }
                switchCompat.setChecked(checked);
                return;
            // Announce field: clearing its text is the whole action.
            case 12:
                AEViewAnnounceField aEViewAnnounceField = (AEViewAnnounceField) this.target;
                int fieldFlag = AEViewAnnounceField.DEFAULT_FLAG;
                aEViewAnnounceField.setText("");
                return;
            case 13:
                AEViewCartDeletableProduct aEViewCartDeletableProduct = (AEViewCartDeletableProduct) this.target;
                int productValue = AEViewCartDeletableProduct.DEFAULT_VALUE;
                return;
            // Clearable text view: empties the text, then, if a cleared listener is set, resets
            // the owning search fragment's date to an empty string and its weekdays to a new empty
            // list.
            case 14:
                AEViewTextViewClear aEViewTextViewClear = (AEViewTextViewClear) this.target;
                Integer unsetSize = AEViewTextViewClear.UNSET_SIZE;
                aEViewTextViewClear.setText("");
                CreditCardCallback creditCardCallback = aEViewTextViewClear.onTextClearedListener;
                if (creditCardCallback != null) {
                    // The listener must be an ActionCallback whose owner is a SearchFragment; any
                    // other implementation fails here with ClassCastException.
                    SearchFragment searchFragment = (SearchFragment) ((ActionCallback) creditCardCallback).owner;
                    searchFragment.date = "";
                    // A fresh list replaces the old one rather than clearing it, so code holding
                    // the previous list keeps its contents.
                    searchFragment.weekDays = new ArrayList<>();
                    return;
                }
                return;
            // 15 to 18 were the Material date picker's and text fields' own listeners, merged in
            // here; the app never creates them.
            default:
                return;
        }
    }
}
