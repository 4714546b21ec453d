/*
 * Shows one ride as a scrolling list of mixed rows: a status header, an optional CPS notice, the
 * stops that carry passengers with their passengers, the car, every stop, preferences, the trip
 * message and a block of action rows. setRideData flattens the ride into items, a list of Pairs
 * whose first value is an integer view type and whose second value is that row's data.
 * getItemViewType reads the type, and onCreateViewHolder turns it into a holder and layout.
 * onBindViewHolder picks its branch by holder class and casts the data to the type the producer
 * stored, so the type numbers here and in onCreateViewHolder must stay in step. Text comes from
 * the shared content object, and the first and last stop positions recorded while building are
 * read back when stop rows are bound.
 */
package app.ride;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.android.R;
import com.torretra.android.controller.view.AEViewButton;
import com.torretra.android.controller.view.AEViewLetterImage;
import com.torretra.android.model.api.general.ApiCar;
import com.torretra.android.model.api.general.ApiMember;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.torretra.android.model.api.general.preferences.Preference;
import com.torretra.android.model.api.message.ApiMessage;
import com.torretra.android.model.api.trip.ApiTripRide;
import com.torretra.android.model.api.trip.ApiTripStop;
import com.torretra.android.model.api.trip.CPSInfo;
import com.torretra.android.model.content.AEContentDisplay;
import app.binding.BookingInfoPassengerBinding;

import app.binding.AnnounceButtonViewHolder;
import ui.ViewInflater;
import app.form.currency.CurrencyUtils;
import app.prisarel.PrisaRelNavigator;
import compat.ColorResolver;
import compat.DrawableLoader;
import app.search.pickup.ActionClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * RecyclerView adapter with no typed ViewHolder; each bind branch casts both the holder and the
 * row data itself.
 */
