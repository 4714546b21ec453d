/*
 * Click handler of the announce start screen, whose kind picks the action. The end place search
 * and the pickers open through the fragment's own methods. The create action builds a
 * RequestAnnounceInit from the fragment's current departure text, end, date and time, stores the
 * call in pendingCall and enqueues it with a kind 0 SavedAnnouncesCallback.
 */
package announce.datetime;

import android.content.Intent;
import android.view.View;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.search.AnnounceSearchPlaceActivity;
import com.torretra.android.model.api.search.ApiPreloadPlaceContext;
import com.torretra.android.model.requests.RequestAnnounceInit;

import org.parceler.Parcels;

import app.network.SettingsApiHolder;

/**
 * Actions of the announce start screen: 0 start place search, 1 end place search, 2 date picker,
 * 3 time picker, 4 create the announce.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final AnnounceStartFragment fragment;
    public final int kind;

    public ViewClickListener(AnnounceStartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The start place search is opened here rather than through a fragment method like
                // the end search. Its result returns under request code 50, which
                // SavedAnnouncesCallback also uses for the pickup step.
                Intent intent = new Intent(fragment.getContext(), AnnounceSearchPlaceActivity.class);
                intent.putExtra("EXTRA_HINT", fragment.getString(R.string.announce_start_hint_start));
                intent.putExtra("EXTRA_CURRENT_SEARCH", fragment.getDepartureText());
                intent.putExtra("EXTRA_CONTEXT", Parcels.wrap(ApiPreloadPlaceContext.Announce));
                fragment.startActivityForResult(intent, 50);
                return;
            }
            case 1:
                fragment.openEndPlaceSearch();
                return;
            case 2:
                fragment.showDatePicker();
                return;
            case 3:
                fragment.showTimePicker();
                return;
            // Any kind other than 0 to 3 creates the announce. Nothing happens once the view
            // binding is gone. Otherwise loading is shown before enqueueing, and
            // SavedAnnouncesCallback clears it on success, error body or failure.
            default: {
                if (fragment.binding == null) return;
                fragment.setLoading(true);
                fragment.pendingCall = SettingsApiHolder.getApi().createAnnounce(RequestAnnounceInit.from(
                        fragment.getDepartureText(), fragment.getEnd(), fragment.getDate(), fragment.getTime()));
                fragment.pendingCall.enqueue(new SavedAnnouncesCallback(fragment, 0));
            }
        }
    }
}
