/*
 * Handles a tap on one of the photo-source options in a bottom sheet shown by the student
 * promotion screen. Option 0 asks the activity for a temporary image file, exposes it through
 * FileProvider, stores its URI on the activity and starts a camera capture that writes to it.
 * Every other option opens a content picker for images. The sheet is dismissed after either
 * branch, whether or not an app was started.
 */
package app.photo;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torretra.android.R;
import com.torretra.android.controller.base.login.promotions.StudentPromotionActivity;

import java.io.File;
import java.io.IOException;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import crashreport.ErrorReporter;
import crashcore.EventLogger;
import crashcore.LogEntry;
import crashcore.TraceSession;

/**
 * The photo selection option listener.
 */
public final class PhotoOptionListener implements View.OnClickListener {

    public final StudentPromotionActivity activity;
    public final BottomSheetDialog dialog;
    public final int option;

    /**
     * Constructor.
     *
     * @param activity The activity.
     * @param dialog   The dialog.
     * @param option   The option.
     */
    public PhotoOptionListener(final StudentPromotionActivity activity, final BottomSheetDialog dialog, final int option) {

        this.option   = option;
        this.activity = activity;
        this.dialog   = dialog;
    }

    /**
     * Called when the button is pushed
     *
     * @param v The clicked view
     */
    @Override
    public void onClick(final View v) {
        switch (option) {
            case 0: { // Take with the camera.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile;
                try {
                    photoFile = this.activity.createImageFile();
                } catch (IOException e) {
                    ErrorReporter reporter = ErrorReporter.getInstance();
                    TraceSession session = reporter.core;
                    // The log entry is stamped with the milliseconds since the crash-reporting
                    // session began, not with wall-clock time. The message is queued on the
                    // logger's worker, and the exception is recorded separately.
                    long timestamp = System.currentTimeMillis() - session.startTime;
                    EventLogger logger = session.logger;
                    logger.worker.submit(new LogEntry(logger, timestamp,
                            "Could not create the temporary file to take a camera picture"));
                    reporter.recordException(e);
                    // A null file makes the check below skip the camera launch, so a failed file
                    // creation only closes the sheet.
                    photoFile = null;
                }
                if (photoFile != null) {
                    // The URI is kept on the activity, where it outlives this listener and stays
                    // readable after the camera returns.
                    this.activity.photoUri = FileProvider.getUriForFile(this.activity,
                            this.activity.getString(R.string.amigo_file_provider), photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.photoUri);
                    // On Lollipop and older, the grant flags apply only to URIs in the intent's
                    // clip data, so the output URI is placed there to let the camera app write the
                    // photo.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setClipData(ClipData.newRawUri("", this.activity.photoUri));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    try {
                        // The request codes here and in the picker branch let the activity's
                        // result callback tell a camera result from a picker result.
                        this.activity.startActivityForResult(intent, 91);
                    } catch (ActivityNotFoundException e) {
                        // No camera app available.
                    }
                }
                break;
            }

            // Option 1 falls through into default, so any value other than 0 opens the picker.
            case 1: // Take with the album, (and any other type of photo app).
            default: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // Without a matching app, startActivityForResult would throw, so this check skips
                // the launch instead.
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    this.activity.startActivityForResult(intent, 92);
                }
            }
        }

        dialog.dismiss();
    }
}
