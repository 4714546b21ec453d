/*
 * Lets the user pick the car and seat count for a ride announcement, and shows per-itinerary
 * prices and the payment mode of the bound trip. onCreateView resolves the child views into a
 * binding, installs an ItineraryPriceAdapter, binds any trip set beforehand and starts the car
 * list request through loadPrices. Car and seat choices arrive through onCarSelected and
 * onSeatSelected, or through onActivityResult for a newly added car. Each choice rewrites carId or
 * seats, and updateEnabledState then recomputes whether the host's next action is enabled. Apart
 * from onCreateView and onViewCreated, the methods that touch views first check binding for null,
 * because onDestroyView clears it while the fields keep the choices.
 */
package app.announce.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;
import com.torretra.android.controller.view.AEViewCarColorCircle;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.content.AEContentDisplay;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

import org.parceler.Parcels;

import announce.ui.CarModelListener;
import announce.ui.ImageCallback;
import announce.ui.ItineraryPriceAdapter;
import announce.ui.SeatCountListener;
import app.announce3.AnnounceFragment;
import app.binding.AnnouncePreferencesBinding;
import retrofit2.Call;
import app.callback.ApiCallback;
import app.glide.GlideRequests;
import app.network.SettingsApiHolder;
import views.ViewFinder;

/**
 * Implements both picker listeners so the car and seat dialogs report back here; isValid and
 * setInputEnabled fill in the AnnounceFragment contract.
 */
