/*
 * Writes an ApiMessage into an Android Parcel and rebuilds it from one. write and read must keep
 * the same order: an identity id, then level, header, the lines list and the actions list, each
 * list as a size followed by its elements, or -1 for null. An IdentityCollection shared across one
 * write or read pass lets an object seen twice be stored once and referred to by id. Actions go
 * through ApiMessageAction$$Parcelable with that same collection, so their ids share one numbering
 * with the message. writeToParcel and CREATOR each start a fresh collection per top-level call.
 */
package com.torretra.android.model.api.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiMessage$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.message.ApiMessage> {

    private com.torretra.android.model.api.message.ApiMessage apiMessage;

    public ApiMessage$$Parcelable(com.torretra.android.model.api.message.ApiMessage apiMessage) {
        this.apiMessage = apiMessage;
    }

    @Override
    public com.torretra.android.model.api.message.ApiMessage getParcel() {
        return apiMessage;
    }

    public static void write(com.torretra.android.model.api.message.ApiMessage object, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; an object already written
        // goes out as its id alone, with no fields after it.
        int id = identityMap.getKey(object);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns the next id, and the reader relies on that id coming first to decide
            // whether fields follow it.
            parcel.writeInt(identityMap.put(object));
            parcel.writeString(object.level);
            parcel.writeString(object.header);
            // -1 marks a null list
            if (object.lines == null) {
                parcel.writeInt(-1);
            } else {
                // Example: lines ["a","b"] goes out as 2, "a", "b"; an empty list goes out as 0
                // and comes back empty rather than null.
                parcel.writeInt(object.lines.size());
                for (java.lang.String element : object.lines) {
                    parcel.writeString(element);
                }
            }
            if (object.actions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.actions.size());
                for (com.torretra.android.model.api.message.ApiMessageAction element1 : object.actions) {
                    // Passing the same identityMap keeps action ids in the same numbering as the
                    // message's own id.
                    com.torretra.android.model.api.message.ApiMessageAction$$Parcelable.write(element1, parcel, flags, identityMap);
                }
            }
        }
    }

    public static com.torretra.android.model.api.message.ApiMessage read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        // A known id means this object was already built in the pass, so it is returned without
        // reading fields; this matches the id-only branch of write.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.torretra.android.model.api.message.ApiMessage) identityMap.get(id);
        }
        // The new instance is put under a reserved id before its fields are read, so nested reads
        // in the same pass can detect it.
        int assignedId = identityMap.reserve();
        com.torretra.android.model.api.message.ApiMessage apiMessage = new com.torretra.android.model.api.message.ApiMessage();
        identityMap.put(assignedId, apiMessage);
        apiMessage.level = parcel.readString();
        apiMessage.header = parcel.readString();
        ArrayList<String> lines = null;
        int linesSize = parcel.readInt();
        // A negative size is the null marker and leaves the field null.
        if (linesSize >= 0) {
            lines = new ArrayList<String>(linesSize);
            for (int i = 0; i < linesSize; i++) {
                lines.add(parcel.readString());
            }
        }
        apiMessage.lines = lines;
        ArrayList<com.torretra.android.model.api.message.ApiMessageAction> actions = null;
        int actionsSize = parcel.readInt();
        if (actionsSize >= 0) {
            actions = new ArrayList<com.torretra.android.model.api.message.ApiMessageAction>(actionsSize);
            for (int i = 0; i < actionsSize; i++) {
                actions.add(com.torretra.android.model.api.message.ApiMessageAction$$Parcelable.read(parcel, identityMap));
            }
        }
        apiMessage.actions = actions;
        // Storing the instance under the id read from the parcel lets later id-only entries
        // resolve to this same object.
        identityMap.put(id, apiMessage);
        return apiMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(apiMessage, parcel, flags, new IdentityCollection());
    }

    public static final Parcelable.Creator<ApiMessage$$Parcelable> CREATOR = new Parcelable.Creator<ApiMessage$$Parcelable>() {
        @Override
        public ApiMessage$$Parcelable createFromParcel(Parcel parcel) {
            return new ApiMessage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ApiMessage$$Parcelable[] newArray(int size) {
            return new ApiMessage$$Parcelable[size];
        }

    };
}
