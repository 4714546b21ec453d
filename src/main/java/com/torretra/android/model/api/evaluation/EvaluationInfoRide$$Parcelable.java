/*
 * Copies an EvaluationInfoRide into and out of an Android Parcel. write emits an identity key,
 * confirmPresence, reasonTitle, driverTitle, the punctuality list and driverConfirmTitle, and read
 * consumes them in that same order. Punctuality items are handled by
 * AEPunctualityOption$$Parcelable with the same IdentityCollection, so a shared option instance is
 * written once and read back as a single object; writeToParcel and CREATOR each start a fresh
 * collection.
 */
package com.torretra.android.model.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class EvaluationInfoRide$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.evaluation.EvaluationInfoRide> {

    private com.torretra.android.model.api.evaluation.EvaluationInfoRide wrapped;

    public EvaluationInfoRide$$Parcelable(com.torretra.android.model.api.evaluation.EvaluationInfoRide evaluationInfoRide$$2) {
        wrapped = evaluationInfoRide$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(wrapped, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.evaluation.EvaluationInfoRide evaluationInfoRide$$4, Parcel parcel$$5, int flags, IdentityCollection identityMap) {
        int identity$$6 = identityMap.getKey(evaluationInfoRide$$4);
        // Any value other than -1 means this ride info was already written in this pass, so only
        // the key is repeated.
        if (identity$$6 != -1) {
            parcel$$5.writeInt(identity$$6);
        } else {
            identity$$6 = identityMap.put(evaluationInfoRide$$4);
            parcel$$5.writeInt(identity$$6);
            // confirmPresence comes first, ahead of the inherited fields, and read expects it
            // there.
            parcel$$5.writeString(evaluationInfoRide$$4.confirmPresence);
            parcel$$5.writeString(evaluationInfoRide$$4.reasonTitle);
            parcel$$5.writeString(evaluationInfoRide$$4.driverTitle);
            // Writes -1 for a null list, so it reads back as null rather than empty.
            if (evaluationInfoRide$$4.punctualityOptions == null) {
                parcel$$5.writeInt(-1);
            } else {
                parcel$$5.writeInt(evaluationInfoRide$$4.punctualityOptions.size());
                for (com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$8 : evaluationInfoRide$$4.punctualityOptions) {
                    // Each option shares identityMap, so a list [a, b, a] writes a, b, then a's
                    // key only.
                    AEPunctualityOption$$Parcelable.write(aEPunctualityOption$$8, parcel$$5, flags, identityMap);
                }
            }
            // Final field; write and read must change together to stay aligned.
            parcel$$5.writeString(evaluationInfoRide$$4.driverConfirmTitle);
        }
    }

    public static final android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.EvaluationInfoRide$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.EvaluationInfoRide$$Parcelable>() {

        @Override
        public com.torretra.android.model.api.evaluation.EvaluationInfoRide$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new com.torretra.android.model.api.evaluation.EvaluationInfoRide$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.evaluation.EvaluationInfoRide$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.evaluation.EvaluationInfoRide$$Parcelable[size];
        }
    };

    public static com.torretra.android.model.api.evaluation.EvaluationInfoRide read(Parcel parcel$$7, IdentityCollection identityMap) {
        int identity$$8 = parcel$$7.readInt();
        if (identityMap.containsKey(identity$$8)) {
            // Finding a key reserved but unfilled means the data points back into an object still
            // being built, so reading throws.
            if (identityMap.isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.api.evaluation.EvaluationInfoRide) identityMap.get(identity$$8);
        } else {
            // The new instance holds its reserved slot while fields are read, and is stored under
            // the parcel's key once complete.
            int identity$$10 = identityMap.reserve();
            com.torretra.android.model.api.evaluation.EvaluationInfoRide evaluationInfoRide$$11 = new com.torretra.android.model.api.evaluation.EvaluationInfoRide();
            identityMap.put(identity$$10, evaluationInfoRide$$11);
            evaluationInfoRide$$11.confirmPresence = parcel$$7.readString();
            evaluationInfoRide$$11.reasonTitle = parcel$$7.readString();
            evaluationInfoRide$$11.driverTitle = parcel$$7.readString();
            int int$$0 = parcel$$7.readInt();
            List<com.torretra.android.model.api.evaluation.AEPunctualityOption> list$$2;
            // Any negative count yields null; 0 yields an empty list.
            if (int$$0 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<com.torretra.android.model.api.evaluation.AEPunctualityOption>(int$$0);
                for (int i$$1 = 0; i$$1 < int$$0; i$$1++) {
                    // For a list written as [a, b, a], the third read returns the same instance as
                    // the first.
                    com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$9 = AEPunctualityOption$$Parcelable.read(parcel$$7, identityMap);
                    list$$2.add(aEPunctualityOption$$9);
                }
            }
            evaluationInfoRide$$11.punctualityOptions = list$$2;
            // Read only after the whole list, matching where write placed it.
            evaluationInfoRide$$11.driverConfirmTitle = parcel$$7.readString();
            identityMap.put(identity$$8, evaluationInfoRide$$11);
            return evaluationInfoRide$$11;
        }
    }

    @Override
    public com.torretra.android.model.api.evaluation.EvaluationInfoRide getParcel() {
        return wrapped;
    }
}
