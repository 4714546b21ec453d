/*
 * Dispatches clicks from many unrelated screens through one View.OnClickListener: the integer kind
 * chosen at construction selects a branch, and target and payload are cast to the types that
 * branch expects. Each branch either passes the payload to a listener reached through the target
 * holder or its adapter, or builds an Intent carrying the payload and starts another activity from
 * the host. The casts are not checked first, so a kind paired with a target or payload of another
 * type throws ClassCastException at click time. Any kind outside 0 to 9, negative values included,
 * takes the place-selection branch.
 */
package app.search.pickup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.controller.home.pager.announce.start.usualAnnounce.UsualAnnounceTimeActivity;
import com.torretra.android.controller.home.pager.announce.start.verification.intermediate.stop.AnnounceEditIntermediateStopActivity;
import com.torretra.android.controller.home.pager.cart.credits.BookingCreditsActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingActivity;
import com.torretra.android.controller.home.pager.prisarel.booking.BookingPassengerActivity;
import com.torretra.android.controller.home.pager.prisarel.ride.RideActivity;
import com.torretra.android.controller.home.pager.search.SearchResultActivity;
import com.torretra.android.controller.home.pager.search.itinerary.SearchItineraryActivity;
import com.torretra.android.controller.view.AEViewButton;
import com.torretra.android.model.api.announce.ApiSavedAnnounce;
import com.torretra.android.model.api.cart.AddElement;
import com.torretra.android.model.api.cart.CreditProduct;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.api.search.ApiPlace;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.search.ApiSearchPickupPoint;
import com.torretra.android.model.api.trip.ApiTripStop;
import com.torretra.android.model.content.AEContentDisplay;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import org.parceler.Parcels;

import app.view.SavedRideHolder;
import app.ui.holder.SearchItemHolder;
import app.ui.holder.RideStopListener;
import app.verification.AnnounceVerificationFragment;
import app.cart.CartElementHolder;
import cart.CartElementHandler;
import app.cart.seats.AddElementsDialog;
import app.cart.seats.AddElementListener;
import booking.BookingCreditViewHolder;
import app.cart.CreditsHandler;
import app.passenger.PassengerItemHolder;
import app.passenger.PassengerHandler;
import app.ride.StatusViewHolder;
import app.ride.RideActivityHost;
import app.ui.itinerary.ItemListener;
import app.search.ItineraryViewHolder;
import app.place.PlaceHolder;
import app.place.PlaceSelectionListener;

