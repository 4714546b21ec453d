package search.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torretra.android.controller.view.CreditCardCallback;

import announce.ui.ItineraryPriceListener;
import app.callback.LoginFragment;
import app.network.ResultCallback;
import app.prisarel.PrisaRelFragment;

/**
 * The app's small callbacks of many screens; owner is the screen and kind tells which. Kind 0:
 * the search form's date field was cleared (RideClickHandler resets the form's date through
 * owner). As a map's touch listener (a Runnable), the screen's scroll view leaves the map its
 * gestures. As the refresh listener of my trips (kind 23), the list is loaded again. As the log-in
 * error dialog's callback (kind 4), the log-in button is turned back on; as another error dialog's
 * callback, the dialog's defaults apply. Content committed by a keyboard is left to the
 * field itself. As the price list's listener of the stop-prices screens (kinds 18, 19, 26, 27), a
 * moved price needs nothing more: the slider already wrote it into its itinerary, which the
 * screen reads when it sends the stop.
 */
public final class ActionCallback implements CreditCardCallback, ItineraryPriceListener, ResultCallback, Runnable, SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRunnableCallback() {
    }

    @Override
    public void run() {
        View view = owner instanceof Fragment ? ((Fragment) owner).getView() : null;
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onRefresh() {
        if (owner instanceof PrisaRelFragment) {
            ((PrisaRelFragment) owner).loadList(true);
        }
    }

    @Override
    public void close() {
        if (kind == 4 && ((LoginFragment) owner).binding != null) {
            ((Button) ((LoginFragment) owner).binding.secondary).setEnabled(true);
        }
    }

    /** The announce is cancelled: its screen closes with 51, which closes the steps before it. */
    public void proceed() {
        if (owner instanceof Activity) {
            ((Activity) owner).setResult(51);
            ((Activity) owner).finish();
        }
    }

    public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts) {
        return false;
    }
}
