package app.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;

import com.torretra.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Screen extends BaseActivity { }

    @Test
    public void loadingDialogShowsItsAnimationAndHides() {
        Screen screen = Robolectric.setupActivity(Screen.class);

        screen.showLoadingDialog(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(screen.loadingDialog, dialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.dialog_image) instanceof ImageView);

        screen.showLoadingDialog(false);
        assertFalse(dialog.isShowing());

        // shown again, the same dialog comes back
        screen.showLoadingDialog(true);
        assertSame(dialog, screen.loadingDialog);
        assertTrue(dialog.isShowing());
    }
}
