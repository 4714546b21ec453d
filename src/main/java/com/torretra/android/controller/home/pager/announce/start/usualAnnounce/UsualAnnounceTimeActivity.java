/*
 * Shows a saved announce's title and description, a date field, a time field and a submit button,
 * each wired to UsualAnnounceTimeClickListener with its own index. The date comes from a platform
 * date picker whose OK button goes to DialogActionListener 8. The time comes from an hour/minute
 * picker fragment that calls back onTimeSelected, which writes HH:mm into the time field. Any
 * result from the review screen (request 50) ends this screen with the same result code and data.
 */
package com.torretra.android.controller.home.pager.announce.start.usualAnnounce;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import announce.datetime.HourMinutesPickerDialogFragment;
import announce.datetime.TimePickedListener;
import app.base.BaseActivity;
import app.binding.UsualAnnounceTimeBinding;
import app.dialog.DialogActionListener;
import app.view.UsualAnnounceTimeClickListener;
import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewProgressContainer;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.announce.ApiSavedAnnounce;

import retrofit2.Call;

/**
 * Re-announces a saved ride (EXTRA_USUAL_ANNOUNCE) on a new date and time: the new announce opens
 * on the review screen (request 50); its result (51 once published) goes back to the caller.
 */
public class UsualAnnounceTimeActivity extends BaseActivity implements TimePickedListener {

    public static final int initMarker = 0;

    public ApiSavedAnnounce announce;
    public UsualAnnounceTimeBinding binding;
    public Call call;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        announce = (ApiSavedAnnounce) getParcelableExtraOfType(ApiSavedAnnounce.class, "EXTRA_USUAL_ANNOUNCE");
        // Without the saved announce there is nothing to show, so the screen closes before any
        // layout or binding is made. binding then stays null, which the getters and onTimeSelected
        // check.
        if (announce == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_usual_announce_time);
        binding = new UsualAnnounceTimeBinding((LinearLayout) findViewById(R.id.linearlayout_usual_announce_time),
                findViewById(R.id.textview_usual_announce_time_title), findViewById(R.id.textview_usual_announce_time_description),
                findViewById(R.id.cleartextview_usual_announce_time_date), findViewById(R.id.cleartextview_usual_announce_time_time),
                findViewById(R.id.button_usual_announce_time), (AEViewProgressContainer) findViewById(R.id.aeviewprogresscontainer_usual_announce_time));
        ((TextView) binding.titleText).setText(announce.getTitle());
        ((TextView) binding.descriptionText).setText(announce.getDescription());
        binding.dateText.setOnClickListener(new UsualAnnounceTimeClickListener(this, 0));
        binding.timeField.setOnClickListener(new UsualAnnounceTimeClickListener(this, 1));
        binding.submitButton.setOnClickListener(new UsualAnnounceTimeClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a request still in flight so that it does not complete for a destroyed screen.
        if (call != null) call.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result of request 50 is forwarded, including a cancel, so this screen never stays
        // open after the review closes.
        if (requestCode == 50) {
            setResult(resultCode, data);
            finish();
        }
    }

    public final String getAnnounceDate() {
        // Returns an empty string when the layout was never set up because the announce was
        // missing.
        return binding == null ? "" : ((AEViewTextViewClear) binding.dateText).getText();
    }

    public final String getAnnounceTime() {
        return binding == null ? "" : ((AEViewTextViewClear) binding.timeField).getText();
    }

    public final String getTimeText() {
        return getAnnounceTime();
    }

    /** The date picker, from today on; its date goes through DialogActionListener 8. */
    public final void openDatePicker() {
        LocalDate date;
        try {
            // The field must hold a yyyy-MM-dd text for the picker to open on that date; an empty
            // or unparseable field opens it on today instead.
            date = LocalDate.parse(getAnnounceDate(), DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        } catch (Exception e) {
            date = LocalDate.now();
        }
        // DatePicker months start at 0, so a date in March (month value 3) is passed as 2. The
        // dialog's own date listener is null, so the OK button set below is what reacts.
        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(this, R.style.Announce_Theme), null,
                date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Past days cannot be picked. The minimum is now minus 120000 ms, so today stays
        // selectable.
        dialog.getDatePicker().setMinDate(ZonedDateTime.now().toInstant().toEpochMilli() - 120000L);
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.dialog_ok),
                new DialogActionListener(8, this, dialog.getDatePicker()));
        dialog.show();
    }

    public final void openTimePicker() {
        // The picker receives the current date and time texts and is shown under the tag "hour".
        HourMinutesPickerDialogFragment.newInstance(getAnnounceDate(), getAnnounceTime()).show(getSupportFragmentManager(), "hour");
    }

    public final void showTimePicker() {
        openTimePicker();
    }

    @Override
    public void onTimeSelected(int hour, int minutes) {
        if (binding != null) {
            ((AEViewTextViewClear) binding.timeField).setText(DateTimeFormatter.ofPattern("HH:mm").format(LocalTime.of(hour, minutes)));
        }
    }
}
