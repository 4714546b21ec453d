/*
 * Drives one RecyclerView whose row kind is fixed at construction by viewType: 0
 * transnational-condition checkboxes, 1 place-autocomplete predictions, 2 ride stops, 3 stops that
 * may be deletable, 4 credit products, 5 and 6 evaluation stops, and any other value phone
 * numbers. The two Object fields hold that kind's row list and, for types 1 to 3 and the phone
 * constructor, the callback handed to new view holders; type 5 keeps its list in auxiliary
 * instead. getItemCount, onCreateViewHolder and onBindViewHolder each switch on viewType and cast
 * those fields, so the fields must already hold the matching types before RecyclerView asks for
 * rows. setItems and replaceItems swap the list and refresh all rows.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.TwoViewBinding;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.model.api.cart.CreditProduct;
import com.torretra.android.model.api.cart.transnational.ApiTransnationalCondition;
import com.torretra.android.model.api.evaluation.EvaluationStop;
import com.torretra.android.model.api.trip.ApiTripStop;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import compat.ColorResolver;

import app.announce2.StopCardBinding;
import app.announce2.DeletableStopViewHolder;
import app.announce2.DeletableStopCallbacks;

import app.binding.PropertyBuilder;
import app.binding.TwoTextBinding;
import app.binding.AnnounceButtonViewHolder;

import app.ride.PhoneViewHolder;
import app.ride.RidePhoneListener;

import announce.ui.CheckedChangeListener;

import app.search.pickup.ActionClickListener;
import app.search.pickup.PickupPointViewHolder;
import app.search.pickup.PickupPointListener;

import app.ui.holder.SearchItemHolder;
import app.ui.holder.RideStopListener;

import booking.BookingCreditViewHolder;

import evaluation.EvaluationStopsViewHolder;
import evaluation.EvaluationStopsAltViewHolder;

import ui.ViewInflater;

import java.util.ArrayList;
import java.util.List;

// viewType selects which kind of row this adapter shows; data and auxiliary hold that kind's list or callback
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the listener cast in onCreateViewHolder for types 1 to 3, the RidePhoneListener from
     * the phone constructor, and the row list itself for type 5.
     */
    public Object auxiliary;
    /** Type 0: the screen told when a transnational condition is checked. */
    public Object listener;
    /**
     * Row list for every type except 5; its element type follows viewType, and only type 1
     * tolerates null here, counting it as zero rows.
     */
    public Object data;
    /**
     * Fixed for the adapter's life, so one instance never mixes row kinds; the per-row itemType
     * passed to onCreateViewHolder is ignored.
     */
    public final int viewType;

    /**
     * Creates the backing list the chosen type reads: type 5 gets an empty list in auxiliary and
     * leaves data null, type 6 gets empty lists in both fields, and every other type gets an empty
     * list in data, with auxiliary left for a callback to be assigned afterwards.
     */
    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 0:
                this.data = new ArrayList();
                break;
            case 1:
                this.data = new ArrayList();
                break;
            case 2:
                this.data = new ArrayList();
                break;
            case 3:
                this.data = new ArrayList();
                break;
            case 4:
                this.data = new ArrayList();
                this.auxiliary = null;
                break;
            case 5:
                this.auxiliary = new ArrayList();
                break;
            case 6:
                this.data = new ArrayList();
                this.auxiliary = new ArrayList();
                break;
            default:
                this.data = new ArrayList();
                break;
        }
    }

    /**
     * Phone-number rows (type 7): the caller's list becomes data by reference, so later edits to
     * it appear once the adapter is notified, and the listener sits in auxiliary.
     */
    public MultiTypeAdapter(ArrayList<String> arrayList, RidePhoneListener ridePhoneListener) {
        this.viewType = 7;
        this.data = arrayList;
        this.auxiliary = ridePhoneListener;
    }

    /**
     * Type 0 copies the given items into its own list, treating null as empty, so the caller's
     * list can change afterwards without altering the rows; every other type adopts the passed
     * list reference itself, null included. Either way all rows are rebound via
     * notifyDataSetChanged.
     */
    public final void setItems(ArrayList arrayList) {
        switch (this.viewType) {
            case 0:
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                ((ArrayList) this.data).clear();
                ((ArrayList) this.data).addAll(arrayList);
                notifyDataSetChanged();
                return;
            case 1:
            default:
                this.data = arrayList;
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.data).size();
            case 1:
                List list = (List) this.data;
                // Type 1 is checked for null because setItems and replaceItems store the passed
                // reference as is; e.g. replaceItems(null) then shows zero rows.
                if (list == null) {
                    return 0;
                }
                return list.size();
            case 2:
                return ((ArrayList) this.data).size();
            case 3:
                return ((ArrayList) this.data).size();
            case 4:
                return ((List) this.data).size();
            case 5:
                // Type 5 counts auxiliary, where its constructor put the list.
                return ((List) this.auxiliary).size();
            case 6:
                return ((List) this.data).size();
            default:
                return ((ArrayList) this.data).size();
        }
    }

    /**
     * Inflates the layout for this adapter's single row kind and wraps it in its holder; types 0
     * and 4 to 7 give the holder this adapter, while types 1 to 3 pass auxiliary cast to their
     * listener type, so an object of the wrong type there throws ClassCastException when the first
     * row is created.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        switch (this.viewType) {
            case 0:
                View viewInflate = ViewInflater.inflate(viewGroup, R.layout.viewholder_transnational_condition, viewGroup, false);
                TransnationalConditionViewHolder transnationalConditionViewHolder = new TransnationalConditionViewHolder(this, viewInflate);
                return transnationalConditionViewHolder;
            case 1:
                View viewInflate2 = ViewInflater.inflate(viewGroup, R.layout.viewholder_search_pickup_point, viewGroup, false);
                PickupPointViewHolder pickupPointViewHolder = new PickupPointViewHolder(viewInflate2);
                pickupPointViewHolder.listener = (PickupPointListener) this.auxiliary;
                return pickupPointViewHolder;
            case 2:
                View viewInflate3 = ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_stop, viewGroup, false);
                SearchItemHolder searchItemHolder = new SearchItemHolder(viewInflate3, (RideStopListener) this.auxiliary);
                return searchItemHolder;
            case 3:
                View viewInflate4 = ViewInflater.inflate(viewGroup, R.layout.viewholder_deletable_stop, viewGroup, false);
                return new DeletableStopViewHolder(viewInflate4, (DeletableStopCallbacks) this.auxiliary);
            case 4:
                View viewInflate5 = ViewInflater.inflate(viewGroup, R.layout.viewholder_booking_credit, viewGroup, false);
                BookingCreditViewHolder bookingCreditViewHolder = new BookingCreditViewHolder(this, viewInflate5);
                return bookingCreditViewHolder;
            case 5:
                View viewInflate6 = ViewInflater.inflate(viewGroup, R.layout.viewholder_evaluation_stops, viewGroup, false);
                return new EvaluationStopsViewHolder(this, viewInflate6, viewGroup.getContext());
            case 6:
                // Types 5 and 6 inflate the same evaluation layout and differ only in holder class
                // and in which field holds their list.
                View viewInflate7 = ViewInflater.inflate(viewGroup, R.layout.viewholder_evaluation_stops, viewGroup, false);
                return new EvaluationStopsAltViewHolder(this, viewInflate7, viewGroup.getContext());
            default:
                PhoneViewHolder phoneViewHolder = new PhoneViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_phone, viewGroup, false));
                return phoneViewHolder;
        }
    }

    /**
     * Looks up the item at position in the type's list and fills a possibly recycled holder, so
     * most branches reset listeners, text and visibility left by the row the holder showed before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                TransnationalConditionViewHolder transnationalConditionViewHolder = (TransnationalConditionViewHolder) holder;
                ApiTransnationalCondition apiTransnationalCondition = (ApiTransnationalCondition) ((ArrayList) this.data).get(position);
                // The checkbox listener is cleared before setChecked so that restoring this row's
                // status does not fire the listener of the previous row; a new listener is
                // attached only for a non-null condition, so a null entry shows blank text,
                // unchecked, with no callback.
                TwoViewBinding conditionBinding = transnationalConditionViewHolder.binding;
                ((TextView) conditionBinding.o).setText(apiTransnationalCondition != null ? apiTransnationalCondition.getDescription() : "");
                ((AppCompatCheckBox) conditionBinding.n).setOnCheckedChangeListener(null);
                ((AppCompatCheckBox) conditionBinding.n).setChecked(apiTransnationalCondition != null && apiTransnationalCondition.getStatus());
                if (apiTransnationalCondition != null) {
                    ((AppCompatCheckBox) conditionBinding.n).setOnCheckedChangeListener(new CheckedChangeListener(2, transnationalConditionViewHolder, apiTransnationalCondition));
                    break;
                }
                break;
            case 1:
                PickupPointViewHolder pickupPointViewHolder = (PickupPointViewHolder) holder;
                AutocompletePrediction autocompletePrediction = (AutocompletePrediction) ((List) this.data).get(position);
                TwoTextBinding twoTextBinding = pickupPointViewHolder.binding;
                twoTextBinding.titleView.setText(autocompletePrediction == null ? "" : autocompletePrediction.getPrimaryText(null).toString());
                twoTextBinding.messageView.setText(autocompletePrediction != null ? autocompletePrediction.getSecondaryText(null).toString() : "");
                // A null prediction gets blank text and no click listener, so a tap cannot act on
                // the prediction a recycled row showed before.
                if (autocompletePrediction == null) {
                    pickupPointViewHolder.itemView.setOnClickListener(null);
                } else {
                    pickupPointViewHolder.itemView.setOnClickListener(new ActionClickListener(0, pickupPointViewHolder, autocompletePrediction));
                }
                break;
            case 2:
                SearchItemHolder searchItemHolder = (SearchItemHolder) holder;
                ApiTripStop apiTripStop = (ApiTripStop) ((ArrayList) this.data).get(position);
                AnnounceButtonViewHolder binding = searchItemHolder.binding;
                BitmapDrawable bitmapDrawable = null;
                // Only a drop-only stop (drop and not pick) gets round_accent_icon directly; a
                // stop that is both pick and drop, a pick stop, or a null entry gets the layered
                // accent instead.
                if (apiTripStop == null || !apiTripStop.isDrop() || apiTripStop.isPick()) {
                    // Centre the accent icon on a transparent layer sized like the drop icon
                    Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(searchItemHolder.itemView.getResources(), R.drawable.round_accent);
                    Bitmap bitmapDecodeResource2 = BitmapFactory.decodeResource(searchItemHolder.itemView.getResources(), R.drawable.round_accent_icon);
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeResource2.getWidth(), bitmapDecodeResource2.getHeight(), Bitmap.Config.ALPHA_8);
                    BitmapDrawable bitmapDrawable2 = new BitmapDrawable(searchItemHolder.itemView.getResources(), bitmapDecodeResource);
                    // Gravity 17 is Gravity.CENTER, so the accent bitmap is drawn at its own size
                    // in the middle of the layer bounds rather than stretched to fill them.
                    bitmapDrawable2.setGravity(17);
                    BitmapDrawable bitmapDrawable3 = new BitmapDrawable(searchItemHolder.itemView.getResources(), bitmapCreateBitmap);
                    bitmapDrawable = bitmapDrawable2;
                    binding.announceButton.setImageDrawable(new LayerDrawable(new Drawable[]{bitmapDrawable3, bitmapDrawable}));
                } else {
                    binding.announceButton.setImageIcon(R.drawable.round_accent_icon);
                }
                binding.announceButton.setTextTitle(apiTripStop == null ? "" : apiTripStop.getTimeWithShortName());
                binding.announceButton.setTextSubtitle(apiTripStop == null ? "" : apiTripStop.getName());
                binding.announceButton.setTextSubsubtitle(apiTripStop != null ? apiTripStop.getDetail() : "");
                // Only a real stop gets a click listener and is made clickable; a null entry has
                // its listener cleared so it cannot report a stale stop.
                if (apiTripStop == null) {
                    binding.announceButton.setOnClickListener(null);
                } else {
                    binding.announceButton.setOnClickListener(new ActionClickListener(3, searchItemHolder, apiTripStop));
                    binding.announceButton.setClickable(true);
                }
                break;
            case 3:
                DeletableStopViewHolder deletableStopViewHolder = (DeletableStopViewHolder) holder;
                ApiTripStop apiTripStop2 = (ApiTripStop) ((ArrayList) this.data).get(position);
                // Set even when null, replacing the stop the recycled holder kept from its
                // previous row.
                deletableStopViewHolder.stop = apiTripStop2;
                PropertyBuilder binding2 = deletableStopViewHolder.binding;
                ((ImageButton) binding2.secondary).setEnabled(false);
                // The side button starts disabled on every bind and is enabled only for a
                // deletable stop, which shows the add image; other stops show a blue-tinted
                // marker, round_accent_icon for drop-only stops and round_accent otherwise.
                // getIsDeletable() is unboxed, so a non-null stop must carry a non-null flag.
                if (apiTripStop2 == null || !apiTripStop2.getIsDeletable().booleanValue()) {
                    if (apiTripStop2 == null || !apiTripStop2.isDrop() || apiTripStop2.isPick()) {
                        ((ImageButton) binding2.secondary).setImageResource(R.drawable.round_accent);
                        ((ImageButton) binding2.secondary).setColorFilter(ColorResolver.resolve(deletableStopViewHolder.itemView.getContext(), R.color.announce_blue), PorterDuff.Mode.SRC_IN);
                    } else {
                        ((ImageButton) binding2.secondary).setImageResource(R.drawable.round_accent_icon);
                        ((ImageButton) binding2.secondary).setColorFilter(ColorResolver.resolve(deletableStopViewHolder.itemView.getContext(), R.color.announce_blue), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    ((ImageButton) binding2.secondary).setEnabled(true);
                    ((ImageButton) binding2.secondary).setImageResource(R.drawable.task_white_add_no_bg_24_24);
                }
                ((TextView) binding2.extra).setText(apiTripStop2 == null ? "" : apiTripStop2.getTimeWithShortName());
                ((TextView) binding2.quaternary).setText(apiTripStop2 == null ? "" : apiTripStop2.getName());
                ((TextView) binding2.tertiary).setText(apiTripStop2 == null ? "" : apiTripStop2.getDetail());
                if (apiTripStop2 != null) {
                    // Non-deletable stops are drawn at 0.3 opacity and deletable ones at full
                    // opacity, e.g. a row of two removable stops around a fixed one shows the
                    // middle one faded.
                    deletableStopViewHolder.itemView.setAlpha((float) (apiTripStop2.getIsDeletable().booleanValue() ? 1.0d : 0.3d));
                }
                break;
            case 4:
                BookingCreditViewHolder bookingCreditViewHolder = (BookingCreditViewHolder) holder;
                CreditProduct creditProduct = (CreditProduct) ((List) this.data).get(position);
                // A null product leaves the holder's views untouched; a non-null one gets a click
                // listener tied to that product.
                if (creditProduct != null) {
                    StopCardBinding binding3 = bookingCreditViewHolder.binding;
                    ((FrameLayout) binding3.rootFrame).setOnClickListener(new ActionClickListener(5, bookingCreditViewHolder, creditProduct));
                    ((TextView) binding3.creditTitle).setText(creditProduct.title);
                    ((TextView) binding3.creditAmount).setText(creditProduct.getPriceShortFormatted());
                    // Each description is hidden when null or empty and made visible again
                    // otherwise, since a recycled holder may have hidden it for an earlier
                    // product.
                    if (creditProduct.productDescription == null || creditProduct.productDescription.isEmpty()) {
                        ((TextView) binding3.productDescription).setVisibility(View.GONE);
                    } else {
                        ((TextView) binding3.productDescription).setVisibility(View.VISIBLE);
                        ((TextView) binding3.productDescription).setText(creditProduct.productDescription);
                    }
                    if (creditProduct.discountDescription == null || creditProduct.discountDescription.isEmpty()) {
                        ((TextView) binding3.discountDescription).setVisibility(View.GONE);
                    } else {
                        ((TextView) binding3.discountDescription).setVisibility(View.VISIBLE);
                        ((TextView) binding3.discountDescription).setText(creditProduct.discountDescription);
                    }
                    break;
                }
                break;
            // Type 5 reads its stops from auxiliary; the holder's bind receives the stop at
            // position together with the total number of stops.
            case 5:
                ((EvaluationStopsViewHolder) holder).bind((EvaluationStop) ((List) this.auxiliary).get(position), ((List) this.auxiliary).size());
                break;
            // Type 6 uses the alternate holder and reads its stops from data.
            case 6:
                ((EvaluationStopsAltViewHolder) holder).bind((EvaluationStop) ((List) this.data).get(position), ((List) this.data).size());
                break;
            // Any other type, including the phone constructor's 7, records the string on the
            // holder as phoneNumber and shows it.
            default:
                PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
                String str = (String) ((ArrayList) this.data).get(position);
                phoneViewHolder.phoneNumber = str;
                phoneViewHolder.phoneText.setText(str);
                break;
        }
    }

    /**
     * Type 1 adopts the given list reference, null included; every other type empties its data
     * list in place and copies the new items, so null leaves it empty and the caller's list stays
     * separate from the rows.
     */
    public final void replaceItems(List list) {
        int type = this.viewType;
        if (type == 1) {
            this.data = list;
            notifyDataSetChanged();
        } else {
            ((List) this.data).clear();
            if (list != null) {
                ((List) this.data).addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sets only viewType, leaving data and auxiliary null and never reading discriminator; for
     * types other than 1 a list must be stored, e.g. through setItems, before getItemCount runs.
     */
    public MultiTypeAdapter(int viewType, int discriminator) {
        this.viewType = viewType;
    }
}
