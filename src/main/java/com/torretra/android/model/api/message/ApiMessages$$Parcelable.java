/*
 * Parcels an ApiMessages list using the same identity scheme as the other wrappers. Only the
 * identity id is written and no list elements follow it. read builds a new empty ApiMessages, so
 * the list's count and contents are not part of this parcel format.
 */
package com.torretra.android.model.api.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiMessages$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.message.ApiMessages> {

    private com.torretra.android.model.api.message.ApiMessages apiMessages;

    public ApiMessages$$Parcelable(com.torretra.android.model.api.message.ApiMessages apiMessages) {
        this.apiMessages = apiMessages;
    }

    @Override
    public com.torretra.android.model.api.message.ApiMessages getParcel() {
        return apiMessages;
    }

    public static void write(com.torretra.android.model.api.message.ApiMessages object, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance seen before in the pass is written as its id alone; a new one gets its id
        // from put; nothing else is written in either case.
        int id = identityMap.getKey(object);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(object));
        }
    }

    public static com.torretra.android.model.api.message.ApiMessages read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        // A known id returns the earlier instance; a reserved id whose object is still being built
        // raises the loop error.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.torretra.android.model.api.message.ApiMessages) identityMap.get(id);
        }
        int assignedId = identityMap.reserve();
        // The result is always empty, since write puts no elements in the stream.
        com.torretra.android.model.api.message.ApiMessages messages = new com.torretra.android.model.api.message.ApiMessages();
        identityMap.put(assignedId, messages);
        identityMap.put(id, messages);
        return messages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh collection, so ids begin anew for each parcel.
        write(apiMessages, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<ApiMessages$$Parcelable> CREATOR = new Parcelable.Creator<ApiMessages$$Parcelable>() {
        @Override
        public ApiMessages$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiMessages$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiMessages$$Parcelable[] newArray(int size) {
            return new ApiMessages$$Parcelable[size];
        }

    };
}
