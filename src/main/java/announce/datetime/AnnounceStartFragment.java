/*
 * Collects a departure place, destination place, date and time for an announce, and lists the
 * saved rides fetched from the settings API. onCreateView looks up every required child view,
 * builds the binding, attaches the shared text-change runnable and the adapter, clears the four
 * fields and replays any response already cached. onViewCreated then wires the click listeners, so
 * it depends on binding already being set. The picking steps chain together: a start-place result
 * opens the end search if no end place is set, and an end-place result opens the date picker if no
 * date is set. The time picker reports back through onTimeSelected. onDestroyView nulls the
 * binding and cancels both calls, which is why each accessor checks for a null binding.
 */
package announce.datetime;

import app.network.SettingsApiHolder;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;

import app.announce3.FormWatcher;
import app.base.BaseFragment;
import app.binding.AnnouncePreferencesBinding;
import app.dialog.DialogActionListener;
import app.listeners.HasMainNav;
import app.photo.AnnounceAdapter;

import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.announce.start.search.AnnounceSearchPlaceActivity;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.search.ApiPreloadPlaceContext;
import com.torretra.android.model.responses.ApiNestedResponse;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.parceler.Parcels;

import views.ViewFinder;

public class AnnounceStartFragment extends BaseFragment implements TimePickedListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Non-null only between a successful onCreateView and onDestroyView. Accessors fall back to an
     * empty string or do nothing while it is null.
     */
    public AnnouncePreferencesBinding binding;

    /**
     * A single runnable instance is shared by all four text fields, so a change in any of them
     * runs the same handler.
     */
    public final Runnable textChangedRunnable = new FormWatcher(this, 14);

    public AnnounceAdapter adapter;

    /**
     * Cancelled and cleared together with loadCall in onDestroyView.
     */
    public Call pendingCall;

    /**
     * Assigned by loadSavedAnnounces, and cancelled and cleared in onDestroyView.
     */
    public Call loadCall;

    /**
     * The last saved-rides response, cached so that a recreated view can be refilled in
     * onCreateView without a new request.
     */
    public ApiNestedResponse response;

    /**
     * Saved rides are requested when the activity is created, not on each view creation. The
     * result is cached in response.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadSavedAnnounces();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is handled per request code. Of the other result codes, only 51 is acted on,
        // by telling the host MainActivity that the search was cancelled.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the returned Intent is dereferenced directly, so it must carry the
            // place name.
            String placeName = data.getStringExtra("RESULT_PLACE_NAME");
            // 50: start place search, 51: end place search
            if (requestCode == 50) {
                if (binding != null) {
                    ((AEViewTextViewClear) binding.startField).setText(placeName);
                }
                // The end search opens automatically only while the end field is empty, so editing
                // the start again does not send the user back through the end search.
                String currentEnd = getEnd();
                if (currentEnd.equals("")) {
                    openEndPlaceSearch();
                }
            } else if (requestCode == 51) {
                if (binding != null) {
                    ((AEViewTextViewClear) binding.endField).setText(placeName);
                }
                // The same chaining applies after the end place: the date picker opens only if no
                // date has been entered yet.
                String currentDate = getDate();
                if (currentDate.equals("")) {
                    showDatePicker();
                }
            }
        } else if (resultCode == 51) {
            FragmentActivity activity = getActivity();
            if (activity instanceof HasMainNav) {
                ((MainActivity) activity).onAnnounceSearchCancelled();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // i always holds the ID of the view currently being looked up. If a lookup returns null,
        // the exception at the bottom names exactly that missing view.
        View view = inflater.inflate(R.layout.fragment_announce_start, container, false);
        int i = R.id.aeviewprogresscontainer_announce_start_fragment;
        AEViewProgressContainer progressContainer = (AEViewProgressContainer) ViewFinder.findChildViewById(view, R.id.aeviewprogresscontainer_announce_start_fragment);
        if (progressContainer != null) {
            i = R.id.button_announce_start_fragment;
            Button button = (Button) ViewFinder.findChildViewById(view, R.id.button_announce_start_fragment);
            if (button != null) {
                i = R.id.cleartextview_announce_start_fragment_date;
                AEViewTextViewClear dateField = (AEViewTextViewClear) ViewFinder.findChildViewById(view, R.id.cleartextview_announce_start_fragment_date);
                if (dateField != null) {
                    i = R.id.cleartextview_announce_start_fragment_end;
                    AEViewTextViewClear endField = (AEViewTextViewClear) ViewFinder.findChildViewById(view, R.id.cleartextview_announce_start_fragment_end);
                    if (endField != null) {
                        i = R.id.cleartextview_announce_start_fragment_start;
                        AEViewTextViewClear startField = (AEViewTextViewClear) ViewFinder.findChildViewById(view, R.id.cleartextview_announce_start_fragment_start);
                        if (startField != null) {
                            i = R.id.cleartextview_announce_start_fragment_time;
                            AEViewTextViewClear timeField = (AEViewTextViewClear) ViewFinder.findChildViewById(view, R.id.cleartextview_announce_start_fragment_time);
                            if (timeField != null) {
                                i = R.id.linearlayout_announce_start_fragment_saved;
                                LinearLayout savedLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearlayout_announce_start_fragment_saved);
                                if (savedLayout != null) {
                                    i = R.id.recyclerview_announce_start_fragent;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerview_announce_start_fragent);
                                    if (recyclerView != null) {
                                        i = R.id.textview_announce_start_fragent_count;
                                        TextView countView = (TextView) ViewFinder.findChildViewById(view, R.id.textview_announce_start_fragent_count);
                                        if (countView != null) {
                                            i = R.id.textview_announce_start_fragent_count_title;
                                            TextView countTitleView = (TextView) ViewFinder.findChildViewById(view, R.id.textview_announce_start_fragent_count_title);
                                            if (countTitleView != null) {
                                                // Reached only when all ten child views exist. From
                                                // here on, binding is non-null for the rest of this
                                                // method.
                                                binding = new AnnouncePreferencesBinding((LinearLayout) view, progressContainer, button, dateField, endField, startField, timeField, savedLayout, recyclerView, countView, countTitleView);
                                                AEViewTextViewClear startView = (AEViewTextViewClear) binding.startField;
                                                Runnable runnable = textChangedRunnable;
                                                // The same runnable is set on start, end, date and
                                                // time below.
                                                startView.setOnTextChangedRunnable(runnable);
                                                ((AEViewTextViewClear) binding.endField).setOnTextChangedRunnable(runnable);
                                                ((AEViewTextViewClear) binding.dateField).setOnTextChangedRunnable(runnable);
                                                ((AEViewTextViewClear) binding.timeField).setOnTextChangedRunnable(runnable);

                                                getContext();

                                                LinearLayoutManager lm = new LinearLayoutManager(getContext());
                                                ((RecyclerView) binding.recyclerView).setLayoutManager(lm);
                                                adapter = new AnnounceAdapter(1);
                                                ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                                // All four fields are reset to null text on every
                                                // view creation, so a rebuilt view always starts
                                                // with an empty form.
                                                if (binding != null) {
                                                    ((AEViewTextViewClear) binding.startField).setText(null);
                                                }

                                                if (binding != null) {
                                                    ((AEViewTextViewClear) binding.endField).setText(null);
                                                }

                                                if (binding != null) {
                                                    ((AEViewTextViewClear) binding.dateField).setText(null);
                                                }

                                                if (binding != null) {
                                                    ((AEViewTextViewClear) binding.timeField).setText(null);
                                                }

                                                // Replays the cached response. If none has arrived
                                                // yet, the saved section is hidden.
                                                setSavedAnnounces(response);

                                                return binding.getRoot();

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when one of the nested lookups fails. getResourceName turns the ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulling binding makes later callbacks, such as setSavedAnnounces and onTimeSelected,
        // skip all view updates.
        binding = null;
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        if (loadCall != null) {
            loadCall.cancel();
            loadCall = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the saved list each time the fragment resumes, without reloading it from the
        // network.
        if (binding != null) {
            ((RecyclerView) binding.recyclerView).getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Dereferences binding without a check, so this relies on onCreateView having returned
     * normally. Each ViewClickListener gets a distinct index from 0 to 4 for the view it is
     * attached to.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((AEViewTextViewClear) binding.startField).setOnClickListener(new ViewClickListener(this, 0));
        ((AEViewTextViewClear) binding.endField).setOnClickListener(new ViewClickListener(this, 1));
        ((AEViewTextViewClear) binding.dateField).setOnClickListener(new ViewClickListener(this, 2));
        ((AEViewTextViewClear) binding.timeField).setOnClickListener(new ViewClickListener(this, 3));
        ((Button) binding.button).setOnClickListener(new ViewClickListener(this, 4));
    }

    @Override
    public final void onTimeSelected(int hour, int minutes) {
        LocalTime value = LocalTime.of(hour, minutes);
        String time = DateTimeFormatter.ofPattern("HH:mm").format(value);
        if (binding != null) {
            ((AEViewTextViewClear) binding.timeField).setText(time);
        }
    }

    public final String getDate() {
        if (binding == null) return "";
        return ((AEViewTextViewClear) binding.dateField).getText();
    }

    /**
     * Opens on the date already in the field if it parses as yyyy-MM-dd. Otherwise, including when
     * the field is empty, the catch falls back to today in the system zone.
     */
    public final void showDatePicker() {
        int year;
        int month;
        int day;

        try {
            LocalDate date = LocalDate.parse(getDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            year = date.getYear();
            month = date.getMonthValue();
            day = date.getDayOfMonth();
        } catch (Exception e) {
            ZonedDateTime now = ZonedDateTime.now();
            year = now.getYear();
            month = now.getMonthValue();
            day = now.getDayOfMonth();
        }

        // Lollipop and older get an AlertDialog wrapping an inflated DatePicker with its calendar
        // view hidden. Newer versions use the platform DatePickerDialog. In both cases the
        // listener receives this fragment.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));
            View dialogView = inflater.inflate(R.layout.dialog_date_picker, null);
            DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.datepicker_date_picker_dialog);
            datePicker.setCalendarViewShown(false);
            // The earliest selectable moment is 120000 ms before now, so today stays selectable
            // while past days are blocked.
            datePicker.setMinDate(ZonedDateTime.now().toInstant().toEpochMilli() - (1000 * 60 * 2)); //2min
            // DatePicker months are zero-based while LocalDate months are one-based, so 3 (March)
            // becomes 2.
            datePicker.updateDate(year, month - 1, day);

            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Announce_Theme));
            builder.setView(dialogView);
            builder.setPositiveButton(R.string.dialog_ok, new DialogActionListener(1, this, datePicker));
            builder.setNegativeButton(R.string.dialog_cancel, null);
            builder.create().show();
        } else {
            // The same zero-based month conversion applies to the DatePickerDialog constructor.
            DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(getContext(), R.style.Announce_Theme), new DateSetListener(this, 0), year, month - 1, day);
            dialog.getDatePicker().setMinDate(ZonedDateTime.now().toInstant().toEpochMilli() - (1000 * 60 * 2)); //2min
            dialog.show();
        }
    }

    public final String getTime() {
        if (this.binding == null) return "";
        return ((AEViewTextViewClear) this.binding.timeField).getText();
    }

    /**
     * Passes the current date and time text so the dialog can restrict today's hours and preselect
     * a time. It is shown as a child fragment so the OK handler can find this fragment via
     * getParentFragment.
     */
    public final void showTimePicker() {
        HourMinutesPickerDialogFragment
                .newInstance(getDate(), getTime())
                .show(getChildFragmentManager(), "hour");
    }

    /** The time field's text, as DialogActionListener reads it after a date is picked. */
    public final String getTimeText() {
        return getTime();
    }

    /**
     * Returns the start-place text, or an empty string when no view exists.
     */
    public final String getDepartureText() {
        if (this.binding == null) return "";
        return ((AEViewTextViewClear) this.binding.startField).getText();
    }

    public final String getEnd() {
        if (this.binding == null) return "";
        return ((AEViewTextViewClear) this.binding.endField).getText();
    }

    /**
     * Prefills the search with the current end text. The chosen place comes back to
     * onActivityResult under request code 51. If the fragment is detached, the hint falls back to
     * an empty string.
     */
    public final void openEndPlaceSearch() {
        Intent intent = new Intent(getContext(), AnnounceSearchPlaceActivity.class);
        intent.putExtra("EXTRA_HINT", getContext() == null ? "" : getContext().getString(R.string.announce_start_hint_end));
        intent.putExtra("EXTRA_CURRENT_SEARCH", getEnd());
        intent.putExtra("EXTRA_CONTEXT", Parcels.wrap(ApiPreloadPlaceContext.Announce));
        startActivityForResult(intent, 51);
    }

    /**
     * Starts an asynchronous request. The callback receives this fragment, and loadCall keeps the
     * call so onDestroyView can cancel it.
     */
    public final void loadSavedAnnounces() {
        loadCall = SettingsApiHolder.getApi().getSavedRides();
        loadCall.enqueue(new SavedAnnouncesCallback(this, 1));
    }

    /**
     * Stores the response first, so a call that arrives before the view exists is still shown
     * later by onCreateView. With a response, the adapter shares its list, the count shows its
     * size, and the section is visible only when the size is above 0. For example, 3 rides shows
     * "3", while 0 hides the section.
     */
    public final void setSavedAnnounces(ApiNestedResponse response) {
        this.response = response;
        if (response != null) {
            if (adapter != null) {
                adapter.items = response.getApiNestedObjectAttributesList();
                adapter.notifyDataSetChanged();
            }
            int size = response.getApiNestedObjectAttributesList().size();
            if (binding != null) {
                ((TextView) binding.countView).setText(String.valueOf(size));
                ((LinearLayout) binding.savedLayout).setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            if (binding != null) {
                ((LinearLayout) binding.savedLayout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Disables the four fields while loading and re-enables them afterwards. The button's state is
     * not changed here.
     */
    public final void setLoading(boolean isLoading) {
        if (binding != null) {
            ((AEViewProgressContainer) binding.progressContainer).setIsLoading(isLoading);
            ((AEViewTextViewClear) binding.startField).setEnabled(!isLoading);
            ((AEViewTextViewClear) binding.endField).setEnabled(!isLoading);
            ((AEViewTextViewClear) binding.dateField).setEnabled(!isLoading);
            ((AEViewTextViewClear) binding.timeField).setEnabled(!isLoading);
        }
    }

}
