/*
 * Sends a student card photo for the student promotion: the photo button opens a bottom sheet
 * whose options go to PhotoOptionListener 0 (camera) and 1 (gallery), and the chosen photo comes
 * back in onActivityResult. There it is read whole into memory, encoded as Base64 and sent with
 * subscribeStudent; the loading flag and progress bar are set first, and ApiCallback 2 handles the
 * answer.
 */
package com.torretra.android.controller.base.login.promotions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torretra.android.R;
import com.torretra.android.model.requests.RequestSubscribeStudent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.base.BaseActivity;
import app.callback.ApiCallback;
import app.network.ResultCallback;
import app.network.SettingsApiHolder;
import app.photo.PhotoOptionListener;
import retrofit2.Call;

/**
 * The student promotion: the photo of a student card, taken with the camera (request 91) or
 * picked (request 92), is sent to the backend; the screen then finishes with RESULT_OK.
 */
public class StudentPromotionActivity extends BaseActivity {
    /** The progress bar, under the name ApiCallback reads. */
    public static final class Binding {
        public final View root;
        public final ProgressBar r;

        Binding(View root, ProgressBar r) {
            this.root = root;
            this.r = r;
        }
    }

    public Binding binding;
    public boolean loading;
    /**
     * The camera target read for request 91; if it is null when the camera result arrives, that
     * result is dropped.
     */
    public Uri photoUri;
    public Call pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_student_promotion, null);
        binding = new Binding(root, root.findViewById(R.id.progressbar_student_promotion));
        setContentView(root);
        root.findViewById(R.id.button_student_promotion_photo).setOnClickListener(v -> {
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            View options = getLayoutInflater().inflate(R.layout.dialog_photo_options, null);
            dialog.setContentView(options);
            options.findViewById(R.id.button_photo_options_camera).setOnClickListener(new PhotoOptionListener(this, dialog, 0));
            options.findViewById(R.id.button_photo_options_gallery).setOnClickListener(new PhotoOptionListener(this, dialog, 1));
            dialog.show();
        });
    }

    /** The file that the camera writes the photo into. */
    public File createImageFile() throws IOException {
        // Each call creates a new file in the app's cache directory, named student_ followed by a
        // unique part and .jpg.
        return File.createTempFile("student_", ".jpg", getCacheDir());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result arriving while an upload is running, is ignored, so only
        // one upload at a time starts from here.
        if (resultCode != RESULT_OK || loading) {
            return;
        }
        // Request 92 (gallery) takes the picked Uri from the result Intent, request 91 (camera)
        // uses photoUri, and any other code yields null and returns below.
        Uri photo = requestCode == 92 && data != null ? data.getData() : requestCode == 91 ? photoUri : null;
        if (photo == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(photo)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in chunks of up to 8192 bytes until read returns -1; a 20000-byte photo can
            // take three reads of 8192, 8192 and 3616 bytes.
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            byte[] bytes = out.toByteArray();
            loading = true;
            binding.r.setVisibility(View.VISIBLE);
            // NO_WRAP keeps the Base64 text on one line, without the line breaks that DEFAULT
            // inserts every 76 characters.
            pendingCall = SettingsApiHolder.getApi().subscribeStudent(new RequestSubscribeStudent(Base64.encodeToString(bytes, Base64.NO_WRAP)));
            pendingCall.enqueue(new ApiCallback(2, this, new ResultCallback() { }));
        } catch (IOException | NullPointerException e) {
            loading = false;
        }
    }
}
