/*
 * Shows an announce being verified as five section buttons (car, pickup, drop, preferences,
 * message), a date line and a list of intermediate stops, and lets each section be edited in its
 * own activity. onCreateView builds the binding and adapter, then calls showAnnounce and
 * showContent so values stored before the view existed get drawn; onViewCreated then wires each
 * button to an EditClickListener. Edit and stop screens are started for a result, and
 * onActivityResult feeds the returned announce and content back through the same two show methods.
 * The announce, content, binding and adapter fields are read by EditClickListener and
 * VerificationClickListener, and onDestroyView drops the binding and cancels any pending request.
 */
package app.verification;

import ui.ViewInflater;

import app.network.ActionClickListener;
import app.network.SettingsApiHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.announce3.AnnounceFragment;
import app.binding.AnnouncePreferencesBinding;
import app.binding.CarSelectionBinding;
import app.callback.TaskCallback;
import app.ui.holder.RideStopListener;

import retrofit2.Call;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.verification.AnnounceVerificationActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.AnnounceAddIntermediateStopActivity;
import com.torretra.android.controller.view.AEViewAnnounceButton;
import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.announce.ApiAnnounceCity;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.torretra.android.model.api.general.preferences.Preference;
import com.torretra.android.model.api.search.ApiPlace;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.content.AEContentDisplay;

import announce.datetime.HourMinutesPickerDialogFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.parceler.Parcels;

import views.ViewFinder;

/**
 * Show announce settings in sections
 * and let user to modify them.
 */
public class AnnounceVerificationFragment extends AnnounceFragment implements RideStopListener {

    /**
     * Built in onCreateView and set back to null in onDestroyView; the show and input methods skip
     * all view work while it is null.
     */
    public AnnouncePreferencesBinding binding;

    /**
     * Holds the request enqueued from onActivityResult so onDestroyView can cancel it.
     */
    public Call pendingRequest;

    /**
     * Last value given to showAnnounce, kept even while there is no view so onCreateView can
     * redraw it; the click listeners also read it to pass the stops on to other screens.
     */
    public ApiAnnounce announce = null;
    /**
     * Section text source; after the first showContent call it is never null, because showContent
     * replaces null with an empty AEContentDisplay.
     */
    public AEContentDisplay content = null;

    /**
     * Shared constant that EditClickListener reads.
     */
    public static final int INDEX_DEFAULT = 0;

