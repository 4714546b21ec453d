/*
 * Shows the user's departures in a swipe-to-refresh list with a credits row, and routes list
 * clicks to the booking, ride and evaluation screens. The data comes from separate requests: the
 * trip list through loadList, the evaluations through fetchDepartures (answered by
 * PrisaRelCallback kind 0) and the profile credits (kind 1). showData and the kind-0 callback each
 * fill the adapter only when both listResponse and objectList are set, so the two answers can
 * arrive in either order. onResume clears both fields and fetches again, and a pull to refresh
 * calls onResume. The Call fields hold requests still in flight; onDestroyView cancels them and
 * drops the binding.
 */
package app.prisarel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.binding.FragmentMyDeparturesBinding;
import imageload.ImageTransformation;
import app.listeners.HasMainNav;
import app.network.SettingsApiHolder;

import retrofit2.Call;

import com.torretra.android.R;
import com.torretra.android.controller.home.MainActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.reservation.EvaluationReservationActivity;
import com.torretra.android.controller.home.pager.prisarel.evaluation.ride.EvaluationRideActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideActivity;
import com.torretra.android.controller.view.AEViewPager;
import com.torretra.android.model.api.message.ApiMessage;
import com.torretra.android.model.api.message.ApiMessageAction;
import com.torretra.android.model.api.trip.ApiEvaluationTrip;
import com.torretra.android.model.requests.RequestCartWithContext;
import com.torretra.android.model.api.trip.ApiEvaluationTripReservation;
import com.torretra.android.model.api.trip.ApiEvaluationTripRide;
import com.torretra.android.model.api.trip.ApiTripReservation;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.responses.ApiListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.parceler.Parcels;


import views.ViewFinder;

public class PrisaRelFragment extends BaseFragment implements PrisaRelNavigator
{
    // drawable resource ids
    public static final int[] backgroundImageIds;
    public static final int[] contentBackgroundIds;
    /**
     * The chosen resource ids are static, so once picked they carry over to every later instance;
     * 0 means nothing has been picked yet.
     */
    public static int selectedContentBackground;
    public static int selectedImageBackground;
    public FragmentMyDeparturesBinding binding;
    /**
     * Set by the kind-0 callback and passed to the evaluation screens, while display below is what
     * showData received.
     */
    public AEContentDisplay contentDisplay;
    public AEContentDisplay display;
    /**
     * listResponse and objectList must both be non-null before the adapter is filled, whichever
     * request answers last.
     */
    public ApiListResponse listResponse = null;
    public List objectList = null;
    /**
     * A non-null listCall or creditsCall stops another request of the same kind from starting, and
     * onDestroyView cancels every non-null field.
     */
    public Call listCall = null;
    public Call creditsCall = null;
    public Call pendingCall = null;
    public Call refreshCall = null;
    public Call departuresCall = null;
    public int pendingCount = 0;
    /**
     * Used only to pick a background the first time one is needed.
     */
    public final Random random;
    /** Read by PagerClickListener, which keeps no state of its own. */
    public static final int[] STATE_IDS = new int[0];
    
    public PrisaRelFragment() {
        this.random = new Random();
    }
    
    // shows the data once every pending request has answered
    public static void onPartLoaded(final PrisaRelFragment prisaRelFragment, final ApiListResponse apiListResponse) {
        // The count is decremented before the check. With pendingCount 2, the first answer leaves
        // 1 and shows nothing, and the second leaves 0 and shows the data built from that last
        // response. A count already at 0 goes to -1 and shows the data at once.
        --prisaRelFragment.pendingCount;
        if (prisaRelFragment.pendingCount <= 0) {
            prisaRelFragment.showData(apiListResponse, new AEContentDisplay(apiListResponse));
        }
    }
    
    /**
     * The answer goes to PrisaRelCallback kind 0, which fills objectList and contentDisplay.
     */
    public static void fetchDepartures(final PrisaRelFragment fragment) {
        (fragment.departuresCall = SettingsApiHolder.getApi().getEvaluations()).enqueue(new PrisaRelCallback(fragment, 0));
    }
    
    static {
        backgroundImageIds = new int[] { 2131230857, 2131230858, 2131230859, 2131230860, 2131230861, 2131230862 };
        contentBackgroundIds = new int[] { 2131230852, 2131230853, 2131230854, 2131230855, 2131230856 };
        PrisaRelFragment.selectedContentBackground = 0;
        PrisaRelFragment.selectedImageBackground = 0;
    }
    
