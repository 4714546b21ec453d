/*
 * Drives the car step of an announce flow, where the user picks a car and a seat count, chooses
 * cash or transfer payment, and sets per-itinerary prices on sliders. onCreateView finds every
 * required view, builds the binding, wires the price adapter and the paired payment checkboxes,
 * applies any stored CarSelection, and then starts loading the car list. onViewCreated then
 * attaches the click listeners that open the car and seat pickers. carId and seats use -1 for
 * unset, and together they decide both isValid and the activity's next action. onDestroyView drops
 * the binding and cancels the pending car request, so most view work checks the binding for null
 * first.
 */
package announce.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.announce3.AnnounceFragment;
import app.binding.CarSelectionBinding;
import retrofit2.Call;
import app.callback.ApiCallback;
import app.glide.GlideRequests;
import app.network.SettingsApiHolder;
import views.ViewFinder;

import com.torretra.android.R;
import com.torretra.android.controller.home.pager.announce.start.car.add.AddCarActivity;
import com.torretra.android.controller.view.AEViewCarColorCircle;
import com.torretra.android.controller.view.AEViewCheckBoxSearch;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.content.AEContentDisplay;
import com.torretra.android.model.requests.RequestAnnounceSeats;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.parceler.Parcels;

public class AnnounceCarFragment extends AnnounceFragment implements SeatCountListener, CarModelListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Callback bound to this fragment. onCreateView gives the price adapter its own separate
     * instance instead of this one.
     */
    public final AnnounceCallback callback = new AnnounceCallback(this);

    /**
     * Chosen seat count, or -1 when none is chosen. showSeats maps 0 to -1, so a 0 is never
     * stored.
     */
    public int seats;
    /**
     * Pending car-list call, kept so that onDestroyView can cancel it.
     */
    public Call request;
    public CarSelectionBinding binding;
    /**
     * Cars offered in the model picker. selectCar clears the list before each reload, and the
     * model click listener searches it by id.
     */
    public final ArrayList cars = new ArrayList();
    /**
     * Last state passed to setData. onCreateView applies it again, so state set before the view
     * exists still appears on screen.
     */
    public CarSelection data;
    /**
     * Content source for the payment texts read by the checkbox listeners and the payment info
     * dialog.
     */
    public AEContentDisplay announce;
    /**
     * Id of the car on screen, or -1 when no car is shown.
     */
    public int carId;

    /**
     * Enables or disables the car, seat and price-list controls together. It does nothing when the
     * view is gone.
     */
    @Override
    public final void setInputEnabled(boolean enabled) {
        if (binding != null) {
            binding.carModel.setEnabled(enabled);
            ((TextView) binding.seatCount).setEnabled(enabled);
            ((RecyclerView) binding.recyclerView).setEnabled(enabled);
        }
    }

    /**
     * A selection is valid only when both a car and a seat count are set. For example, carId 12
     * with seats -1 is invalid.
     */
    @Override
    public final boolean isValid() {
        return carId != -1 && seats != -1;
    }

    /**
     * Applies the same rule as isValid to the activity's next action. The car and seat handlers
     * call it after they change state, and AnnounceCallback.refresh calls it too.
     */
    public final void updateSubmitState() {
        setActivityNextEnabled((carId != -1) && (seats != -1));
    }

    /**
     * Builds a map from itinerary id to the current slider value of each attached price row.
     * Without a view or a price adapter it returns an empty map.
     */
    public final HashMap getPriceMap() {
        HashMap<String, Integer> prices = new HashMap<>();
        if (binding != null && ((RecyclerView) binding.recyclerView).getAdapter() instanceof ItineraryPriceAdapter) {
            ItineraryPriceAdapter priceAdapter = (ItineraryPriceAdapter) ((RecyclerView) binding.recyclerView).getAdapter();
            for (int position = 0; position < priceAdapter.itineraries.size(); position++) {
                // Children are read by index, and getChildAt gives null past the last attached
                // row. For example, 5 itineraries with 3 rows on screen give at most 3 entries.
                View itemView = ((RecyclerView) binding.recyclerView).getChildAt(position);
                if (itemView != null) {
                    RecyclerView.ViewHolder holder = ((RecyclerView) binding.recyclerView).getChildViewHolder(itemView);
                    if (holder instanceof ItineraryPriceViewHolder) {
                        ItineraryPriceViewHolder priceHolder = (ItineraryPriceViewHolder) holder;
                        String key = priceHolder.getItineraryId();
                        // The slider's first thumb holds the row's price.
                        Integer value = Integer.valueOf(((MultiSlider) priceHolder.binding.slider).getThumb(0).getValue());
                        // A row with no valid adapter position has a null key and is left out.
                        if (key != null) {
                            prices.put(key, value);
                        }
                    }
                }
            }
        }
        return prices;
    }

    /**
     * Hides the loaded-cars block and shows an animated progress GIF in its place. It then clears
     * the list and requests the cars again, passing this fragment and the given car, which may be
     * null, to the ApiCallback.
     */
    public final void selectCar(ApiCar nullableCar) {
        if (binding != null) {
            ((LinearLayout) binding.carsLoaded).setVisibility(View.INVISIBLE);
            com.bumptech.glide.Glide.with(this).asGif().load(R.raw.kangored).into((ImageView) binding.progressImage);
            ((ImageView) binding.progressImage).setVisibility(View.VISIBLE);
        }
        cars.clear();
        // The call is kept in request so that onDestroyView can cancel it.
        this.request = SettingsApiHolder.getApi().getAnnounceCars();
        this.request.enqueue(new ApiCallback(7, this, nullableCar));
    }

    /**
     * Shows a saved selection on screen. A null selection resets to no car, three seats, no
     * itineraries and cash payment. carId and seats are set even when no view exists, so isValid
     * is correct before onCreateView runs.
     */
    public final void setData(CarSelection state) {
        data = state;
        showCar(state == null ? null : state.getCar());
        showSeats(state == null ? 3 : state.getCarSeats());

        if (binding != null && ((RecyclerView) binding.recyclerView).getAdapter() instanceof ItineraryPriceAdapter) {
            ((ItineraryPriceAdapter) ((RecyclerView) binding.recyclerView).getAdapter()).setItineraries(state != null ? state.getCarItineraries() : null);
        }

        if (binding != null) {
            // Any method other than TRANSFER, null included, selects cash. Checking one box
            // unchecks the other through CheckedChangeListener.
            if (state != null && state.getPaymentMethod() == RequestAnnounceSeats.PaymentMethod.TRANSFER) {
                ((AEViewCheckBoxSearch) binding.checkBoxTransfer).setChecked(true);
            } else {
                ((AEViewCheckBoxSearch) binding.checkBoxCash).setChecked(true);
            }
        }
        // Re-evaluated after both the car and the seat count change.
        updateSubmitState();
    }

    /**
     * Records the car id and shows the car's title, colour circle and image. A null car clears the
     * title, hides the circle and loads an empty URL. ImageCallback kind 0 then styles the image
     * holder depending on whether the load succeeds or fails.
     */
    public final void showCar(ApiCar car) {
        carId = car == null ? -1 : car.getId();
        if (binding != null) {
            String carTitle = car == null ? "" : car.getTitle();
            ((TextView) binding.carModel).setText(carTitle);
            if (car == null) {
                ((AEViewCarColorCircle) binding.carColorCircle).setVisibility(View.INVISIBLE);
            } else {
                ((AEViewCarColorCircle) binding.carColorCircle).setVisibility(View.VISIBLE);
                ((AEViewCarColorCircle) binding.carColorCircle).bindCar(car);
            }

            ((GlideRequests) com.bumptech.glide.Glide.with(this)).load(car != null ? car.getImageUrl() : "")
                    .listener(new ImageCallback(this, 0)).into((ImageView) binding.imageHolder);
        }
    }

    /**
     * Both 0 and -1 mean no seats. For example, showSeats(0) stores -1 and clears the text, while
     * showSeats(2) stores 2 and shows the plural string formatted with 2.
     */
    public final void showSeats(int count) {
        seats = count == 0 ? -1 : count;
        if (binding != null) {
            if (seats == -1) {
                ((TextView) binding.seatCount).setText("");
            } else {
                TextView seatName = ((TextView) binding.seatCount);
                // The singular string is used only for exactly one seat.
                String key = (seats == 1 ? getString(R.string.announce_car_seat_singular) : getString(R.string.announce_car_seat_plural));
                // The text is formatted with a fixed Canadian French locale, whatever the device
                // locale is.
                String formatted = String.format(Locale.CANADA_FRENCH, key, Integer.valueOf(seats));
                seatName.setText(formatted);
            }
        }
    }

    /**
     * Re-enables the model field, which the click listener disabled when it opened the picker.
     */
    @Override
    public final void onCarPickerClosed() {
        if (binding != null) {
            binding.carModel.setEnabled(true);
        }
    }

    /**
     * Re-enables the seat field, which the click listener disabled when it opened the seat picker.
     */
    @Override
    public final void onSeatPickerClosed() {
        if (binding != null) {
            ((TextView) binding.seatCount).setEnabled(true);
        }
    }

    /**
     * Re-enables the seat field, stores the choice, and refreshes the next action.
     */
    @Override
    public final void onSeatSelected(int seatCount) {
        if (binding != null) {
            ((TextView) binding.seatCount).setEnabled(true);
        }
        showSeats(seatCount);
        updateSubmitState();
    }

    /**
     * A null car means the user asked to add a new car, so the add-car screen opens with request
     * code 55. onActivityResult then reloads the list.
     */
    @Override
    public final void onCarSelected(ApiCar nullable) {
        if (binding != null) {
            binding.carModel.setEnabled(true);
        }

        if (nullable == null) {
            startActivityForResult(new Intent(getContext(), AddCarActivity.class), 55);
        } else {
            showCar(nullable);

            // Clears the seat choice when it exceeds the new car's capacity. For example, 4 seats
            // chosen for a car with 3 resets seats to -1. A car whose seat count is -1 keeps any
            // choice.
            if (nullable.getSeats() != -1 && seats > nullable.getSeats()) {
                showSeats(-1);
            }

            updateSubmitState();
        }
    }

    /**
     * Only request 55 with a RESULT_OK (-1) result reloads the car list. The new car is unwrapped
     * from the RESULT_CAR extra and passed on to the response handler.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 55 && i2 == -1) {
            selectCar((ApiCar) Parcels.unwrap(intent.getParcelableExtra("RESULT_CAR")));
        }
    }

    /**
     * Required views are looked up one at a time. The first missing view throws
     * NullPointerException naming its resource, so the binding is built only when all twelve views
     * exist.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_announce_car, container, false);

        AEViewCarColorCircle carColorCircle = ViewFinder.find(rootView, R.id.aeviewcarcolorcircle_announce_car_fragment);
        if (carColorCircle != null) {
            AEViewCheckBoxSearch checkBoxCash = ViewFinder.find(rootView, R.id.aeviewcheckboxsearch_announce_fragment_cash);
            if (checkBoxCash != null) {
                AEViewCheckBoxSearch checkBoxTransfer = ViewFinder.find(rootView, R.id.aeviewcheckboxsearch_announce_fragment_transfer);
                if (checkBoxTransfer != null) {
                    ImageView imageHolder = ViewFinder.find(rootView, R.id.imageview_announce_car_fragment_url_holder);
                    if (imageHolder != null) {
                        LinearLayout carsLoaded = ViewFinder.find(rootView, R.id.linearlayout_announce_car_fragment_cars_loaded);
                        if (carsLoaded != null) {
                            LinearLayout focusLayout = ViewFinder.find(rootView, R.id.linearlayout_Announce_car_fragment_focus);
                            if (focusLayout != null) {
                                ImageView progressImage = ViewFinder.find(rootView, R.id.progressbar_announce_car_fragment_cars_loading);
                                if (progressImage != null) {
                                    RecyclerView recyclerView = ViewFinder.find(rootView, R.id.recyclerview_announce_car_fragment_prices);
                                    if (recyclerView != null) {
                                        TextView carModel = ViewFinder.find(rootView, R.id.textview_announce_car_fragment_model);
                                        if (carModel != null) {
                                            TextView paymentExplanation = ViewFinder.find(rootView, R.id.textview_announce_car_fragment_payment_explcation);
                                            if (paymentExplanation != null) {
                                                TextView paymentMode = ViewFinder.find(rootView, R.id.textview_announce_car_fragment_payment_mode);
                                                if (paymentMode != null) {
                                                    TextView seatCount = ViewFinder.find(rootView, R.id.textview_announce_car_fragment_seats);
                                                    if (seatCount != null) {
                                                        // The inflated root must itself be a LinearLayout
                                                        // for the binding to be built.
                                                        LinearLayout linearLayout = (LinearLayout) rootView;
                                                        binding = new CarSelectionBinding(linearLayout, carColorCircle, checkBoxCash, checkBoxTransfer, imageHolder, carsLoaded, focusLayout, progressImage, recyclerView, carModel, paymentExplanation, paymentMode, seatCount);
                                                        setToolbarTitle(getString(R.string.announce_car_toolbar_title));
                                                        ((LinearLayout) binding.focusLayout).requestFocus();
                                                        getContext();
                                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                                        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                                                        ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
                                                        ItineraryPriceAdapter priceAdapter = new ItineraryPriceAdapter();
                                                        // The adapter gets its own AnnounceCallback, so its
                                                        // refresh calls reach updateSubmitState.
                                                        priceAdapter.listener = new AnnounceCallback(this);
                                                        ((RecyclerView) binding.recyclerView).setAdapter(priceAdapter);
                                                        CompoundButton checkCash = (AEViewCheckBoxSearch) binding.checkBoxCash;
                                                        CompoundButton checkTransfer = (AEViewCheckBoxSearch) binding.checkBoxTransfer;
                                                        if (checkCash != null && checkTransfer != null) {
                                                            // Each listener holds the opposite box, so checking
                                                            // one unchecks the other and switches the payment
                                                            // texts.
                                                            checkCash.setOnCheckedChangeListener(new CheckedChangeListener(0, this, checkTransfer));
                                                            checkTransfer.setOnCheckedChangeListener(new CheckedChangeListener(1, this, checkCash));
                                                        }
                                                        // setData runs after the listeners are attached, so
                                                        // a checkbox it checks also fills the payment texts.
                                                        setData(data);
                                                        // Starts the car-list load with no car preselected.
                                                        selectCar(null);
                                                        return binding.root;
                                                    }

                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textview_announce_car_fragment_seats)));
                                                }

                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textview_announce_car_fragment_payment_mode)));
                                            }

                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textview_announce_car_fragment_payment_explcation)));
                                        }

                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textview_announce_car_fragment_model)));
                                    }

                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerview_announce_car_fragment_prices)));
                                }

                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressbar_announce_car_fragment_cars_loading)));
                            }

                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linearlayout_Announce_car_fragment_focus)));
                        }

                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linearlayout_announce_car_fragment_cars_loaded)));
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageview_announce_car_fragment_url_holder)));
                }

                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.aeviewcheckboxsearch_announce_fragment_transfer)));
            }

            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.aeviewcheckboxsearch_announce_fragment_cash)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.aeviewcarcolorcircle_announce_car_fragment)));
    }

    /**
     * Clears the binding so that later callbacks see null and skip view work. It then cancels any
     * pending car request.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /**
     * Kind 0 opens the model picker and kind 1 the seat picker. binding is non-null here because
     * onCreateView either built it or threw.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        (binding.carModel).setOnClickListener(new AnnounceClickListener(this, 0));
        ((TextView) binding.seatCount).setOnClickListener(new AnnounceClickListener(this, 1));
    }
}