    /**
     * Backs the intermediate-stop list; showAnnounce rebuilds its data list in place and then
     * notifies it.
     */
    public MultiTypeAdapter adapter;

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isValid() {

        // date and time are required to be a valid time/date
        boolean valid = announce != null && HourMinutesPickerDialogFragment.isInFuture(
                announce.getDate(),
                announce.getTime()
        );

        // A missing announce, or a date and time not in the future, shows a dialog that cannot be
        // dismissed except through its OK button, whose clicks go to an ActionClickListener bound
        // to this fragment.
        if (!valid) {

            // A detached fragment has no context, so no dialog is shown, but false is still
            // returned.
            Context ctx = getContext();

            if(ctx != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

                builder.setTitle(R.string.dialog_error_title);
                builder.setMessage(R.string.announce_time_invalid);
                builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 5));
                builder.setCancelable(false);
                builder.show();

            }

        }

        // The dialog is non-blocking, so the result returns right away, before the user answers
        // it.
        return valid;

    }

    /**
     * Toggles only the five section buttons; the intermediate list is left as is, and nothing
     * happens before the view exists.
     */
    @Override
    public final void setInputEnabled(boolean enabled) {

        if (binding != null) {

            ((AEViewAnnounceButton) binding.carButton).setEnabled(enabled);
            ((AEViewAnnounceButton) binding.pickupButton).setEnabled(enabled);
            ((AEViewAnnounceButton) binding.dropButton).setEnabled(enabled);
            ((AEViewAnnounceButton) binding.preferencesButton).setEnabled(enabled);
            ((AEViewAnnounceButton) binding.messageButton).setEnabled(enabled);
        }

    }

    /**
     * Load the {@link ApiAnnounce} and start
     * showing elements inside the view.
     *
     * @param announce the passed {@link ApiAnnounce}.
     */
    public final void showAnnounce(ApiAnnounce announce) {

        // Stored before any view check so that a call made before onCreateView is replayed there.
        this.announce = announce;
        if (adapter != null) {

            // With a null announce the previous stop list is kept; only the notify and visibility
            // steps below run for it.
            if (announce != null) {

                ((ArrayList) adapter.data).clear();
                ((ArrayList) adapter.data).addAll(announce.getStops());

                // Strips the route endpoints: stops [A, B, C, D] leave [B, C], and a single stop
                // [A] leaves an empty list, which the inner size check guards before the second
                // removal.
                if (((ArrayList) adapter.data).size() > 0) {

                    // The first and last stops must not be shown here.
                    ((ArrayList) adapter.data).remove(0);

                    if (((ArrayList) adapter.data).size() > 0)
                        ((ArrayList) adapter.data).remove(((ArrayList) adapter.data).size() - 1);

                }

            }

            // The intermediate section is hidden when no stops remain, for example a route made
            // only of its start and end.
            adapter.notifyDataSetChanged();
            if (binding != null) {
                if (adapter.getItemCount() <= 0) {
                    ((View) binding.intermediateView).setVisibility(View.GONE);
                } else {
                    ((View) binding.intermediateView).setVisibility(View.VISIBLE);
                }
            }

        }

        // Each text falls back to an empty string when the announce or the nested object is null,
        // so values from an earlier announce never linger.
        if (binding != null) {

            ((TextView) binding.dateText).setText(this.announce == null ? "" : this.announce.getDatetimeFormatted());

            ApiCar car = this.announce == null ? null : this.announce.getCar();
            ((AEViewAnnounceButton) binding.carButton).setTextSubtitle(car == null ? "" : car.getTitle());
            ((AEViewAnnounceButton) binding.carButton).setTextSubsubtitle(car == null ? "" : car.getRegistration());

            ApiSearchPickupPoint pickupPoint = this.announce == null ? null : this.announce.getPickupPointAttributes();
            ((AEViewAnnounceButton) binding.pickupButton).setTextSubtitle(pickupPoint == null ? "" : pickupPoint.getName());
            ((AEViewAnnounceButton) binding.pickupButton).setTextSubsubtitle(pickupPoint == null ? "" : pickupPoint.getDetail());

            ApiAnnounceCity destinationPoint = this.announce == null ? null : this.announce.getDestinationCity();
            ((AEViewAnnounceButton) binding.dropButton).setTextTitle(destinationPoint == null ? "" : destinationPoint.getCityName());

            ApiSearchPickupPoint dropPoint = this.announce == null ? null : this.announce.getDropPointAttributes();
            ((AEViewAnnounceButton) binding.dropButton).setTextSubtitle(dropPoint == null ? "" : dropPoint.getName());
            ((AEViewAnnounceButton) binding.dropButton).setTextSubsubtitle(dropPoint == null ? "" : dropPoint.getDetail());

            // Without preferences the icon list is set to null rather than emptied.
            final ApiPreferences preferences = this.announce == null ? null : this.announce.getPreferences();
            if (preferences != null) {

                // Looks each preference up by key; a key that is absent yields null and is skipped
                // below.
                Preference bagSize = preferences.getPreference("bagSize");
                Preference pets = preferences.getPreference("pets");
                Preference smoke = preferences.getPreference("smoke");

                Preference bikeRack = preferences.getPreference("bikeRack");
                Preference skiRack = preferences.getPreference("skiRack");

                // racks only get an icon when they are enabled
                ArrayList<Integer> icons = new ArrayList<>();
                // Bag size, pets and smoke are added whenever present; a rack is added only when
                // its Boolean value is true, and a null value counts as off.
                if (bagSize != null) ViewInflater.addIcon(bagSize, icons);
                if (pets != null) ViewInflater.addIcon(pets, icons);
                if (smoke != null) ViewInflater.addIcon(smoke, icons);
                if (bikeRack != null && bikeRack.getValueBoolean() != null && bikeRack.getValueBoolean())
                    ViewInflater.addIcon(bikeRack, icons);
                if (skiRack != null && skiRack.getValueBoolean() != null && skiRack.getValueBoolean())
                    ViewInflater.addIcon(skiRack, icons);

                // Reverses the order in which icons were added, so icons from the racks, added
                // last, are shown first.
                Collections.reverse(icons);

                ((AEViewAnnounceButton) binding.preferencesButton).setIconList(icons);

            } else {

                ((AEViewAnnounceButton) binding.preferencesButton).setIconList(null);

            }

            // message
            if (announce == null || announce.getMessage() == null || announce.getMessage().isEmpty()) {

                ((AEViewAnnounceButton) binding.messageButton).setTextSubtitle(getResources().getString(R.string.announce_message_subtitle));

            } else {

                ((AEViewAnnounceButton) binding.messageButton).setTextSubtitle(announce.getMessage());

            }

        }

        // Keeps the host activity in step: it gets the same announce, and its delete-stop button
        // is shown only when an announce exists and allows deleting stops.
        if(getActivity() instanceof VerificationHost) {

            AnnounceVerificationActivity activity = (AnnounceVerificationActivity) (VerificationHost) getActivity();
            activity.announce = announce;

            AEViewAnnounceButton button = (AEViewAnnounceButton) ((CarSelectionBinding) activity.binding.carSelection).deleteStopButton;
            button.setVisibility(announce != null && announce.canDeleteStops() ? View.VISIBLE : View.GONE);

        }

    }



    /**
     * Show the {@link AEContentDisplay} object inside this fragment.
     *
     * @param content the {@link AEContentDisplay} to show.
     */
    public final void showContent(AEContentDisplay content) {
        // Replacing null lets the lookups below run normally; what they return for a missing key
        // is up to AEContentDisplay.
        if (content == null)
            content = new AEContentDisplay();

        // Stored before the view check so that onCreateView can redraw it later.
        this.content = content;
        if (binding != null) {
            ((TextView) binding.titleText).setText(content.getString("announce.verification.heading"));
            ((TextView) binding.subtitleText).setText(this.content.getString("announce.verification.note"));

            ((AEViewAnnounceButton) binding.carButton).setTextTitle(this.content.getString("announce.seats and price"));
            ((AEViewAnnounceButton) binding.pickupButton).setTextTitle(this.content.getString("announce.time and departure"));
            ((AEViewAnnounceButton) binding.preferencesButton).setTextTitle(this.content.getString("announce.preferences"));
        }
    }

    /**
     * Adds the current announce and content to the intent
     * and starts it for a result.
     *
     * @param intent the intent of the activity to start
     */
    public final void startEditActivity(Intent intent) {

        // Every edit screen gets the whole current announce and content under these keys, so it
        // can return an already modified copy.
        intent.putExtra("EXTRA_ANNOUNCE", Parcels.wrap(announce));
        intent.putExtra("EXTRA_CONTENT", Parcels.wrap(content));
        // Request code 54 is the one onActivityResult handles as a section edit.
        startActivityForResult(intent, 54);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles three request codes: 54 from startEditActivity, 61 from the city search and 80
        // from the delete-stop screen, both started by VerificationClickListener.
        switch (requestCode) {
            case 54:
                // Only a successful edit is handled; a cancelled one leaves the display as it was.
                if (resultCode == Activity.RESULT_OK) {
                    // Returned data already holds the edited announce, so it is shown directly.
                    if (data != null) {
                        // no need to fetch data from server, data is already modified
                        ApiAnnounce returnedAnnounce = Parcels.unwrap(data.getParcelableExtra("RESULT_ANNOUNCE"));
                        AEContentDisplay returnedContent = Parcels.unwrap(data.getParcelableExtra("RESULT_CONTENT"));

                        showAnnounce(returnedAnnounce);
                        showContent(returnedContent);

                    } else {
                        // Without data the verification is fetched again; the call is kept in
                        // pendingRequest so it can be cancelled, and its response goes to a
                        // TaskCallback bound to this fragment.
                        pendingRequest = SettingsApiHolder.getApi().getAnnounceVerification();
                        pendingRequest.enqueue(new TaskCallback(this, 14));
                    }

                }
                break;
            // The result code is not checked here; only the presence of the place extra decides.
            case 61:

                if (data != null && data.hasExtra("RESULT_PLACE_OBJECT")) {
                    ApiPlace place = Parcels.unwrap(data.getParcelableExtra("RESULT_PLACE_OBJECT"));
                    // The add-stop screen goes through startEditActivity, so its result comes back
                    // as code 54 and is handled in the branch above.
                    Intent intent = new Intent(getContext(), AnnounceAddIntermediateStopActivity.class);
                    intent.putExtra("EXTRA_PLACE", Parcels.wrap(place));
                    startEditActivity(intent);
                }
                break;
            // Any returned data replaces both the announce and the content, whatever the result
            // code.
            case 80:
                if (data != null) {

                    ApiAnnounce returnedAnnounce = Parcels.unwrap(data.getParcelableExtra("EXTRA_UPDATED_ANNOUNCE"));
                    AEContentDisplay content = Parcels.unwrap(data.getParcelableExtra("EXTRA_UPDATED_CONTENT"));

                    showAnnounce(returnedAnnounce);
                    showContent(content);


                }

                break;
        }
    }

    /**
     * Looks the required child views up one by one, each lookup nested inside the success of the
     * one before; only when all ten are found are the binding, button images and stop list set up
     * and the stored announce and content drawn.
     */
    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {

        // Updated before each lookup, so it always names the view looked up last, which is the one
        // missing when the exception below is thrown.
        int id;

        View v = i.inflate(R.layout.fragment_announce_verification, c, false);
        id = R.id.aeviewannouncebutton_announce_verification_fragment_car;
        AEViewAnnounceButton AEViewAnnounceButton_announce_verification_fragment_car = (AEViewAnnounceButton) ViewFinder.findChildViewById(v, id);
        if (AEViewAnnounceButton_announce_verification_fragment_car != null) {
            id = R.id.aeviewannouncebutton_announce_verification_fragment_drop;
            AEViewAnnounceButton AEViewAnnounceButton_announce_verification_fragment_drop = (AEViewAnnounceButton) ViewFinder.findChildViewById(v, id);

            if (AEViewAnnounceButton_announce_verification_fragment_drop != null) {
                id = R.id.aeviewannouncebutton_announce_verification_fragment_message;
                AEViewAnnounceButton AEViewAnnounceButton_announce_verification_fragment_message = (AEViewAnnounceButton) ViewFinder.findChildViewById(v, id);

                if (AEViewAnnounceButton_announce_verification_fragment_message != null) {
                    id = R.id.aeviewannouncebutton_announce_verification_fragment_pickup;
                    AEViewAnnounceButton AEViewAnnounceButton_announce_verification_fragment_pickup = (AEViewAnnounceButton) ViewFinder.findChildViewById(v, id);

                    if (AEViewAnnounceButton_announce_verification_fragment_pickup != null) {
                        id = R.id.aeviewannouncebutton_announce_verification_fragment_preferences;
                        AEViewAnnounceButton AEViewAnnounceButton_announce_verification_fragment_preferences = (AEViewAnnounceButton) ViewFinder.findChildViewById(v, id);

                        if (AEViewAnnounceButton_announce_verification_fragment_preferences != null) {
                            id = R.id.recyclerview_announce_verification_fragment_intermediate;
                            RecyclerView RecyclerView_announce_verification_fragment_intermediate = (RecyclerView) ViewFinder.findChildViewById(v, id);

                            if (RecyclerView_announce_verification_fragment_intermediate != null) {
                                id = R.id.textview_announce_verification_fragment_date;
                                TextView TextView_announce_verification_fragment_date = (TextView) ViewFinder.findChildViewById(v, id);

                                if (TextView_announce_verification_fragment_date != null) {
                                    id = R.id.textview_announce_verification_fragment_subtitle;
                                    TextView TextView_announce_verification_fragment_subtitle = (TextView) ViewFinder.findChildViewById(v, id);

                                    if (TextView_announce_verification_fragment_subtitle != null) {
                                        id = R.id.textview_announce_verification_fragment_title;
                                        TextView TextView_announce_verification_fragment_title = (TextView) ViewFinder.findChildViewById(v, id);

                                        if (TextView_announce_verification_fragment_title != null) {
                                            id = R.id.view_announce_verification_fragment_intermediate;
                                            View View_announce_verification_fragment_intermediate = ViewFinder.findChildViewById(v, id);

                                            if (View_announce_verification_fragment_intermediate != null) {

                                                // The root is cast to LinearLayout, so the layout's
                                                // top element must be one.
                                                binding = new AnnouncePreferencesBinding((LinearLayout) v, AEViewAnnounceButton_announce_verification_fragment_car, AEViewAnnounceButton_announce_verification_fragment_drop, AEViewAnnounceButton_announce_verification_fragment_message, AEViewAnnounceButton_announce_verification_fragment_pickup, AEViewAnnounceButton_announce_verification_fragment_preferences, RecyclerView_announce_verification_fragment_intermediate, TextView_announce_verification_fragment_date, TextView_announce_verification_fragment_subtitle, TextView_announce_verification_fragment_title, View_announce_verification_fragment_intermediate);

                                                // Both icons are centered over a transparent layer sized like the reference bitmap
                                                Bitmap bitmapTransparent = BitmapFactory.decodeResource(getResources(), 2131230959);
                                                // This bitmap only lends its width and height to the
                                                // empty mask below; its pixels are not drawn.
                                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 2131230846);

                                                // A freshly created ALPHA_8 bitmap holds no drawn
                                                // pixels, so as the bottom layer it only fixes the
                                                // size of each LayerDrawable while the icon on top
                                                // stays centered.
                                                Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);

                                                // Center gravity keeps the icon at its own size
                                                // inside the larger layer instead of stretching it.
                                                BitmapDrawable bitmapDrawableTransparent = new BitmapDrawable(getResources(), bitmapTransparent);
                                                bitmapDrawableTransparent.setGravity(Gravity.CENTER);
                                                BitmapDrawable bitmapDrawableMask = new BitmapDrawable(getResources(), maskBitmap);
                                                // Layer order matters: the mask is first, so the
                                                // icon is drawn over it.
                                                Drawable[] backgroundLayerMask = {bitmapDrawableMask, bitmapDrawableTransparent};
                                                LayerDrawable layerDrawableMask = new LayerDrawable(backgroundLayerMask);

                                                ((AEViewAnnounceButton) binding.pickupButton).setImageDrawable(layerDrawableMask);

                                                // The car icon is layered over the same mask
                                                // drawable, so the pickup and car images get the
                                                // same dimensions.
                                                Bitmap bitmapCar = BitmapFactory.decodeResource(getResources(), 2131231062);

                                                BitmapDrawable bitmapDrawableCar = new BitmapDrawable(getResources(), bitmapCar);
                                                bitmapDrawableCar.setGravity(Gravity.CENTER);

                                                ((AEViewAnnounceButton) binding.carButton).setImageDrawable(new LayerDrawable(new Drawable[]{bitmapDrawableMask, bitmapDrawableCar}));

                                                ((RecyclerView) binding.intermediateList).setLayoutManager(new LinearLayoutManager(getContext()));
                                                ((RecyclerView) binding.intermediateList).setNestedScrollingEnabled(false);
                                                // The fragment becomes the adapter's auxiliary, as
                                                // it implements RideStopListener for the stop rows.
                                                adapter = new MultiTypeAdapter(2);
                                                adapter.auxiliary = this;
                                                ((RecyclerView) binding.intermediateList).setAdapter(adapter);

                                                // Replays whatever was stored before the view
                                                // existed; both methods accept null.
                                                showAnnounce(announce);
                                                showContent(content);

                                                return binding.getRoot();
                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }
        }

        // Reached only when one lookup returned null; id holds that view's id, which is turned
        // into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With the binding gone, later calls from results or callbacks skip view work instead of
        // touching views that no longer exist.
        binding = null;

        // The pending call is cancelled and dropped so that it is not left running for a destroyed
        // view.
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Restores clickability of the buttons that the click listeners turn off before starting a
        // screen, and refreshes the stop list, since returning from a screen resumes this
        // fragment.
        if (binding != null) {
            ((AEViewAnnounceButton) binding.carButton).setClickable(true);
            ((AEViewAnnounceButton) binding.pickupButton).setClickable(true);
            ((RecyclerView) binding.intermediateList).getAdapter().notifyDataSetChanged();
            ((AEViewAnnounceButton) binding.dropButton).setClickable(true);
            ((AEViewAnnounceButton) binding.preferencesButton).setClickable(true);
            ((AEViewAnnounceButton) binding.messageButton).setClickable(true);

        }

    }

    /**
     * Indexes 0 to 4 select car, pickup, drop, preferences and message in EditClickListener;
     * binding is set by then because onCreateView returns only after building it.
     */
    @Override
    public final void onViewCreated(View v, Bundle s) {
        ((AEViewAnnounceButton) binding.carButton).setOnClickListener(new EditClickListener(this, 0));
        ((AEViewAnnounceButton) binding.pickupButton).setOnClickListener(new EditClickListener(this, 1));
        ((AEViewAnnounceButton) binding.dropButton).setOnClickListener(new EditClickListener(this, 2));
        ((AEViewAnnounceButton) binding.preferencesButton).setOnClickListener(new EditClickListener(this,3));
        ((AEViewAnnounceButton) binding.messageButton).setOnClickListener(new EditClickListener(this, 4));
    }
}
