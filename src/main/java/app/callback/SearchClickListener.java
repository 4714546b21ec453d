/*
 * Click handler for a RegisterFragment: mode 0 submits the form, and any other mode opens the
 * place search screen and waits for its result.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.search.SubscriptionSearchPlaceActivity;
import com.torretra.android.controller.view.AEViewTextViewClear;
import com.torretra.android.model.api.search.ApiPreloadPlaceContext;

import org.parceler.Parcels;

public final class SearchClickListener implements View.OnClickListener {

    public final RegisterFragment owner;

    public final int mode;

    public SearchClickListener(RegisterFragment owner,int mode
    ) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:{
                int i = RegisterFragment.DEFAULT_MODE;
                owner.submit();
                return;
            }
            default:{
                int i2 = RegisterFragment.DEFAULT_MODE;
                Intent intent = new Intent(owner.getContext(), SubscriptionSearchPlaceActivity.class);
                // A detached fragment gets an empty hint instead of a failure on getContext.
                intent.putExtra("EXTRA_HINT", owner.getContext() == null ? "" : owner.getContext().getString(R.string.register_edittext_hint_city));
                // Sends the current city text to the search screen; binding is read without a null
                // check, so the fragment's view must still exist.
                intent.putExtra("EXTRA_CURRENT_SEARCH", ((AEViewTextViewClear) owner.binding.cityTextView).getText());
                intent.putExtra("EXTRA_CONTEXT", Parcels.wrap(ApiPreloadPlaceContext.Member));
                // The result comes back to the fragment under request code 100.
                owner.startActivityForResult(intent, 100);
                return;
            }
        }
    }
}
