/*
 * Parcels an ApiCart with its user, reservations, products, preauthorization flag and bill. The
 * user, each reservation and each product are handed to their own wrappers with the same
 * IdentityCollection. write and read walk the fields in one fixed order, so any field that is
 * added or moved has to change in both together. The map lets an object referenced twice,
 * including the cart itself, be written once and read back as the same instance.
 */
package com.torretra.android.model.api.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.torretra.android.model.api.trip.ApiTripReservation;
import com.torretra.android.model.api.trip.ApiTripReservation$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ApiCart. A list writes its size (-1 for null) then each item; a Boolean
 * writes -1 for null, or 1 then 1/0. The bill's fields follow the cart's, in ApiCartBill's order.
 */
public class ApiCart$$Parcelable implements Parcelable, ParcelWrapper<ApiCart> {

    private ApiCart apiCart;

    public ApiCart$$Parcelable(ApiCart apiCart) {
        this.apiCart = apiCart;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiCart, parcel, flags, new IdentityCollection());
    }

    public static void write(ApiCart cart, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A cart already written in this parcel is written as its key only and nothing else.
        int identity = identityMap.getKey(cart);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next key; the fields follow it, starting with the user.
        parcel.writeInt(identityMap.put(cart));
        ApiCartUser$$Parcelable.write(cart.user, parcel, flags, identityMap);
        if (cart.reservations == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(cart.reservations.size());
            for (ApiTripReservation reservation : cart.reservations) {
                ApiTripReservation$$Parcelable.write(reservation, parcel, flags, identityMap);
            }
        }
        if (cart.products == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(cart.products.size());
            for (ApiCartProduct product : cart.products) {
                ApiCartProduct$$Parcelable.write(product, parcel, flags, identityMap);
            }
        }
        writeBoolean(cart.hasPreauthorizations, parcel);
        ApiCartBill bill = cart.bill;
        // The bill has no identity key of its own, only a -1/1 presence marker, so two carts
        // sharing one bill are read back with separate copies.
        parcel.writeInt(bill == null ? -1 : 1);
        if (bill != null) {
            parcel.writeString(bill.subTotalFormatted);
            parcel.writeString(bill.tpsFormatted);
            parcel.writeString(bill.tvqFormatted);
            parcel.writeString(bill.totalFormatted);
            parcel.writeString(bill.totalPreauthorizationsFormatted);
            writeBoolean(bill.hasBilling, parcel);
        }
    }

    private static void writeBoolean(Boolean value, Parcel parcel) {
        if (value == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value ? 1 : 0);
        }
    }

    private static Boolean readBoolean(Parcel parcel) {
        // The second readInt runs only when the first is not negative. For example, Boolean.FALSE
        // written as 1,0 reads back as false, and null written as -1 reads one int and gives null.
        return parcel.readInt() < 0 ? null : parcel.readInt() == 1;
    }

    public static ApiCart read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ApiCart) identityMap.get(identity);
        }
        // The cart is registered under a reserved key before its fields are read, so a nested
        // object that points back to this cart resolves to this instance instead of tripping the
        // loop check.
        int reservation = identityMap.reserve();
        ApiCart cart = new ApiCart();
        identityMap.put(reservation, cart);
        cart.user = ApiCartUser$$Parcelable.read(parcel, identityMap);
        int size = parcel.readInt();
        // A size of -1 leaves the field unassigned, while 0 gives an empty list; a size of 2 reads
        // the next two reservations.
        if (size >= 0) {
            cart.reservations = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                cart.reservations.add(ApiTripReservation$$Parcelable.read(parcel, identityMap));
            }
        }
        size = parcel.readInt();
        if (size >= 0) {
            cart.products = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                cart.products.add(ApiCartProduct$$Parcelable.read(parcel, identityMap));
            }
        }
        cart.hasPreauthorizations = readBoolean(parcel);
        // Mirrors the bill marker written above, and reads the bill's fields in the same order
        // they were written.
        if (parcel.readInt() >= 0) {
            ApiCartBill bill = new ApiCartBill();
            bill.subTotalFormatted = parcel.readString();
            bill.tpsFormatted = parcel.readString();
            bill.tvqFormatted = parcel.readString();
            bill.totalFormatted = parcel.readString();
            bill.totalPreauthorizationsFormatted = parcel.readString();
            bill.hasBilling = readBoolean(parcel);
            cart.bill = bill;
        }
        // The finished cart is also stored under the identity read from the parcel, which is the
        // key that later references use.
        identityMap.put(identity, cart);
        return cart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ApiCart getParcel() {
        return apiCart;
    }

    public static final Parcelable.Creator<ApiCart$$Parcelable> CREATOR = new Parcelable.Creator<ApiCart$$Parcelable>() {
        @Override
        public ApiCart$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read uses a new map, matching the fresh map that writeToParcel uses.
            return new ApiCart$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiCart$$Parcelable[] newArray(int size) {
            return new ApiCart$$Parcelable[size];
        }
    };
}