    public PrisaRelAdapter getDepartureAdapter() {
        // Returns null before onCreateView, after onDestroyView, or when the RecyclerView holds
        // some other adapter type.
        if (this.binding != null && ((RecyclerView)this.binding.recyclerView).getAdapter() instanceof PrisaRelAdapter) {
            return (PrisaRelAdapter)((RecyclerView)this.binding.recyclerView).getAdapter();
        }
        return null;
    }
    
    public void loadList(final boolean showRefresh) {
        // While a list request is outstanding, a second call does nothing.
        if (this.listCall == null) {
            this.listCall = SettingsApiHolder.getApi().getTripList();
            if (showRefresh) {
                // With showRefresh set, the spinner starts and the call is also passed to
                // recordCachedCall. The same flag then goes to RideResponseCallback.
                this.setRefreshing(true);
                SettingsApiHolder.getInstance().recordCachedCall(this.listCall);
            }
            this.listCall.enqueue(new RideResponseCallback(0, this, showRefresh));
        }
    }
    
    public void setRefreshing(final boolean refreshing) {
        if (this.binding != null) {
            ((SwipeRefreshLayout)this.binding.swipeRefresh).setRefreshing(refreshing);
        }
    }
    
    public void showData(ApiListResponse apiListResponse, AEContentDisplay display) {
        // A null display is replaced by an empty AEContentDisplay, so this method never stores
        // null in this.display.
        if (display == null) {
            display = new AEContentDisplay();
        }
        this.display = display;
        this.listResponse = apiListResponse;
        if (apiListResponse != null) {
            // The argument is true when the list has at least one item; a null response leaves the
            // background unchanged.
            this.updateBackground(apiListResponse.getObjectList().isEmpty() ^ true);
        }
        final PrisaRelAdapter departureAdapter = this.getDepartureAdapter();
        if (departureAdapter != null) {
            // The fill waits for objectList from the kind-0 callback; if that has not arrived yet,
            // the callback fills the adapter later.
            apiListResponse = this.listResponse;
            if (apiListResponse != null) {
                final List objectList = this.objectList;
                if (objectList != null) {
                    departureAdapter.setData(apiListResponse, objectList);
                    this.setRefreshing(false);
                }
            }
        }
    }
    
    public void updateBackground(final boolean hasDepartures) {
        // With departures the content root gets a plain background; without them, an image is set
        // on backgroundImage and also loaded through Glide with ImageTransformation.
        if (hasDepartures) {
            final int selectedContentBackground = PrisaRelFragment.selectedContentBackground;
            if (selectedContentBackground == 0) {
                // For example, nextInt(5) returning 2 picks the third entry of
                // contentBackgroundIds, and that entry is then kept for every later call.
                PrisaRelFragment.selectedContentBackground = PrisaRelFragment.contentBackgroundIds[this.random.nextInt(PrisaRelFragment.contentBackgroundIds.length)];
            }
            if (this.binding != null) {
                ((RelativeLayout)this.binding.contentRoot).setBackgroundResource(PrisaRelFragment.selectedContentBackground);
            }
        }
        else {
            if (PrisaRelFragment.selectedImageBackground == 0) {
                PrisaRelFragment.selectedImageBackground = PrisaRelFragment.backgroundImageIds[this.random.nextInt(PrisaRelFragment.backgroundImageIds.length)];
            }
            if (this.binding != null) {
                ((ImageView)this.binding.backgroundImage).setBackgroundResource(PrisaRelFragment.selectedImageBackground);
                ((RequestBuilder)Glide.with((ImageView)this.binding.backgroundImage).load(PrisaRelFragment.selectedImageBackground).transform(new ImageTransformation())).into((ImageView)this.binding.backgroundImage);
            }
        }
    }
    
    @Override
    public void openBooking(final int departureId, final ApiTripReservation apiTripReservation) {
        final Intent intent = new Intent(this.getContext(), (Class)BookingActivity.class);
        intent.putExtra("EXTRA_MY_DEPARTURE_ID", departureId);
        String shortName;
        // A missing departure or destination is sent as an empty string rather than null.
        if (apiTripReservation.getDeparture() == null) {
            shortName = "";
        }
        else {
            shortName = apiTripReservation.getDeparture().getShortName();
        }
        String shortName2;
        if (apiTripReservation.getDestination() == null) {
            shortName2 = "";
        }
        else {
            shortName2 = apiTripReservation.getDestination().getShortName();
        }
        intent.putExtra("EXTRA_FROM", shortName);
        intent.putExtra("EXTRA_TO", shortName2);
        // The request is started from the host activity, so the result with request code 20 goes
        // to the activity's onActivityResult.
        this.getActivity().startActivityForResult(intent, 20);
    }
    
