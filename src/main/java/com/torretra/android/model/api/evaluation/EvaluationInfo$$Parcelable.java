/*
 * Copies an EvaluationInfo into and out of an Android Parcel. write emits an identity key,
 * reasonTitle, driverTitle, the punctuality list and driverConfirmTitle, and read consumes them in
 * exactly that order. List items go through AEPunctualityOption$$Parcelable with the same
 * IdentityCollection, so identity tracking spans the whole object and its options. Only fields
 * declared on EvaluationInfo are handled, so a subclass instance written here loses its extra
 * fields.
 */
package com.torretra.android.model.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class EvaluationInfo$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.evaluation.EvaluationInfo> {

    private com.torretra.android.model.api.evaluation.EvaluationInfo wrapped;

    public EvaluationInfo$$Parcelable(com.torretra.android.model.api.evaluation.EvaluationInfo evaluationInfo$$2) {
        wrapped = evaluationInfo$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(wrapped, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.evaluation.EvaluationInfo evaluationInfo$$4, Parcel parcel$$5, int flags, IdentityCollection identityMap) {
        int identity$$6 = identityMap.getKey(evaluationInfo$$4);
        // A repeat of an object already written in this pass writes only its key and none of its
        // fields.
        if (identity$$6 != -1) {
            parcel$$5.writeInt(identity$$6);
        } else {
            identity$$6 = identityMap.put(evaluationInfo$$4);
            parcel$$5.writeInt(identity$$6);
            parcel$$5.writeString(evaluationInfo$$4.reasonTitle);
            parcel$$5.writeString(evaluationInfo$$4.driverTitle);
            // Null is written as count -1 and an empty list as 0, which lets read restore null and
            // empty as different values.
            if (evaluationInfo$$4.punctualityOptions == null) {
                parcel$$5.writeInt(-1);
            } else {
                parcel$$5.writeInt(evaluationInfo$$4.punctualityOptions.size());
                for (com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$8 : evaluationInfo$$4.punctualityOptions) {
                    // Options share identityMap: a list [a, a] writes a in full, then only a's
                    // key, and reads back as one object listed twice.
                    AEPunctualityOption$$Parcelable.write(aEPunctualityOption$$8, parcel$$5, flags, identityMap);
                }
            }
            // Written after the list, so read must finish the loop before reading this string.
            parcel$$5.writeString(evaluationInfo$$4.driverConfirmTitle);
        }
    }

    public static final android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.EvaluationInfo$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.EvaluationInfo$$Parcelable>() {

        @Override
        public com.torretra.android.model.api.evaluation.EvaluationInfo$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new com.torretra.android.model.api.evaluation.EvaluationInfo$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.evaluation.EvaluationInfo$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.evaluation.EvaluationInfo$$Parcelable[size];
        }
    };

    public static com.torretra.android.model.api.evaluation.EvaluationInfo read(Parcel parcel$$7, IdentityCollection identityMap) {
        int identity$$8 = parcel$$7.readInt();
        if (identityMap.containsKey(identity$$8)) {
            // A reserved key not yet filled means the data loops back into an object under
            // construction; this cannot be resolved here, so it throws.
            if (identityMap.isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.api.evaluation.EvaluationInfo) identityMap.get(identity$$8);
        } else {
            // The empty object is registered before any field is read, and again under the
            // parcel's key at the end.
            int identity$$10 = identityMap.reserve();
            com.torretra.android.model.api.evaluation.EvaluationInfo evaluationInfo$$11 = new com.torretra.android.model.api.evaluation.EvaluationInfo();
            identityMap.put(identity$$10, evaluationInfo$$11);
            evaluationInfo$$11.reasonTitle = parcel$$7.readString();
            evaluationInfo$$11.driverTitle = parcel$$7.readString();
            int int$$0 = parcel$$7.readInt();
            List<com.torretra.android.model.api.evaluation.AEPunctualityOption> list$$2;
            // Any negative count, not just -1, gives a null list.
            if (int$$0 < 0) {
                list$$2 = null;
            } else {
                // The count presizes the list; each item read consumes its own key and fields from
                // the parcel in turn.
                list$$2 = new ArrayList<com.torretra.android.model.api.evaluation.AEPunctualityOption>(int$$0);
                for (int i$$1 = 0; i$$1 < int$$0; i$$1++) {
                    com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$9 = AEPunctualityOption$$Parcelable.read(parcel$$7, identityMap);
                    list$$2.add(aEPunctualityOption$$9);
                }
            }
            evaluationInfo$$11.punctualityOptions = list$$2;
            evaluationInfo$$11.driverConfirmTitle = parcel$$7.readString();
            identityMap.put(identity$$8, evaluationInfo$$11);
            return evaluationInfo$$11;
        }
    }

    @Override
    public com.torretra.android.model.api.evaluation.EvaluationInfo getParcel() {
        return wrapped;
    }
}
