/*
 * Parcels an ApiMessageAction as an identity id, then a presence flag and value for the nullable
 * code, then text, type and url. write and read must keep this order. Both take the
 * IdentityCollection of the enclosing pass, so ApiMessage$$Parcelable can nest actions in its own
 * stream. writeToParcel and CREATOR start a fresh collection when an action is parceled on its
 * own.
 */
package com.torretra.android.model.api.message;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiMessageAction$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.message.ApiMessageAction> {

    private com.torretra.android.model.api.message.ApiMessageAction apiMessageAction;

    public ApiMessageAction$$Parcelable(com.torretra.android.model.api.message.ApiMessageAction apiMessageAction) {
        this.apiMessageAction = apiMessageAction;
    }

    @Override
    public com.torretra.android.model.api.message.ApiMessageAction getParcel() {
        return apiMessageAction;
    }

    public static void write(com.torretra.android.model.api.message.ApiMessageAction object, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An action already written in this pass is emitted as its id only.
        int id = identityMap.getKey(object);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(object));
            // -1 marks a null code, 1 a present one
            if (object.code == null) {
                parcel.writeInt(-1);
            } else {
                // Example: code 404 is written as 1 then 404; a null code is written as -1 with no
                // value after it.
                parcel.writeInt(1);
                parcel.writeInt(object.code);
            }
            parcel.writeString(object.text);
            parcel.writeString(object.type);
            parcel.writeString(object.url);
        }
    }

    public static com.torretra.android.model.api.message.ApiMessageAction read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        // A known id returns the instance built earlier instead of reading fields; an id that is
        // still reserved, meaning the object is mid-build, raises the loop error.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.torretra.android.model.api.message.ApiMessageAction) identityMap.get(id);
        }
        int assignedId = identityMap.reserve();
        com.torretra.android.model.api.message.ApiMessageAction object = new com.torretra.android.model.api.message.ApiMessageAction();
        identityMap.put(assignedId, object);
        // code starts null and is only set when the flag is non-negative, matching the -1 or 1
        // marker from write.
        object.code = null;
        int codeValue = parcel.readInt();
        if (codeValue >= 0) {
            object.code = parcel.readInt();
        }
        object.text = parcel.readString();
        object.type = parcel.readString();
        object.url = parcel.readString();
        // Storing the instance under the parcel's id makes later id-only entries resolve to this
        // same object.
        identityMap.put(id, object);
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiMessageAction, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<ApiMessageAction$$Parcelable> CREATOR = new Parcelable.Creator<ApiMessageAction$$Parcelable>() {
        @Override
        public ApiMessageAction$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiMessageAction$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiMessageAction$$Parcelable[] newArray(int size) {
            return new ApiMessageAction$$Parcelable[size];
        }

    };
}