public class EditAnnounceCarFragment extends AnnounceFragment implements SeatCountListener, CarModelListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Marks carId or seats as not chosen; bindSeats also folds a seat count of 0 into this value.
     */
    public static final int INITIAL_VALUE = -1;

    /**
     * Views of the inflated layout; null before onCreateView finishes and after onDestroyView,
     * which is why view updates check it first.
     */
    public AnnouncePreferencesBinding binding;

    /**
     * Callbacks built with this fragment; the price adapter gets its own separate instance in
     * onCreateView.
     */
    public final RideFragmentCallbacks priceListener = new RideFragmentCallbacks(this);
    /** The same callbacks, as the car list's reply reads them. */
    public final RideFragmentCallbacks callback = priceListener;

    /**
     * Emptied each time loadPrices starts a new car list request.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * The car list call, kept so onDestroyView can cancel it; each loadPrices call replaces it.
     */
    public Call request;

    /**
     * Id of the chosen car, or INITIAL_VALUE when none is bound.
     */
    public int carId;

    /**
     * Chosen seat count, or INITIAL_VALUE when none; bindSeats never leaves it at 0.
     */
    public int seats;

    /**
     * Trip being edited; it may be assigned before the view exists, since onCreateView binds it.
     */
    public ApiTripRide trip;

    /**
     * Text source for the payment explanation; when null, bindTrip leaves that text and its click
     * listener untouched.
     */
    public AEContentDisplay content;

    @Override
    public boolean isValid() {

        // Complete only once both a car and a seat count are chosen; for example carId 12 with
        // seats -1 is still invalid.
        return carId != INITIAL_VALUE && seats != INITIAL_VALUE;
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        // Without a view there is nothing to toggle; the fields keep their values.
        if (binding != null) {
            ((TextView) binding.carModelText).setEnabled(enabled);
            ((TextView) binding.seatsText).setEnabled(enabled);
            ((RecyclerView) binding.pricesList).setEnabled(enabled);
        }
    }

    /**
     * Mirrors isValid into the host's next action: enabled only when both carId and seats differ
     * from INITIAL_VALUE. Callers run it after any change to either field.
     */
    public void updateEnabledState() {
        final boolean new_car_id_exist_too;
        if (carId != INITIAL_VALUE) {
            new_car_id_exist_too = true;
        } else {
            new_car_id_exist_too = false;
        }
        final boolean new_seats_exist_too;
        if (seats != INITIAL_VALUE) {
            new_seats_exist_too = true;
        } else {
            new_seats_exist_too = false;
        }
        setActivityNextEnabled(new_car_id_exist_too && new_seats_exist_too);
    }

    /**
     * Shows the animated loading image in place of the car list, then asks the settings API for
     * the announce cars. The car argument (null on first load, the new car after AddCarActivity)
     * is handed to the reply callback together with this fragment.
     */
    public void loadPrices(ApiCar car) {
        if (binding != null) {
            ((LinearLayout) binding.carsLoadedLayout).setVisibility(View.INVISIBLE);
            Glide.with(this).asGif().load(R.raw.kangored).into((ImageView) binding.carsLoadingImage);
            ((ImageView) binding.carsLoadingImage).setVisibility(View.VISIBLE);
        }
        // Cleared before the request so the reply starts from an empty list.
        items.clear();
        // Stored before enqueue so onDestroyView can cancel the call while it is pending.
        request = SettingsApiHolder.getApi().getAnnounceCars();
        request.enqueue(new ApiCallback(11, this, car));
    }

    /**
     * Copies a trip's car, seats, itineraries and payment mode into the fields and views; a null
     * trip resets car and seats to INITIAL_VALUE and passes null itineraries to the adapter.
     */
    public void bindTrip(ApiTripRide trip) {
        this.trip = trip;
        // bind trip car
        bindCar(trip == null ? null : trip.getCar());
        final int seats;
        if (trip == null) {
            seats = INITIAL_VALUE;
        } else {
            seats = trip.getCarSeats();
        }
        bindSeats(seats);
        // The adapter exists only after onCreateView; prices are hidden for a CPS trip and shown
        // otherwise, including when there is no trip.
        if (binding != null && ((RecyclerView) binding.pricesList).getAdapter() instanceof ItineraryPriceAdapter) {
            ((ItineraryPriceAdapter) ((RecyclerView) binding.pricesList).getAdapter()).setItineraries(trip == null ? null : trip.getCarItineraries());
            ((ItineraryPriceAdapter) ((RecyclerView) binding.pricesList).getAdapter()).priceVisible = trip == null || !trip.isCPS();
        }
        // Runs after both bindCar and bindSeats so the next action reflects the trip's values.
        updateEnabledState();
        // With no trip, the payment image and text keep whatever they showed before.
        if (trip != null) {
            // CPS trips get the transfer icon and a clickable explanation; other trips get the
            // cash icon, and their click listener is set to null so a listener from an earlier CPS
            // binding does not remain.
            if (trip.isCPS()) {
                if (binding != null) {
                    ((ImageView) binding.paymentModeImage).setImageResource(R.drawable.vc_transfer);
                }
                if (content != null) {
                    if (binding != null) {
                        ((TextView) binding.paymentExplanationText).setText(content.getString("announce.payment cps info"));
                        ((TextView) binding.paymentExplanationText).setOnClickListener(new RideFragmentClickListener(this,2));
                    }
                }
            } else {
                if (binding != null) {
                    ((ImageView) binding.paymentModeImage).setImageResource(R.drawable.vc_cash);
                }
                if (content != null) {
                    if (binding != null) {
                        ((TextView) binding.paymentExplanationText).setText(content.getString("announce.payment cash info"));
                        ((TextView) binding.paymentExplanationText).setOnClickListener(null);
                    }
                }
            }
        }
    }

    /**
     * Stores the car id (INITIAL_VALUE for null) and redraws title, color circle and photo; a null
     * car empties the title, hides the circle and loads an empty string into the image view.
     */
    public void bindCar(ApiCar car) {
        final int id;
        if (car == null) {
            id = INITIAL_VALUE;
        } else {
            id = car.getId();
        }
        carId = id;
        if (binding != null) {
            ((TextView) binding.carModelText).setText(car == null ? "" : car.getTitle());
            if (car == null) {
                ((AEViewCarColorCircle) binding.carColorCircle).setVisibility(View.INVISIBLE);
            } else {
                ((AEViewCarColorCircle) binding.carColorCircle).setVisibility(View.VISIBLE);
                ((AEViewCarColorCircle) binding.carColorCircle).bindCar(car);
            }
            ((GlideRequests) Glide.with(this)).load(car == null ? "" : car.getImageUrl()).listener(new ImageCallback(this, 2)).into((ImageView) binding.carImage);
        }
    }

    /**
     * Stores the seat count, treating 0 as not chosen, and writes the label with Canadian French
     * formatting: 1 uses the singular string, 3 the plural string with 3 filled in, and -1 or 0
     * empties the label. It does not refresh the next action, so callers follow it with
     * updateEnabledState.
     */
    @SuppressLint("StringFormatInvalid")
    public void bindSeats(int seats) {
        this.seats = seats;
        if (this.seats == 0) {
            this.seats = INITIAL_VALUE;
        }
        // bind trip seats
        if (binding != null) {
            if (this.seats == INITIAL_VALUE) {
                ((TextView) binding.seatsText).setText("");
            } else {
                ((TextView) binding.seatsText).setText(String.format(Locale.CANADA_FRENCH, getString(this.seats == 1 ? R.string.announce_car_seat_singular : R.string.announce_car_seat_plural), this.seats));
            }
        }
    }

    /**
     * Turns the car field back on when the car dialog is dismissed.
     */
    @Override
    public void onDialogDismissed() {
        if (binding != null) {
            ((TextView) binding.carModelText).setEnabled(true);
        }
    }

    @Override
    public void onSeatDialogDismissed() {
        if (binding != null) {
            ((TextView) binding.seatsText).setEnabled(true);
        }
    }

    /**
     * Re-enables the seat field, stores the pick and refreshes the next action.
     */
    @Override
    public void onSeatSelected(int seats) {
        if (binding != null) {
            ((TextView) binding.seatsText).setEnabled(true);
        }
        bindSeats(seats);
        updateEnabledState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 55 is the request code onCarSelected uses to start AddCarActivity; on success the new
        // car is unwrapped from the RESULT_CAR extra and the car list is reloaded with it.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            loadPrices(Parcels.unwrap(data.getParcelableExtra("RESULT_CAR")));
        }
    }

    /**
     * Looks up the ten required children in turn. missingId always holds the id being looked up,
     * so when a lookup returns null, the exception names that first missing view.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_edit_announce_car, container, false);
        // id of the view being looked up, reported when it is missing
        int missingId = R.id.aeviewcarcolorcircle_announce_car_fragment;
        final AEViewCarColorCircle carColorCircle = (AEViewCarColorCircle) ViewFinder.findChildViewById(view, R.id.aeviewcarcolorcircle_announce_car_fragment);
        if (carColorCircle != null) {
            missingId = R.id.imageview_annouce_car_fragment_payment_mode;
            final ImageView paymentModeImage = (ImageView) ViewFinder.findChildViewById(view, R.id.imageview_annouce_car_fragment_payment_mode);
            if (paymentModeImage != null) {
                missingId = R.id.imageview_announce_car_fragment_url_holder;
                final ImageView carImage = (ImageView) ViewFinder.findChildViewById(view, R.id.imageview_announce_car_fragment_url_holder);
                if (carImage != null) {
                    missingId = R.id.linearlayout_announce_car_fragment_cars_loaded;
                    final LinearLayout carsLoadedLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearlayout_announce_car_fragment_cars_loaded);
                    if (carsLoadedLayout != null) {
                        missingId = R.id.linearlayout_Announce_car_fragment_focus;
                        final LinearLayout focusLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.linearlayout_Announce_car_fragment_focus);
                        if (focusLayout != null) {
                            missingId = R.id.progressbar_announce_car_fragment_cars_loading;
                            final ImageView carsLoadingImage = (ImageView) ViewFinder.findChildViewById(view, R.id.progressbar_announce_car_fragment_cars_loading);
                            if (carsLoadingImage != null) {
                                missingId = R.id.recyclerview_announce_car_fragment_prices;
                                final RecyclerView pricesList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerview_announce_car_fragment_prices);
                                if (pricesList != null) {
                                    missingId = R.id.textview_announce_car_fragment_model;
                                    final TextView carModelText = (TextView) ViewFinder.findChildViewById(view, R.id.textview_announce_car_fragment_model);
                                    if (carModelText != null) {
                                        missingId = R.id.textview_announce_car_fragment_payment_explcation;
                                        final TextView paymentExplanationText = (TextView) ViewFinder.findChildViewById(view, R.id.textview_announce_car_fragment_payment_explcation);
                                        if (paymentExplanationText != null) {
                                            missingId = R.id.textview_announce_car_fragment_seats;
                                            final TextView seatsText = (TextView) ViewFinder.findChildViewById(view, R.id.textview_announce_car_fragment_seats);
                                            if (seatsText != null) {
                                                binding = new AnnouncePreferencesBinding((LinearLayout) view, carColorCircle, paymentModeImage, carImage, carsLoadedLayout, focusLayout, carsLoadingImage, pricesList, carModelText, paymentExplanationText, seatsText);
                                                // Order matters here: the adapter is attached before
                                                // bindTrip so the itineraries reach it, and
                                                // loadPrices(null) then fetches the car list with no
                                                // car handed to the reply.
                                                setToolbarTitle(getString(R.string.announce_car_toolbar_title));
                                                ((LinearLayout) binding.focusLayout).requestFocus();

                                                ((RecyclerView) binding.pricesList).setLayoutManager(new LinearLayoutManager(getContext()));
                                                ((RecyclerView) binding.pricesList).setNestedScrollingEnabled(false);
                                                final ItineraryPriceAdapter adapter = new ItineraryPriceAdapter();
                                                adapter.listener = new RideFragmentCallbacks(this);
                                                ((RecyclerView) binding.pricesList).setAdapter(adapter);

                                                // Binds a trip assigned before the view existed;
                                                // with none, car and seats reset to INITIAL_VALUE.
                                                bindTrip(trip);

                                                loadPrices(null);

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
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Drops the binding so later callbacks skip view work, and cancels a pending car list call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /**
     * Runs after onCreateView has set binding, so it is not null here; attaches click listeners to
     * the car and seat fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ((TextView) binding.carModelText).setOnClickListener(new RideFragmentClickListener(this,0));
        ((TextView) binding.seatsText).setOnClickListener(new RideFragmentClickListener(this,1));
    }

    /**
     * A null car starts AddCarActivity with request code 55, whose result returns through
     * onActivityResult. Otherwise the car is bound, and a seat count above the car's capacity is
     * cleared: seats 5 with a 4-seat car resets seats to INITIAL_VALUE, disabling the next action
     * until seats are picked again. A capacity of -1 skips this check.
     */
    @Override
    public void onCarSelected(ApiCar car) {
        if (binding != null) {
            ((TextView) binding.carModelText).setEnabled(true);
        }
        if (car == null) {
            startActivityForResult(new Intent(getContext(), AddCarActivity.class), 55);
        } else {
            bindCar(car);
            if (car.getSeats() != -1) {
                if (seats > car.getSeats()) {
                    bindSeats(INITIAL_VALUE);
                }
            }
            updateEnabledState();
        }
    }
}
