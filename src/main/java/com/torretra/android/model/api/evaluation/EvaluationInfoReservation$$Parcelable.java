/*
 * Copies an EvaluationInfoReservation into and out of an Android Parcel. write emits an identity
 * key, the reasonOptions list, reasonTitle, driverTitle, the punctualityOptions list and
 * driverConfirmTitle, and read consumes them in that same order, so the subclass field leads and
 * the inherited ones follow. Reason and punctuality items go through their own wrappers' static
 * write and read with the one shared IdentityCollection, so repeated instances anywhere in the
 * graph are written once and restored as one object.
 */
package com.torretra.android.model.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;

public class EvaluationInfoReservation$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.evaluation.EvaluationInfoReservation> {

    private com.torretra.android.model.api.evaluation.EvaluationInfoReservation wrapped;

    public EvaluationInfoReservation$$Parcelable(com.torretra.android.model.api.evaluation.EvaluationInfoReservation evaluationInfoReservation$$2) {
        wrapped = evaluationInfoReservation$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(wrapped, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.evaluation.EvaluationInfoReservation evaluationInfoReservation$$4, Parcel parcel$$5, int flags, IdentityCollection identityMap) {
        int identity$$6 = identityMap.getKey(evaluationInfoReservation$$4);
        // An object already written in this pass is emitted as its key alone, with no fields.
        if (identity$$6 != -1) {
            parcel$$5.writeInt(identity$$6);
        } else {
            identity$$6 = identityMap.put(evaluationInfoReservation$$4);
            parcel$$5.writeInt(identity$$6);
            // -1 stands for a null reasonOptions list; 0 for an empty one.
            if (evaluationInfoReservation$$4.reasonOptions == null) {
                parcel$$5.writeInt(-1);
            } else {
                parcel$$5.writeInt(evaluationInfoReservation$$4.reasonOptions.size());
                for (com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete aEReasonReservationIncomplete$$8 : evaluationInfoReservation$$4.reasonOptions) {
                    // Each reason is written with the shared identityMap, so a reason repeated in
                    // the list costs only its key after the first time.
                    AEReasonReservationIncomplete$$Parcelable.write(aEReasonReservationIncomplete$$8, parcel$$5, flags, identityMap);
                }
            }
            // The titles come after the reason list, so read cannot reach them until every reason
            // has been read.
            parcel$$5.writeString(evaluationInfoReservation$$4.reasonTitle);
            parcel$$5.writeString(evaluationInfoReservation$$4.driverTitle);
            // Same count encoding as the reason list: -1 for null, otherwise the size.
            if (evaluationInfoReservation$$4.punctualityOptions == null) {
                parcel$$5.writeInt(-1);
            } else {
                parcel$$5.writeInt(evaluationInfoReservation$$4.punctualityOptions.size());
                for (com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$9 : evaluationInfoReservation$$4.punctualityOptions) {
                    AEPunctualityOption$$Parcelable.write(aEPunctualityOption$$9, parcel$$5, flags, identityMap);
                }
            }
            // Last field; adding or moving a field here needs the same change in read.
            parcel$$5.writeString(evaluationInfoReservation$$4.driverConfirmTitle);
        }
    }

    public static final android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable>() {

        @Override
        public com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.evaluation.EvaluationInfoReservation$$Parcelable[size];
        }
    };

    public static com.torretra.android.model.api.evaluation.EvaluationInfoReservation read(Parcel parcel$$7, IdentityCollection identityMap) {
        int identity$$8 = parcel$$7.readInt();
        if (identityMap.containsKey(identity$$8)) {
            // A key still reserved means a cycle back into an object not yet built, which stops
            // reading with an exception.
            if (identityMap.isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.torretra.android.model.api.evaluation.EvaluationInfoReservation) identityMap.get(identity$$8);
        } else {
            // Registers the blank object first so its identity slot is held while nested reasons
            // and options are read, then registers it under the parcel's key at the end.
            int identity$$10 = identityMap.reserve();
            com.torretra.android.model.api.evaluation.EvaluationInfoReservation evaluationInfoReservation$$11 = new com.torretra.android.model.api.evaluation.EvaluationInfoReservation();
            identityMap.put(identity$$10, evaluationInfoReservation$$11);
            int int$$0 = parcel$$7.readInt();
            List<com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete> list$$2;
            // A negative count restores null; 0 gives an empty list.
            if (int$$0 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete>(int$$0);
                for (int i$$1 = 0; i$$1 < int$$0; i$$1++) {
                    // Reads each reason's key and fields in turn; a key already seen returns the
                    // earlier instance.
                    com.torretra.android.model.api.evaluation.AEReasonReservationIncomplete aEReasonReservationIncomplete$$9 = AEReasonReservationIncomplete$$Parcelable.read(parcel$$7, identityMap);
                    list$$2.add(aEReasonReservationIncomplete$$9);
                }
            }
            evaluationInfoReservation$$11.reasonOptions = list$$2;
            evaluationInfoReservation$$11.reasonTitle = parcel$$7.readString();
            evaluationInfoReservation$$11.driverTitle = parcel$$7.readString();
            // Second count prefix, for the punctuality list, read only after both titles.
            int int$$3 = parcel$$7.readInt();
            List<com.torretra.android.model.api.evaluation.AEPunctualityOption> list$$5;
            if (int$$3 < 0) {
                list$$5 = null;
            } else {
                list$$5 = new ArrayList<com.torretra.android.model.api.evaluation.AEPunctualityOption>(int$$3);
                for (int i$$4 = 0; i$$4 < int$$3; i$$4++) {
                    // Options read with the same identityMap resolve repeats across this object's
                    // graph.
                    com.torretra.android.model.api.evaluation.AEPunctualityOption aEPunctualityOption$$10 = AEPunctualityOption$$Parcelable.read(parcel$$7, identityMap);
                    list$$5.add(aEPunctualityOption$$10);
                }
            }
            evaluationInfoReservation$$11.punctualityOptions = list$$5;
            evaluationInfoReservation$$11.driverConfirmTitle = parcel$$7.readString();
            identityMap.put(identity$$8, evaluationInfoReservation$$11);
            return evaluationInfoReservation$$11;
        }
    }

    @Override
    public com.torretra.android.model.api.evaluation.EvaluationInfoReservation getParcel() {
        return wrapped;
    }
}