/**
 * Shared click listener; {@code kind} selects which row or screen action is performed.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Read on every click: values 0 through 9 each have their own branch, and every other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * A view holder for most kinds; for kind 6 it is the BookingCreditsActivity itself.
     */
    public final Object target;
    /**
     * The row data for the branch, such as a prediction, pickup point, saved announce, trip stop,
     * cart element, credit product, passenger, Boolean status, itinerary or place.
     */
    public final Object payload;

    /**
     * All three values are final, so one listener instance always performs the same action with
     * the same row data; a rebound row needs a new instance.
     */
    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PickupPointViewHolder holder = (PickupPointViewHolder) target;
                AutocompletePrediction prediction = (AutocompletePrediction) payload;
                PickupPointListener listener = holder.listener;
                // A holder with no listener attached ignores the click.
                if (listener != null) {
                    listener.onPredictionSelected(prediction);
                }
                break;
            }
            case 1: {
                PickupPointViewHolder holder = (PickupPointViewHolder) target;
                ApiSearchPickupPoint pickupPoint = (ApiSearchPickupPoint) payload;
                if (holder.listener != null) {
                    // A point flagged as the add-new-location footer asks the listener to add a
                    // point instead of selecting the footer itself.
                    if (pickupPoint.isAddNewLocationFooter()) {
                        holder.listener.onAddPickupPoint();
                    } else {
                        holder.listener.onPickupPointSelected(pickupPoint);
                    }
                }
                break;
            }
            case 2: {
                RecyclerView.ViewHolder holder = (SavedRideHolder) target;
                ApiSavedAnnounce announce = (ApiSavedAnnounce) payload;
                if (holder.itemView.getContext() != null) {
                    // Disabling the row before launching stops a quick second tap from starting
                    // the screen again while it opens.
                    holder.itemView.setClickable(false);
                    Intent intent = new Intent(holder.itemView.getContext(), UsualAnnounceTimeActivity.class);
                    // The whole announce travels in the extra as a Parceler wrapper; the row's
                    // context must be an Activity, because the launch uses startActivityForResult
                    // with request code 50.
                    intent.putExtra("EXTRA_USUAL_ANNOUNCE", Parcels.wrap(announce));
                    ((Activity) holder.itemView.getContext()).startActivityForResult(intent, 50);
                }
                break;
            }
            case 3: {
                SearchItemHolder holder = (SearchItemHolder) target;
                ApiTripStop stop = (ApiTripStop) payload;
                RideStopListener listener = holder.listener;
                if (listener != null) {
                    holder.binding.root.setClickable(false);
                    // The listener is cast to AnnounceVerificationFragment, which supplies the
                    // context and starts the edit screen.
                    AnnounceVerificationFragment fragment = (AnnounceVerificationFragment) listener;
                    // A stop with no ride stop id opens nothing, but the row has already been made
                    // unclickable above.
                    if (stop.getRideStopId() != null) {
                        Intent intent = new Intent(fragment.getContext(), AnnounceEditIntermediateStopActivity.class);
                        intent.putExtra("EXTRA_STOP_ID", stop.getRideStopId());
                        fragment.startEditActivity(intent);
                    }
                }
                break;
            }
            case 4: {
                CartElementHolder holder = (CartElementHolder) target;
                AddElement element = (AddElement) payload;
                // The handler comes from the holder's adapter and is itself the AddElementsDialog;
                // its savedSearchesDialog field holds the listener that receives the element.
                CartElementHandler handler = (CartElementHandler) holder.adapter.handler;
                if (handler != null) {
                    AddElementsDialog dialog = (AddElementsDialog) handler;
                    AddElementListener listener = dialog.savedSearchesDialog;
                    if (listener != null) {
                        listener.onAddElementClicked(element);
                        // The dialog closes only after a listener has received the element, so
                        // with no listener the dialog stays open.
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 5: {
                BookingCreditViewHolder holder = (BookingCreditViewHolder) target;
                CreditProduct product = (CreditProduct) payload;
                // The adapter's auxiliary object acts as the CreditsHandler and is cast to
                // BookingCreditsActivity to start the purchase.
                CreditsHandler handler = (CreditsHandler) holder.adapter.auxiliary;
                if (handler != null) {
                    ((BookingCreditsActivity) handler).startHandleClick(product);
                }
                break;
            }
            case 6: {
                // Performs the same action as kind 5, but the activity is passed directly instead
                // of being reached through a holder and adapter.
                BookingCreditsActivity activity = (BookingCreditsActivity) target;
                CreditProduct product = (CreditProduct) payload;
                activity.startHandleClick(product);
                break;
            }
            case 7: {
                PassengerItemHolder holder = (PassengerItemHolder) target;
                Passenger passenger = (Passenger) payload;
                PassengerHandler handler = holder.handler;
                if (handler.listener != null) {
                    ((AEViewButton) holder.binding.n).setClickable(false);
                    // The passenger screen receives both the tapped passenger and the booking
                    // activity's current content display, each wrapped with Parceler.
                    BookingActivity activity = (BookingActivity) handler.listener;
                    Intent intent = new Intent(activity, BookingPassengerActivity.class);
                    intent.putExtra("EXTRA_PASSENGER", Parcels.wrap(passenger));
                    intent.putExtra("EXTRA_CONTENT_DISPLAY", Parcels.wrap(activity.contentDisplay));
                    activity.startActivity(intent);
                }
                break;
            }
            case 8: {
                RecyclerView.ViewHolder holder = (StatusViewHolder) target;
                Boolean value = (Boolean) payload;
                // A host context that is not a RideActivityHost ignores the click.
                if (holder.itemView.getContext() instanceof RideActivityHost) {
                    RideActivityHost context = (RideActivityHost) holder.itemView.getContext();
                    // The payload is the current state and the host receives its negation: a row
                    // bound with true reports false, and one bound with false reports true.
                    boolean toggled = !value;
                    ((RideActivity) context).onStatusToggled(toggled);
                }
                break;
            }
            case 9: {
                ItineraryViewHolder holder = (ItineraryViewHolder) target;
                ApiSearchItinerary itinerary = (ApiSearchItinerary) payload;
                ItemListener listener = holder.adapter.listener;
                if (listener != null) {
                    ComponentActivity activity = (SearchResultActivity) listener;
                    // An itinerary with a reserved id opens the booking for that departure; any
                    // other itinerary opens its detail screen with the full itinerary and a
                    // content display built from its content and highlight. Both launches use
                    // request code 20.
                    if (itinerary.getReservedId() != null) {
                        Intent intent = new Intent(activity, BookingActivity.class);
                        intent.putExtra("EXTRA_MY_DEPARTURE_ID", itinerary.getReservedId());
                        // A missing departure or destination becomes an empty string, so the
                        // booking screen always receives both EXTRA_FROM and EXTRA_TO.
                        String from = itinerary.getDeparture() == null ? "" : itinerary.getDeparture().getShortName();
                        String to = itinerary.getDestination() != null ? itinerary.getDestination().getShortName()
                                : "";
                        intent.putExtra("EXTRA_FROM", from);
                        intent.putExtra("EXTRA_TO", to);
                        activity.startActivityForResult(intent, 20);
                    } else {
                        Intent intent = new Intent(activity, SearchItineraryActivity.class);
                        intent.putExtra("EXTRA_SEARCH_ITINERARY_ATTRIBUTES", Parcels.wrap(itinerary));
                        intent.putExtra("EXTRA_CONTENT_DISPLAY",
                                Parcels.wrap(new AEContentDisplay(itinerary.getContent(), null,
                                itinerary.getContentHighlight())));
                        activity.startActivityForResult(intent, 20);
                    }
                }
                break;
            }
            default: {
                // Every kind not matched above ends up here, so its target must be a PlaceHolder
                // and its payload an ApiPlace.
                PlaceHolder holder = (PlaceHolder) target;
                ApiPlace place = (ApiPlace) payload;
                PlaceSelectionListener listener = holder.adapter.listener;
                if (listener != null) {
                    listener.onPlaceSelected(place);
                }
                break;
            }
        }
    }
}