    @Override
    public void openEvaluation() {
        // Only the first evaluation is opened, and the list size goes with it: three pending
        // evaluations give the screen the first item and the count 3. A first item of any other
        // type opens nothing.
        final List objectList = this.objectList;
        if (objectList != null && objectList.size() > 0) {
            final ApiEvaluationTrip apiEvaluationTrip = (ApiEvaluationTrip)objectList.get(0);
            if (apiEvaluationTrip instanceof ApiEvaluationTripReservation) {
                this.startActivity(EvaluationReservationActivity.newIntent(this.getContext(), (ApiEvaluationTripReservation)apiEvaluationTrip, Integer.valueOf(objectList.size()), this.contentDisplay));
            }
            else if (apiEvaluationTrip instanceof ApiEvaluationTripRide) {
                this.startActivity(EvaluationRideActivity.newIntent(this.getContext(), (ApiEvaluationTripRide)apiEvaluationTrip, Integer.valueOf(objectList.size()), this.contentDisplay));
            }
        }
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // 62 is the request code openRide uses. Result 101 with a non-null intent carries the tab
        // action as the intent's action string.
        if (requestCode == 62 && resultCode == 101 && intent != null) {
            this.selectTab(intent.getAction());
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_my_departures, viewGroup, false);
        // viewId follows the lookup in progress, so the exception names the first required view
        // that is missing.
        int viewId = R.id.background_image;
        final ImageView imageView = (ImageView)ViewFinder.findChildViewById(inflate, R.id.background_image);
        if (imageView != null) {
            viewId = R.id.button_my_departures_fragment_announce;
            final Button button = (Button)ViewFinder.findChildViewById(inflate, R.id.button_my_departures_fragment_announce);
            if (button != null) {
                viewId = R.id.button_my_departures_fragment_search;
                final Button button2 = (Button)ViewFinder.findChildViewById(inflate, R.id.button_my_departures_fragment_search);
                if (button2 != null) {
                    viewId = R.id.credits_toolbar_layout;
                    final LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(inflate, R.id.credits_toolbar_layout);
                    if (linearLayout != null) {
                        viewId = R.id.credits_toolbar_textview;
                        final TextView textView = (TextView)ViewFinder.findChildViewById(inflate, R.id.credits_toolbar_textview);
                        if (textView != null) {
                            viewId = R.id.linearlayout_my_departure_fragment_bottom_button;
                            final LinearLayout linearLayout2 = (LinearLayout)ViewFinder.findChildViewById(inflate, R.id.linearlayout_my_departure_fragment_bottom_button);
                            if (linearLayout2 != null) {
                                viewId = R.id.my_departures_content_root;
                                final RelativeLayout relativeLayout = (RelativeLayout)ViewFinder.findChildViewById(inflate, R.id.my_departures_content_root);
                                if (relativeLayout != null) {
                                    viewId = R.id.recyclerview_my_departures_fragment;
                                    final RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(inflate, R.id.recyclerview_my_departures_fragment);
                                    if (recyclerView != null) {
                                        viewId = R.id.swiperefreshlayout_my_departures_fragment;
                                        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewFinder.findChildViewById(inflate, R.id.swiperefreshlayout_my_departures_fragment);
                                        if (swipeRefreshLayout != null) {
                                            this.binding = new FragmentMyDeparturesBinding((LinearLayout)inflate, imageView, button, button2, linearLayout, textView, linearLayout2, relativeLayout, recyclerView, swipeRefreshLayout);
                                            // The fragment receives the adapter's clicks through
                                            // PrisaRelNavigator.
                                            final PrisaRelAdapter mListener = new PrisaRelAdapter();
                                            mListener.listener = this;
                                            ((RecyclerView)this.binding.recyclerView).setAdapter((RecyclerView.Adapter)mListener);
                                            // The fields outlive the view, so data kept from
                                            // before onDestroyView is shown again on the new
                                            // adapter.
                                            this.showData(this.listResponse, this.display);
                                            // This runs after showData and applies the content
                                            // background. From then on, a pull to refresh calls
                                            // onResume, which fetches everything again.
                                            this.updateBackground(true);
                                            ((SwipeRefreshLayout)this.binding.swipeRefresh).setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)this::onResume);
                                            return (View)this.binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding gone, setRefreshing and updateBackground skip the view work for any
        // late call.
        this.binding = null;
        // Each outstanding request is cancelled and its field cleared, so a recreated view starts
        // new requests instead of being blocked by the null checks.
        if (this.listCall != null) {
            this.listCall.cancel();
            this.listCall = null;
        }
        if (this.creditsCall != null) {
            this.creditsCall.cancel();
            this.creditsCall = null;
        }
        if (this.pendingCall != null) {
            this.pendingCall.cancel();
            this.pendingCall = null;
        }
        if (this.refreshCall != null) {
            this.refreshCall.cancel();
            this.refreshCall = null;
        }
        if (this.departuresCall != null) {
            this.departuresCall.cancel();
            this.departuresCall = null;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (this.binding != null) {
            // Clearing both parts makes the adapter wait for the new answers instead of mixing old
            // and new data.
            this.listResponse = null;
            this.objectList = null;
            this.setRefreshing(true);
            // loadList ignores this call if the previous list request is still outstanding.
            this.loadList(true);
            // The profile request is answered by PrisaRelCallback kind 1, which clears creditsCall
            // again on success, error or failure.
            if (this.creditsCall == null) {
                this.setRefreshing(true);
                (this.creditsCall = SettingsApiHolder.getApi().getProfile()).enqueue(new PrisaRelCallback(this, 1));
            }
            ((RecyclerView)this.binding.recyclerView).getAdapter().notifyDataSetChanged();
        }
    }
    
    /**
     * Relies on onCreateView having set the binding; both buttons use PagerClickListener and
     * differ only in the kind value, 1 for announce and 0 for search.
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        ((Button)this.binding.announceButton).setOnClickListener((View.OnClickListener)new PagerClickListener(this, 1));
        ((Button)this.binding.searchButton).setOnClickListener((View.OnClickListener)new PagerClickListener(this, 0));
    }
    
    @Override
    public void selectTab(final String action) {
        // Does nothing unless the host implements HasMainNav and its main binding exists. The
        // action is stored before the switch to its page: the announce (2) for "ride-publish", else the cart (3).
        final FragmentActivity activity = this.getActivity();
        if (activity instanceof HasMainNav) {
            final MainActivity mainActivity = (MainActivity)(HasMainNav)activity;
            if (mainActivity.binding != null) {
                mainActivity.pendingTabAction = action;
                ((AEViewPager)mainActivity.binding.viewPager).setCurrentItem(RequestCartWithContext.RIDE_PUBLISH.equals(action) ? 2 : 3);
            }
        }
    }
    
    @Override
    public void openRide(final int rideId, final ApiTripRide apiTripRide) {
        final Intent intent = new Intent(this.getContext(), (Class)RideActivity.class);
        intent.putExtra("EXTRA_RIDE_ID", rideId);
        intent.putExtra("EXTRA_ANNOUNCE", Parcels.wrap((Object)apiTripRide));
        // Looks for the first ApiMessage item whose first action has code 100 or 101; messages
        // with no actions are skipped. If none matches, the loop ends with apiMessage null and no
        // message extra is added.
        final Iterator iterator = this.getDepartureAdapter().items.iterator();
        ApiMessage apiMessage;
        while (true) {
            if (!iterator.hasNext()) {
                apiMessage = null;
                break;
            }
            final Object payload = ((ListItem)iterator.next()).payload;
            if (!(payload instanceof ApiMessage)) {
                continue;
            }
            apiMessage = (ApiMessage)payload;
            if (apiMessage.actions == null || apiMessage.actions.isEmpty()) {
                continue;
            }
            final ApiMessageAction action = apiMessage.actions.get(0);
            if (action.code == 101 || action.code == 100) {
                break;
            }
        }
        if (apiMessage != null) {
            intent.putExtra("EXTRA_DRIVER_RENEWAL_MESSAGE", Parcels.wrap((Object)apiMessage));
        }
        // Request code 62 is the value onActivityResult checks before switching tabs.
        this.startActivityForResult(intent, 62);
    }
}
