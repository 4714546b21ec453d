/*
 * Routes the results of the profile screen's two network requests back into ProfileFragment: index
 * 0 handles the member profile request, and any other index handles the settings request. A
 * successful body is cast to ApiNestedResponse and handed to applyResponse, which binds the nested
 * attributes and an AEContentDisplay built from the same response. A failure or an error body
 * clears the matching request field and shows an ErrorDialog; the profile branch also binds empty
 * data and ends the loading state. Clearing the request field in every outcome is what lets
 * ProfileFragment.loadData enqueue a fresh request later, since it only starts one when the field
 * is null.
 */
package profile;

import androidx.appcompat.widget.ErrorDialog;

import retrofit2.Call;
import retrofit2.Response;

import app.network.BaseApiCallback;

import com.torretra.android.model.api.profileinfo.ApiProfileInfo;
import com.torretra.android.model.api.settings.ApiSettings;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

/**
 * Used to handle the API calls of the ProfileFragment
 */

public final class ProfileCallback extends BaseApiCallback {
    /**
     * Determines which API call this is bound to
     */
    public final int index;

    /**
     * The parent ProfileFragment
     */
    public final ProfileFragment fragment;

    /**
     * Creates an instance which determines what data to apply based on the index
     *
     * @param profileFragment The parent fragment
     * @param i               An integer specifying which API call is bound to this
     */
    public ProfileCallback(ProfileFragment profileFragment, int i) {
        super(true);
        index = i;
        fragment = profileFragment;
    }

    @Override
    public final void handleFailure(Call apiCall, Throwable throwable) {
        // Only 0 is matched explicitly, so 1 (the settings callback) and any other value all take
        // the default branch.
        switch (index) {
            case 0: {
                // loadData skips enqueuing while this field is non-null, so leaving it set after a
                // failure would block every later profile reload.
                fragment.profileRequest = null;
                // Binding nulls blanks the name, email and rating and hides the credits row;
                // setLoading(false) then brings the info layout back in place of the progress
                // image.
                fragment.bindProfile(null, null);
                fragment.setLoading(false);
                new ErrorDialog(throwable).show(
                        fragment,
                        null,
                        true
                );
                break;
            }
            default: {
                // The settings branch leaves the loading state alone, because only the profile
                // request drives setLoading in ProfileFragment.
                fragment.settingsRequest = null;
                new ErrorDialog(throwable).show(
                        fragment,
                        null,
                        true
                );
                break;
            }
        }
    }

    @Override
    public final void handleSuccessBody(Response apiResponse, Object obj) {
        switch (index) {
            case 0: {
                // The cast assumes the body type is ApiNestedResponse; any other body type throws
                // ClassCastException here.
                applyResponse((ApiNestedResponse) obj);
                break;
            }
            default: {
                applyResponse((ApiNestedResponse) obj);
                break;
            }
        }
    }

    @Override
    public final void handleErrorBody(Response apiResponse, AEBaseResponse aBaseResponse) {
        switch (index) {
            case 0: {
                fragment.profileRequest = null;
                fragment.bindProfile(null, null);
                fragment.setLoading(false);
                new ErrorDialog(apiResponse, aBaseResponse).show(
                        fragment,
                        null,
                        true
                );
                break;
            }
            default: {
                fragment.settingsRequest = null;
                new ErrorDialog(apiResponse, aBaseResponse).show(
                        fragment,
                        null,
                        true
                );
                break;
            }
        }
    }

    /**
     * Should only be called if the response has no errors
     */
    public final void applyResponse(ApiNestedResponse aNestedResponse) {
        // The nested attributes are cast to ApiProfileInfo for index 0 and to ApiSettings
        // otherwise, so each callback must be bound to a request returning that type.
        switch (index) {
            case 0: {
                fragment.profileRequest = null;
                fragment.bindProfile(
                        (ApiProfileInfo) aNestedResponse.getApiNestedObjectAttributes(),
                        new AEContentDisplay(aNestedResponse)
                );
                fragment.setLoading(false);
                break;
            }
            default: {
                fragment.settingsRequest = null;
                fragment.bindSettings(
                        (ApiSettings) aNestedResponse.getApiNestedObjectAttributes(),
                        new AEContentDisplay(aNestedResponse)
                );
                break;
            }
        }
    }
}
