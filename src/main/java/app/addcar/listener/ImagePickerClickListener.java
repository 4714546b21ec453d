/*
 * Handles the two buttons on the image-source sheet. Option 0 starts a camera capture that writes
 * to a new file, whose FileProvider URI is stored on the activity as photoUri. Any other option
 * opens a picker for image content. Each branch starts its activity with startActivityForResult
 * under its own request code. The sheet is dismissed whether or not anything was launched.
 */
package app.addcar.listener;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;

import java.io.File;
import java.io.IOException;

import crashcore.EventLogger;
import crashcore.LogEntry;
import crashcore.TraceSession;
import crashreport.ErrorReporter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int option;
    public final AddCarActivity activity;

    public ImagePickerClickListener(AddCarActivity addCarActivity, BottomSheetDialog chooserDialog, int i) {
        this.option = i;
        this.activity = addCarActivity;
        this.dialog = chooserDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog chooserDialog = this.dialog;
        AddCarActivity addCarActivity = this.activity;
        File file = null;
        switch (this.option) {
            case 0:
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // If no installed app can take the capture intent, nothing is launched and the
                // sheet just closes.
                if (intent.resolveActivity(addCarActivity.getPackageManager()) != null) {
                    try {
                        file = addCarActivity.createImageFile();
                    } catch (IOException e) {
                        ErrorReporter reporter = ErrorReporter.getInstance();
                        TraceSession traceSession = reporter.session;
                        long currentTimeMillis = System.currentTimeMillis() - traceSession.startTime;
                        EventLogger eventLogger = traceSession.eventLogger;
                        LogEntry logEntry = new LogEntry(eventLogger, currentTimeMillis, "Could not create the temporary file to take a camera picture");
                        eventLogger.worker.submit(logEntry);
                        reporter.recordException(e);
                    }
                    if (file != null) {
                        // photoUri is kept on the activity because the capture app writes the
                        // picture to this URI. The result handling must read it from there.
                        addCarActivity.photoUri = FileProvider.getUriForFile(addCarActivity, addCarActivity.getString(R.string.amigo_file_provider), file);
                        intent.putExtra("output", addCarActivity.photoUri);
                        // At SDK level 21 and below, the URI is also attached as clip data and
                        // extra flags are added to the intent.
                        if (Build.VERSION.SDK_INT <= 21) {
                            intent.setClipData(ClipData.newRawUri("", addCarActivity.photoUri));
                            intent.addFlags(3);
                        }
                        addCarActivity.startActivityForResult(intent, 550);
                    }
                }
                chooserDialog.dismiss();
                return;
            default:
                // The content picker is limited to image MIME types and to items that can be
                // opened.
                Intent intent2 = new Intent("android.intent.action.GET_CONTENT", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.addCategory("android.intent.category.OPENABLE");
                intent2.setType("image/*");
                if (intent2.resolveActivity(addCarActivity.getPackageManager()) != null) {
                    addCarActivity.startActivityForResult(intent2, 551);
                }
                chooserDialog.dismiss();
                return;
        }
    }
}
