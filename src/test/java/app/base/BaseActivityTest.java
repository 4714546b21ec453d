package app.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.torretra.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity { }

    @Test
    public void loadingDialogShowsItsAnimationAndHides() throws InterruptedException {
        Screen screen = Robolectric.setupActivity(Screen.class);

        screen.showLoadingDialog(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(screen.loadingDialog, dialog);
        assertTrue(dialog.isShowing());
        // Glide decodes the GIF on its own threads, then sets it on the main looper
        ImageView image = dialog.findViewById(R.id.dialog_image);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(image.getDrawable() instanceof GifDrawable);

        screen.showLoadingDialog(false);
        assertFalse(dialog.isShowing());

        // shown again, the same dialog comes back
        screen.showLoadingDialog(true);
        assertSame(dialog, screen.loadingDialog);
        assertTrue(dialog.isShowing());
    }
}
