/*
 * Base activity giving subclasses shared helpers: dialing the support number, reading typed
 * Parcels extras, hiding the soft keyboard, filling app-bar title views and showing a loading
 * dialog. The left and right title setters look views up by ID and do nothing when the current
 * layout lacks them, so any screen can call them. The loading dialog is built lazily on first use,
 * cached in loadingDialog and reused; showLoadingDialog(true) and showLoadingDialog(false) pair up
 * to show and dismiss it.
 */
package app.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.torretra.android.R;
import com.bumptech.glide.Glide;

import org.parceler.Parcels;

public abstract class BaseActivity extends AppCompatActivity {
    public AppCompatDialog loadingDialog = null;

    /**
     * Opens the dialer with the support number from resources. If startActivity throws, for
     * example because no activity handles DIAL, the number is shown in a short toast and the error
     * is logged instead.
     */
    public final void dialSupportPhone() {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + getString(R.string.phone_support)));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.phone_support), 0).show();
            Log.e("AEBaseActivity", "This device has no activities able to make a call: " + e.getMessage());
        }
    }

    /**
     * Returns the extra, unwrapped by Parcels.unwrap, only if it is an instance of cls. A missing extra, a
     * wrong type or any exception gives null.
     */
    public final Object getParcelableExtraOfType(Class<?> cls, String str) {
        Intent intent = getIntent();
        Object extra = null;
        try {
            // Failures in getParcelableExtra or Parcels.unwrap are swallowed so extra stays null;
            // the isInstance check then rejects null as well, because isInstance(null) is false.
            extra = Parcels.unwrap(intent.getParcelableExtra(str));
        } catch (Exception unused) {
        }
        try {
            if (!cls.isInstance(extra)) {
                extra = null;
            }
        } catch (Exception unused) {
            extra = null;
        }
        return extra;
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        View currentFocus = getCurrentFocus();
        // With no focused view, a new View stands in so the token lookup below has a non-null
        // object to call.
        if (currentFocus == null) {
            currentFocus = new View(this);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public final void setLeftTitle(String str) {
        TextView textView = (TextView) findViewById(R.id.textview_double_textview_appbarlayout_left);
        if (textView != null) {
            // Null becomes an empty string, so the left title is cleared rather than left
            // unchanged.
            textView.setText(str == null ? "" : str);
        }
    }

    public final void setRightTitle(String str) {
        TextView textView = (TextView) findViewById(R.id.textview_double_textview_appbarlayout_right);
        ImageView imageView = (ImageView) findViewById(R.id.imageview_double_textview_appbarlayout_triangle);
        // Both views must exist. Null hides the right title and its triangle image together, and
        // any other string shows both.
        if (textView != null && imageView != null) {
            if (str == null) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            textView.setText(str);
        }
    }

    public void finish() {
        // The keyboard is hidden using the current focus before the normal finish runs.
        hideKeyboard();
        super.finish();
    }

    public void setToolbarTitle(String str) {
        // The single-title TextView in the layout takes priority, and only a layout without it
        // falls back to the support action bar's title. In both branches null is shown as empty
        // text.
        TextView textView = (TextView) findViewById(R.id.textview_single_textview_appbarlayout);
        if (textView != null) {
            if (str == null) {
                str = "";
            }
            textView.setText(str);
            // The layout's title stands for the action bar's, which would show the app's label beside it.
            if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else if (getSupportActionBar() != null) {
            if (str == null) {
                str = "";
            }
            getSupportActionBar().setTitle(str);
        }
    }

    public void showLoadingDialog(Boolean bool) {
        // True shows the cached dialog and creates it on first use. False dismisses it only if it
        // exists and is showing, so repeated false calls do nothing.
        if (bool.booleanValue()) {
            Integer themeResource;
            if (this.loadingDialog == null) {
                AppCompatDialog dialog = new AppCompatDialog(this, 0);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(17170445);
                }
                // The window feature is requested before setContentView because Android requires
                // that order. setCancelable(false) keeps users from closing the dialog themselves.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_view);
                dialog.setCancelable(false);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.dialog_image);
                try {
                    // The activity's theme from its manifest entry picks the GIF: Announce_Theme
                    // gets kangored and any other theme gets kangoblue.
                    themeResource = Integer.valueOf(getPackageManager().getActivityInfo(getComponentName(), 0).getThemeResource());
                } catch (PackageManager.NameNotFoundException e) {
                    themeResource = null;
                }
                if (themeResource.intValue() == R.style.Announce_Theme) {
                    Glide.with(this).asGif().load(R.raw.kangored).into(imageView);
                } else {
                    Glide.with(this).asGif().load(R.raw.kangoblue).into(imageView);
                }
                // Caching the dialog means later calls reuse the same dialog and its GIF is loaded
                // only once per activity.
                this.loadingDialog = dialog;
            }
            this.loadingDialog.show();
            return;
        }
        AppCompatDialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public final boolean onSupportNavigateUp() {
        // Up navigation goes through the back-pressed dispatcher, so it acts like the back button,
        // including any registered callbacks. Returning true marks it handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