public final class RideAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order, each a Pair of an Integer view type and that row's data, which may be
     * null (a null stop or message). Rebuilt from scratch by every setRideData call.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Position of the first stop row (type 6) in items, or -1 when there is no ride or no stops.
     * Compared with the bound position to tell the stop click listener whether the row is the
     * first stop.
     */
    public int firstStopIndex;
    /**
     * Position of the last row added by the all-stops loop. Example: departure message at 0,
     * status at 1 and three stops at 2 to 4 give a first position of 2 and a last of 4.
     */
    public int lastStopIndex;
    /**
     * Source of every localized string the rows show; this same object is also the row data of the
     * add-stop, delete-stop and cancel rows.
     */
    public AEContentDisplay content = new AEContentDisplay();
    /**
     * Ride last passed to setRideData; the status row reads this field directly instead of its own
     * row data.
     */
    public ApiTripRide trip = null;
    /**
     * Handed unchanged to the departure message holder's bind.
     */
    public PrisaRelNavigator messageBinder;
    /**
     * Read only inside setRideData, so it must be set before that call to appear as the top row; a
     * later change needs another setRideData call.
     */
    public ApiMessage departureMessage;

    /**
     * Clears and rebuilds items for the given ride, then refreshes the whole list. With a null
     * ride only the departure message row, if any, remains, and both stop positions stay -1.
     */
    public final void setRideData(ApiTripRide trip) {
        this.trip = trip;
        // Both positions start at -1 so that the first stop row found below is the one recorded.
        this.lastStopIndex = -1;
        this.firstStopIndex = -1;
        ArrayList entries = this.items;
        entries.clear();
        ApiMessage apiMessage = this.departureMessage;
        if (apiMessage != null) {
            // The departure message always comes first, ahead of the status row, and is added even
            // when there is no ride.
            entries.add(new Pair(12, apiMessage));
        }
        if (trip != null) {
            // Status header row; its holder reads this.trip rather than this row data.
            entries.add(new Pair(0, trip));
            if (trip.isCPS()) {
                entries.add(new Pair(1, trip.getCPSInfo()));
            }
            // Passenger sections are built only when the ride has at least one itinerary, though
            // the stops themselves come from getStops.
            if (trip.getItineraries().size() > 0) {
                ArrayList stopsWithPassengers = new ArrayList();
                Iterator<ApiTripStop> stopIterator = trip.getStops().iterator();
                while (stopIterator.hasNext()) {
                    ApiTripStop next = stopIterator.next();
                    // Null stops and stops with a null or empty passenger list are skipped, so
                    // only stops carrying at least one passenger get a section.
                    if (next != null && next.getPassengers() != null && next.getPassengers().size() > 0) {
                        stopsWithPassengers.add(next);
                    }
                }
                // Sorted by ApiTripStop's natural ordering. The sort acts on the separate filtered
                // list, so the order of getStops used for the route rows below is not changed
                // here.
                Collections.sort(stopsWithPassengers);
                Iterator sortedIterator = stopsWithPassengers.iterator();
                while (sortedIterator.hasNext()) {
                    ApiTripStop apiTripStop = (ApiTripStop) sortedIterator.next();
                    // Each section header (type 2) is followed directly by one passenger row (type
                    // 3) per passenger, in the stop's own order. Example: stop A with two
                    // passengers and stop B with one give types 2, 3, 3, 2, 3.
                    entries.add(new Pair(2, apiTripStop));
                    Iterator<Passenger> passengerIterator = apiTripStop.getPassengers().iterator();
                    while (passengerIterator.hasNext()) {
                        entries.add(new Pair(3, passengerIterator.next()));
                    }
                }
                // The banner closing the passenger sections appears only when at least one section
                // was added.
                if (stopsWithPassengers.size() > 0) {
                    entries.add(new Pair(4, this.content.getString("the rideshare")));
                }
            }
            if (trip.getCar() != null) {
                entries.add(new Pair(13, trip.getCar()));
            }
            // Second pass over all stops, in getStops order and including nulls, as the route
            // rows; the bind code handles a null stop.
            Iterator<ApiTripStop> allStopsIterator = trip.getStops().iterator();
            while (allStopsIterator.hasNext()) {
                entries.add(new Pair(6, allStopsIterator.next()));
                // Only the first stop row sets the start position, since -1 marks it as still
                // unset.
                if (this.firstStopIndex == -1) {
                    this.firstStopIndex = entries.size() - 1;
                }
            }
            // Taken after the loop, so it is the last stop row whenever a stop exists. With no
            // stops it is the row added just before, which is never a stop row, so no stop row
            // matches it.
            this.lastStopIndex = entries.size() - 1;
            if (trip.getPreferences() != null) {
                entries.add(new Pair(7, trip.getPreferences()));
            }
            // Always added, even when the message is null or empty. The row then shows no
            // subtitle.
            entries.add(new Pair(11, trip.getMessage()));
            // Banner heading the action rows, followed by add stop (8), the optional delete stop
            // (9) and cancel (10); all three carry the content object as data.
            entries.add(new Pair(4, this.content.getString("ride.actions")));
            entries.add(new Pair(8, this.content));
            // The delete-stop row is added only when the ride allows removing stops.
            if (trip.canDeleteStops()) {
                entries.add(new Pair(9, this.content));
            }
            entries.add(new Pair(10, this.content));
        }
        // Full refresh, since the row count and the types at each position can change between
        // rides.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The view type is the Integer that setRideData stored as the Pair's first value.
        return ((Integer) ((Pair) this.items.get(i)).first).intValue();
    }

    /**
     * Chooses the branch by the holder's class, not by the view type, and casts the row's second
     * value to the type setRideData stores for that row.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CpsConfirmViewHolder) {
            CpsConfirmViewHolder cpsConfirmViewHolder = (CpsConfirmViewHolder) viewHolder;
            CPSInfo cpsInfo = (CPSInfo) ((Pair) this.items.get(i)).second;
            AEContentDisplay cpsContent = this.content;
            TextView textView = (TextView) cpsConfirmViewHolder.binding.s;
            // The notice text comes from content; a missing string is shown as empty.
            String string = cpsContent.getString("ride.cps.notice");
            if (textView != null) {
                textView.setText(string == null ? "" : string);
            }
        } else if (viewHolder instanceof StatusViewHolder) {
            StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
            ApiTripRide apiTripRide = this.trip;
            AEContentDisplay statusContent = this.content;
            Context context = statusViewHolder.itemView.getContext();
            // Three states: null when there is no ride, which leaves every label empty, both
            // backgrounds cleared and the button without a listener; true for a closed ride; false
            // for an open one.
            Boolean closed;
            if (apiTripRide == null) {
                closed = null;
            } else {
                closed = apiTripRide.isClosed();
            }
            String statusLabel = "";
            String actionLabel = "";
            String noteLabel = "";
            Integer bottomPadding = null;
            Integer sidePadding = null;
            Integer countColor = null;
            Drawable countBackground = null;
            Drawable actionBackground = null;
            if (closed != null) {
                // A closed ride offers reopening: a filled dark-blue count circle with white
                // digits, zero bottom and side padding, and no button background, so the
                // setBackground call below clears any earlier one.
                if (closed) {
                    statusLabel = statusContent.getString("ride.closed");
                    actionLabel = statusContent.getString("ride.actions.reopen");
                    noteLabel = statusContent.getString("ride.closed note");
                    // Styling is loaded only when the holder has a context; without one the
                    // padding and colour steps below are skipped.
                    if (context != null) {
                        Object state = ColorResolver.state;
                        countBackground = DrawableLoader.load(context, R.drawable.circle_dark_blue);
                        countColor = ColorResolver.resolve(context, R.color.white);
                        sidePadding = 0;
                        bottomPadding = 0;
                    }
                } else {
                    // An open ride offers completing it, with its own button background, a
                    // blue-bordered count circle, blue digits and small paddings.
                    statusLabel = statusContent.getString("ride.open");
                    actionLabel = statusContent.getString("ride.actions.complete");
                    noteLabel = statusContent.getString("ride.actions.complete note");
                    if (context != null) {
                        Object state = ColorResolver.state;
                        actionBackground = DrawableLoader.load(context, R.drawable.button_ride_complete);
                        countBackground = DrawableLoader.load(context, R.drawable.circle_border_blue);
                        countColor = ColorResolver.resolve(context, R.color.announce_blue);
                        sidePadding = context.getResources().getDimensionPixelSize(R.dimen.Space_Small);
                        bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.Space_Small_Half);
                    }
                }
            }
            TextView statusView = (TextView) statusViewHolder.binding.s;
            if (statusView != null) {
                statusView.setText(statusLabel == null ? "" : statusLabel);
            }
            if (bottomPadding != null) {
                TextView paddedView = (TextView) statusViewHolder.binding.s;
                // Only the bottom padding changes; start, top and end keep their current values.
                paddedView.setPaddingRelative(paddedView.getPaddingStart(), paddedView.getPaddingTop(), paddedView.getPaddingEnd(), bottomPadding.intValue());
            }
            Button actionButton = (Button) statusViewHolder.binding.o;
            if (actionButton != null) {
                actionButton.setText(actionLabel == null ? "" : actionLabel);
            }
            // Called even with null, so a holder reused from an open ride loses the
            // complete-button background.
            actionButton.setBackground(actionBackground);
            if (sidePadding != null) {
                actionButton.setPaddingRelative(sidePadding.intValue(), actionButton.getPaddingTop(), sidePadding.intValue(), actionButton.getPaddingBottom());
            }
            if (closed == null) {
                actionButton.setOnClickListener(null);
            } else {
                // The listener captures the closed state at bind time, so it acts on the state the
                // row shows.
                actionButton.setOnClickListener(new ActionClickListener(8, statusViewHolder, closed));
            }
            // No ride counts as zero passengers.
            int passengerCount = apiTripRide == null ? 0 : apiTripRide.getPassengerCount();
            TextView countView = (TextView) statusViewHolder.binding.q;
            countView.setBackground(countBackground);
            if (countColor != null) {
                countView.setTextColor(countColor.intValue());
            }
            countView.setText(Integer.toString(passengerCount));
            // Auto-sizes the count between 12 and 28 in steps of 2, unit 2 being scaled pixels
            // (TypedValue.COMPLEX_UNIT_SP). From API 27 the compat helper is used; on older
            // versions only views implementing AutoSizeableTextView are configured.
            if (Build.VERSION.SDK_INT >= 27) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(countView, 12, 28, 2, 2);
            } else if (countView instanceof AutoSizeableTextView) {
                ((AutoSizeableTextView) countView).setAutoSizeTextTypeUniformWithConfiguration(12, 28, 2, 2);
            }
            TextView passengersLabel = (TextView) statusViewHolder.binding.m;
            // Zero uses a dedicated string instead of the plural, and without a context the label
            // is blanked. Example: a count of 3 picks the plural quantity for 3.
            if (context == null) {
                passengersLabel.setText("");
            } else if (passengerCount == 0) {
                passengersLabel.setText(R.string.ride_passengers_none);
            } else {
                passengersLabel.setText(context.getResources().getQuantityString(R.plurals.ride_passengers, passengerCount));
            }
            TextView noteView = (TextView) statusViewHolder.binding.r;
            if (noteView != null) {
                noteView.setText(noteLabel == null ? "" : noteLabel);
            }
        } else if (viewHolder instanceof PassengerViewHolder) {
            PassengerViewHolder passengerViewHolder = (PassengerViewHolder) viewHolder;
            // Type 2 rows hold the ApiTripStop heading a passenger section; only its time and name
            // are shown, blank when the stop or the value is null.
            ApiTripStop apiTripStop = (ApiTripStop) ((Pair) this.items.get(i)).second;
            androidx.appcompat.app.TwoViewBinding itineraryBinding = passengerViewHolder.binding;
            TextView timeView = (TextView) itineraryBinding.o;
            String time = apiTripStop == null ? "" : apiTripStop.getTime();
            if (timeView != null) {
                timeView.setText(time == null ? "" : time);
            }
            TextView nameView = (TextView) itineraryBinding.n;
            String name = apiTripStop == null ? "" : apiTripStop.getName();
            if (nameView != null) {
                nameView.setText(name == null ? "" : name);
            }
        } else if (viewHolder instanceof BoundViewHolder) {
            BoundViewHolder boundViewHolder = (BoundViewHolder) viewHolder;
            Passenger passenger = (Passenger) ((Pair) this.items.get(i)).second;
            AEContentDisplay passengerContent = this.content;
            // The letter avatar uses the member's preferred-name initial when a member exists,
            // otherwise the passenger's whole name, or empty with no passenger.
            ApiMember member = passenger == null ? null : passenger.getMember();
            String initial = member != null ? member.getPreferredNameInitial() : passenger == null ? "" : passenger.getName();
            BookingInfoPassengerBinding passengerBinding = boundViewHolder.binding;
            AEViewButton passengerButton = (AEViewButton) passengerBinding.n;
            // Each avatar update is skipped when the button has no inner binding.
            if (passengerButton.binding != null) {
                ((AEViewLetterImage) passengerButton.binding.contentContainer).showIconOrLetter(R.drawable.circle_border_blue, initial);
            }
            // A passenger without a member gets an empty image URL.
            String profileImageUrl = member == null ? "" : member.getProfileImageUrl();
            if (passengerButton.binding != null) {
                ((AEViewLetterImage) passengerButton.binding.contentContainer).setImageUrl(profileImageUrl, false);
            }
            String name = passenger == null ? "" : passenger.getName();
            // For a friend whose name was provided, the note is appended in parentheses when
            // CurrencyUtils.isEmpty reports it non-empty. Example: name Sam with note cousin shows
            // "Sam (cousin)"; for other passengers the note goes to the bottom line instead.
            if (passenger != null && passenger.isFriend() && passenger.isNameProvided()) {
                StringBuilder nameBuilder = ViewInflater.startBuilder(name);
                nameBuilder.append(!CurrencyUtils.isEmpty(passenger.getNote()) ? " (" + passenger.getNote() + ")" : "");
                name = nameBuilder.toString();
            }
            passengerButton.setTextTop(name);
            String itinerary = passenger == null ? "" : passenger.getItinerary();
            // A positive reservation price prefixes the itinerary as the formatted price, then " -
            // ", then the itinerary; zero or a negative price leaves the itinerary alone.
            if (passenger != null && passenger.getReservationPrice() > 0) {
                itinerary = CurrencyUtils.formatCurrency(passenger.getReservationPrice()) + " - " + itinerary;
            }
            passengerButton.setTextMiddle(itinerary);
            // Friends get an empty bottom line, since their note, when shown, is already part of
            // the name.
            passengerButton.setTextBottom(passenger != null && !passenger.isFriend() ? passenger.getNote() : "");
            // Only passengers linked to a member are clickable; the others have listener and
            // clickable flag cleared so a recycled row keeps no earlier target.
            if (passenger != null && member != null) {
                passengerButton.setOnClickListener(new app.prisarel.ActionClickListener(boundViewHolder, passenger, passengerContent, 2));
                passengerButton.setClickable(true);
            } else {
                passengerButton.setOnClickListener(null);
                passengerButton.setClickable(false);
            }
        } else if (viewHolder instanceof BannerViewHolder) {
            // Type 4 data is the banner's already resolved heading string.
            String bannerText = (String) ((Pair) this.items.get(i)).second;
            ((BannerViewHolder) viewHolder).binding.textView.setText(bannerText);
        } else if (viewHolder instanceof StopViewHolder) {
            StopViewHolder stopViewHolder = (StopViewHolder) viewHolder;
            ApiTripStop stop = (ApiTripStop) ((Pair) this.items.get(i)).second;
            // Compared with the positions recorded in setRideData; these flags go to the click
            // listener.
            boolean isFirstStop = i == this.firstStopIndex;
            boolean isLastStop = i == this.lastStopIndex;
            AnnounceButtonViewHolder stopBinding = stopViewHolder.binding;
            // Stops where isPick is true, isDrop is false, or the stop is null get the blue circle
            // centered (gravity 17 is Gravity.CENTER) over a transparent ALPHA_8 layer the size of
            // the white circle, so the layered icon takes the white icon's size. Only a stop with
            // isDrop true and isPick false shows the white circle itself.
            if (stop == null || !stop.isDrop() || stop.isPick()) {
                Bitmap circleBitmap = BitmapFactory.decodeResource(stopViewHolder.itemView.getResources(), R.drawable.news_circle_blue);
                Bitmap sizeBitmap = BitmapFactory.decodeResource(stopViewHolder.itemView.getResources(), R.drawable.news_circle_white);
                Bitmap blankBitmap = Bitmap.createBitmap(sizeBitmap.getWidth(), sizeBitmap.getHeight(), Bitmap.Config.ALPHA_8);
                BitmapDrawable circleDrawable = new BitmapDrawable(stopViewHolder.itemView.getResources(), circleBitmap);
                circleDrawable.setGravity(17);
                stopBinding.announceButton.setImageDrawable(new LayerDrawable(new Drawable[]{new BitmapDrawable(stopViewHolder.itemView.getResources(), blankBitmap), circleDrawable}));
            } else {
                stopBinding.announceButton.setImageIcon(R.drawable.news_circle_white);
            }
            stopBinding.announceButton.setTextTitle(stop == null ? "" : stop.getTimeWithShortName());
            stopBinding.announceButton.setTextSubtitle(stop == null ? "" : stop.getName());
            stopBinding.announceButton.setTextSubsubtitle(stop != null ? stop.getDetail() : "");
            // A null stop has its listener removed, but its clickable flag is left as it was.
            if (stop == null) {
                stopBinding.announceButton.setOnClickListener(null);
            } else {
                stopBinding.announceButton.setOnClickListener(new StopClickListener(stopViewHolder, isFirstStop, isLastStop, stop));
                stopBinding.announceButton.setClickable(true);
            }
        } else if (viewHolder instanceof PreferencesViewHolder) {
            PreferencesViewHolder preferencesViewHolder = (PreferencesViewHolder) viewHolder;
            ApiPreferences apiPreferences = (ApiPreferences) ((Pair) this.items.get(i)).second;
            AEContentDisplay preferencesContent = this.content;
            AnnounceButtonViewHolder preferencesBinding = preferencesViewHolder.binding;
            preferencesBinding.announceButton.setTextTitle(preferencesContent.getString("announce.preferences"));
            // Without preferences the icon list and listener are cleared, so a recycled row shows
            // neither.
            if (apiPreferences == null) {
                preferencesBinding.announceButton.setIconList(null);
                preferencesBinding.announceButton.setOnClickListener(null);
            } else {
                // Looked up by fixed keys; bag size, pets and smoking add an icon whenever
                // present, while the two racks add one only when their boolean value is true.
                Preference bagSize = apiPreferences.getPreference("bagSize");
                Preference pets = apiPreferences.getPreference("pets");
                Preference smoke = apiPreferences.getPreference("smoke");
                Preference bikeRack = apiPreferences.getPreference("bikeRack");
                Preference skiRack = apiPreferences.getPreference("skiRack");
                ArrayList<Integer> icons = new ArrayList<>();
                if (bagSize != null) {
                    ViewInflater.addIcon(bagSize, icons);
                }
                if (pets != null) {
                    ViewInflater.addIcon(pets, icons);
                }
                if (smoke != null) {
                    ViewInflater.addIcon(smoke, icons);
                }
                if (bikeRack != null && bikeRack.getValueBoolean() != null && bikeRack.getValueBoolean().booleanValue()) {
                    ViewInflater.addIcon(bikeRack, icons);
                }
                if (skiRack != null && skiRack.getValueBoolean() != null && skiRack.getValueBoolean().booleanValue()) {
                    ViewInflater.addIcon(skiRack, icons);
                }
                // Reversed after collection, so the list given to the button runs from ski rack
                // back to bag size.
                Collections.reverse(icons);
                preferencesBinding.announceButton.setIconList(icons);
                // Each action row hands its holder and its own integer code to RideClickHandler: 0
                // add stop, 2 cancel, 3 delete stop, 4 car, 5 message and 6 preferences.
                preferencesBinding.announceButton.setOnClickListener(new RideClickHandler(preferencesViewHolder, 6));
                preferencesBinding.announceButton.setClickable(true);
            }
        } else if (viewHolder instanceof AddStopViewHolder) {
            AddStopViewHolder addStopViewHolder = (AddStopViewHolder) viewHolder;
            AEContentDisplay addStopContent = (AEContentDisplay) ((Pair) this.items.get(i)).second;
            AnnounceButtonViewHolder addStopBinding = addStopViewHolder.binding;
            // Only this action branch checks for a missing binding; with none the row stays
            // unbound.
            if (addStopBinding != null) {
                addStopBinding.announceButton.setTextTitle(addStopContent.getString("ride.actions.add city"));
                addStopBinding.announceButton.setTextSubtitle(addStopContent.getString("ride.actions.add city note"));
                addStopBinding.announceButton.setOnClickListener(new RideClickHandler(addStopViewHolder, 0));
                addStopBinding.announceButton.setClickable(true);
            }
        } else if (viewHolder instanceof CancelViewHolder) {
            CancelViewHolder cancelViewHolder = (CancelViewHolder) viewHolder;
            AEContentDisplay cancelContent = (AEContentDisplay) ((Pair) this.items.get(i)).second;
            AnnounceButtonViewHolder cancelBinding = cancelViewHolder.binding;
            cancelBinding.announceButton.setTextTitle(cancelContent.getString("ride.action.cancel heading"));
            cancelBinding.announceButton.setTextSubtitle(cancelContent.getString("ride.action.cancel note"));
            cancelBinding.announceButton.setOnClickListener(new RideClickHandler(cancelViewHolder, 2));
            cancelBinding.announceButton.setClickable(true);
        } else if (viewHolder instanceof DeleteStopViewHolder) {
            DeleteStopViewHolder deleteStopViewHolder = (DeleteStopViewHolder) viewHolder;
            AEContentDisplay deleteStopContent = (AEContentDisplay) ((Pair) this.items.get(i)).second;
            AnnounceButtonViewHolder deleteStopBinding = deleteStopViewHolder.binding;
            deleteStopBinding.announceButton.setTextTitle(deleteStopContent.getString("announce.delete intermediary city title"));
            deleteStopBinding.announceButton.setTextSubtitle(deleteStopContent.getString("announce.delete intermediary city note"));
            deleteStopBinding.announceButton.setOnClickListener(new RideClickHandler(deleteStopViewHolder, 3));
            deleteStopBinding.announceButton.setClickable(true);
        } else if (viewHolder instanceof app.prisarel.MessageViewHolder) {
            ((app.prisarel.MessageViewHolder) viewHolder).bind((ApiMessage) ((Pair) this.items.get(i)).second, this.messageBinder, true);
        } else if (viewHolder instanceof EditCarViewHolder) {
            EditCarViewHolder editCarViewHolder = (EditCarViewHolder) viewHolder;
            // The car row's data is trip.getCar(), which setRideData adds only when it is
            // non-null.
            ApiCar apiCar = (ApiCar) ((Pair) this.items.get(i)).second;
            AEContentDisplay carContent = this.content;
            AnnounceButtonViewHolder carBinding = editCarViewHolder.binding;
            // Title from content; subtitle and third line are the car's title and registration,
            // blank without a car.
            carBinding.announceButton.setTextTitle(carContent.getString("ride.seats and price"));
            carBinding.announceButton.setTextSubtitle(apiCar == null ? "" : apiCar.getTitle());
            carBinding.announceButton.setTextSubsubtitle(apiCar != null ? apiCar.getRegistration() : "");
            carBinding.announceButton.setOnClickListener(new RideClickHandler(editCarViewHolder, 4));
            carBinding.announceButton.setClickable(true);
        } else if (viewHolder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
            String message = (String) ((Pair) this.items.get(i)).second;
            AnnounceButtonViewHolder messageBinding = messageViewHolder.binding;
            // A non-empty message is the subtitle. Otherwise the subtitle is cleared, so a row
            // bound again shows no earlier message.
            if (message != null && !message.isEmpty()) {
                messageBinding.announceButton.setTextSubtitle(message);
            } else {
                messageBinding.announceButton.setTextSubtitle("");
            }
            messageBinding.announceButton.setOnClickListener(new RideClickHandler(messageViewHolder, 5));
            messageBinding.announceButton.setClickable(true);
        }
    }

    /**
     * Maps each view type produced by setRideData to its holder and layout. Type 0, and any type
     * not listed here, falls through to the status holder at the end.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new CpsConfirmViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_section_cps_info, viewGroup, false));
        }
        if (i == 2) {
            return new PassengerViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_section_itinerary, viewGroup, false));
        }
        if (i == 3) {
            return new BoundViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_booking_info_passenger, viewGroup, false));
        }
        if (i == 4) {
            return new BannerViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_banner, viewGroup, false));
        }
        if (i == 6) {
            return new StopViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_stop, viewGroup, false));
        }
        if (i == 7) {
            return new PreferencesViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_preferences, viewGroup, false));
        }
        if (i == 8) {
            return new AddStopViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_add_stop, viewGroup, false));
        }
        if (i == 10) {
            return new CancelViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_cancel, viewGroup, false));
        }
        if (i == 9) {
            return new DeleteStopViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_delete_stop, viewGroup, false));
        }
        if (i == 11) {
            return new MessageViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_message, viewGroup, false));
        }
        if (i == 12) {
            return new app.prisarel.MessageViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_my_departure_message, viewGroup, false));
        }
        if (i == 13) {
            return new EditCarViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_edit_car_and_price, viewGroup, false));
        }
        return new StatusViewHolder(ViewInflater.inflate(viewGroup, R.layout.viewholder_ride_status, viewGroup, false));
    }
}
