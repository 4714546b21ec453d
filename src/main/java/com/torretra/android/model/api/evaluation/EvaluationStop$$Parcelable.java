/*
 * Converts an EvaluationStop to and from an Android Parcel, using Parceler's IdentityCollection so
 * that each instance is written in full only once. A repeated instance is written as its id alone.
 * write and read must follow the same field order: identity, the evaluations list (size or -1,
 * then each UserToEvaluate through its own wrapper with the same tracker), name, stopId, time,
 * then driverPunctuality by constant name. Changing the order or a field's encoding on one side
 * alone breaks parcels made with the other.
 */
package com.torretra.android.model.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EvaluationStop$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.evaluation.EvaluationStop> {

    private com.torretra.android.model.api.evaluation.EvaluationStop evaluationStop;

    public EvaluationStop$$Parcelable(com.torretra.android.model.api.evaluation.EvaluationStop stop) {
        evaluationStop = stop;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A top-level write starts a new tracker, so ids are counted from scratch for each parcel.
        write(evaluationStop, parcel, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.evaluation.EvaluationStop stop,
            Parcel parcel, int flags, IdentityCollection identityTracker) {
        // getKey gives -1 for an instance not yet written. Otherwise only its id is written, and
        // read returns the instance it already built for that id.
        int existingId = identityTracker.getKey(stop);
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // The stop is registered before its fields are written, so a nested record that refers
            // back to it is written as just an id.
            int newId = identityTracker.put(stop);
            parcel.writeInt(newId);
            if (stop.evaluations == null) {
                // -1 keeps a null list apart from an empty one, which is written as size 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(stop.evaluations.size());
                for (com.torretra.android.model.api.evaluation.UserToEvaluate userToEvaluate : stop.evaluations) {
                    // The shared tracker means a UserToEvaluate that appears in several stops is
                    // written once and read back as one object.
                    com.torretra.android.model.api.evaluation.UserToEvaluate$$Parcelable.write(userToEvaluate, parcel, flags, identityTracker);
                }
            }
            parcel.writeString(stop.name);
            // A nullable Integer is written as a flag: -1 alone for null, or 1 followed by the
            // value. For example, stopId 7 writes 1 then 7.
            if (stop.stopId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(stop.stopId);
            }
            parcel.writeString(stop.time);
            com.torretra.android.model.api.evaluation.PunctualityType driverPunctuality = stop.driverPunctuality;
            // This uses the Java constant name, such as "FIVE", not the Gson string "5". read
            // turns it back with Enum.valueOf.
            parcel.writeString(driverPunctuality == null ? null : driverPunctuality.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.torretra.android.model.api.evaluation.EvaluationStop getParcel() {
        return evaluationStop;
    }

    public static final Creator<com.torretra.android.model.api.evaluation.EvaluationStop$$Parcelable> CREATOR = new Creator<com.torretra.android.model.api.evaluation.EvaluationStop$$Parcelable>() {
        @Override
        public com.torretra.android.model.api.evaluation.EvaluationStop$$Parcelable createFromParcel(Parcel parcel) {
            // Reading also starts a new tracker, matching the fresh tracker used when writing.
            return new com.torretra.android.model.api.evaluation.EvaluationStop$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.evaluation.EvaluationStop$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.evaluation.EvaluationStop$$Parcelable[size];
        }
    };

    public static com.torretra.android.model.api.evaluation.EvaluationStop read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        // A known identity means the instance was already built earlier in this parcel.
        if (identityTracker.containsKey(identity)) {
            // An id that is still only reserved points to an object whose fields are not yet read,
            // so the reference cannot be resolved.
            if (identityTracker.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.torretra.android.model.api.evaluation.EvaluationStop) identityTracker.get(identity);
        }
        // A slot is reserved and the empty stop is bound to it before any nested reads.
        int reservation = identityTracker.reserve();
        com.torretra.android.model.api.evaluation.EvaluationStop stop = new com.torretra.android.model.api.evaluation.EvaluationStop();
        identityTracker.put(reservation, stop);
        java.util.List<com.torretra.android.model.api.evaluation.UserToEvaluate> evaluations;
        int size = parcel.readInt();
        // A negative size, as written for a null list, restores null instead of an empty list.
        if (size < 0) {
            evaluations = null;
        } else {
            // With a size of 3, exactly three UserToEvaluate records are read in order. Each one
            // may be a back-reference resolved by the tracker.
            evaluations = new java.util.ArrayList<com.torretra.android.model.api.evaluation.UserToEvaluate>(size);
            for (int i = 0; i < size; i++) {
                com.torretra.android.model.api.evaluation.UserToEvaluate userToEvaluate = com.torretra.android.model.api.evaluation.UserToEvaluate$$Parcelable.read(parcel, identityTracker);
                evaluations.add(userToEvaluate);
            }
        }
        stop.evaluations = evaluations;
        stop.name = parcel.readString();
        int stopIdFlag = parcel.readInt();
        // The value int is read only when the flag is not negative, matching the flag scheme used
        // in write.
        stop.stopId = stopIdFlag < 0 ? null : parcel.readInt();
        stop.time = parcel.readString();
        String punctualityName = parcel.readString();
        // A name that matches no constant makes Enum.valueOf throw IllegalArgumentException.
        stop.driverPunctuality = (com.torretra.android.model.api.evaluation.PunctualityType) (punctualityName == null ? null : Enum.valueOf(com.torretra.android.model.api.evaluation.PunctualityType.class, punctualityName));
        // Once every field is set, the stop is stored under the identity read from the parcel, so
        // later references to that id return this object.
        identityTracker.put(identity, stop);
        return stop;
    }
}
