/*
 * Checks with Robolectric that ErrorDialog shows the message it is handed and that it reports its
 * closing. The first test builds the dialog from a 422 reply plus a separately parsed error body,
 * expects the body's detail as the dialog text, then presses OK and expects the ResultCallback's
 * close to run. The second sets message directly and expects the leading line break to be gone
 * from the shown text.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.network.ResultCallback;

import com.google.gson.Gson;
import com.torretra.android.model.responses.base.AEBaseResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest {

    @Test
    public void showsTheServerMessageAndCallsBackOnOk() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The raw reply body is only "{}", so the text the dialog shows can only come from the
        // parsed body passed next to it.
        Response<Object> response = Response.error(422, ResponseBody.create(MediaType.get("application/json"), "{}"));
        AEBaseResponse body = new Gson().fromJson(
                "{\"errors\":[{\"status\":422,\"title\":\"Trip\",\"detail\":\"The ride is full.\"}]}", AEBaseResponse.class);
        // A one-element array lets the anonymous callback set a flag that the test can still read
        // afterwards.
        boolean[] done = new boolean[1];

        new ErrorDialog(response, body).show(activity, new ResultCallback() {
            @Override
            public void close() {
                done[0] = true;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Runs the main looper's queued work, so the dialog's message view is filled before it is
        // read.
        ShadowLooper.idleMainLooper();

        assertEquals("The ride is full.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal and the close call run through the main looper, so it is idled again
        // before done[0] is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(done[0]);
    }

    /** The callers that set the message from the error keys' texts pass it with a leading line break. */
    @Test
    public void showsTheCallersMessageTrimmed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ErrorDialog error = new ErrorDialog();
        error.message = "\nThe two passwords differ.";
        error.show(activity, null, false);
        ShadowLooper.idleMainLooper();
        assertEquals("The two passwords differ.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
