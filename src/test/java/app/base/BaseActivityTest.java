/*
 * Checks BaseActivity's loading dialog: showLoadingDialog(true) shows a dialog whose image Glide
 * fills with a GIF, and false hides it. showLoading waits for that drawable and copies out its GIF
 * bytes, and raw reads a raw resource. Comparing the two tells which animation was chosen:
 * kangoblue by default, kangored when the activity runs with Announce_Theme. Showing the dialog a
 * second time must bring back the same dialog object.
 */
package app.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.torretra.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * An empty subclass gives Robolectric an activity with nothing but BaseActivity's behaviour.
     */
    public static class Screen extends BaseActivity { }

    /** Shows the loading dialog and gives the bytes of the GIF that Glide put in it. */
    private static byte[] showLoading(Screen screen) throws InterruptedException {
        screen.showLoadingDialog(true);
        ImageView image = screen.loadingDialog.findViewById(R.id.dialog_image);
        // Glide decodes the GIF on its own threads, then sets it on the main looper
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // duplicate gives an independent position, so the rewind and read leave the drawable's own
        // buffer untouched, and rewind reads from byte 0 wherever decoding left the position.
        ByteBuffer gif = ((GifDrawable) image.getDrawable()).getBuffer().duplicate();
        gif.rewind();
        byte[] bytes = new byte[gif.remaining()];
        gif.get(bytes);
        return bytes;
    }

    private static byte[] raw(Screen screen, int id) throws IOException {
        try (InputStream in = screen.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void loadingDialogShowsItsAnimationAndHides() throws Exception {
        Screen screen = Robolectric.setupActivity(Screen.class);

        assertArrayEquals(raw(screen, R.raw.kangoblue), showLoading(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(screen.loadingDialog, dialog);
        assertTrue(dialog.isShowing());

        screen.showLoadingDialog(false);
        assertFalse(dialog.isShowing());

        // shown again, the same dialog comes back
        screen.showLoadingDialog(true);
        assertSame(dialog, screen.loadingDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void announceScreensGetTheRedAnimation() throws Exception {
        // Registering an ActivityInfo with Announce_Theme before setupActivity makes Screen start
        // under that theme, which selects the red animation.
        ActivityInfo info = new ActivityInfo();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.name = Screen.class.getName();
        info.theme = R.style.Announce_Theme;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);

        Screen screen = Robolectric.setupActivity(Screen.class);
        assertArrayEquals(raw(screen, R.raw.kangored), showLoading(screen));
    }
}
