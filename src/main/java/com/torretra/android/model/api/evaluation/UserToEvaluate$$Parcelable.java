/*
 * Converts a UserToEvaluate to and from an Android Parcel, using Parceler's IdentityCollection. A
 * repeated instance is written as its id alone, and read returns the object already built for that
 * id. The field order is fixed on both sides: identity, the punctuality option (through
 * AEPunctualityOption$$Parcelable with the same tracker), evaluatedId, reservationId, punctuality
 * by constant name, imageUrl, name, isDriver, courtesy, then userId. Nullable numbers and booleans
 * use a -1 flag for null. Otherwise a 1 flag is followed by the value, so write and read must
 * change together.
 */
package com.torretra.android.model.api.evaluation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserToEvaluate$$Parcelable implements Parcelable, ParcelWrapper<com.torretra.android.model.api.evaluation.UserToEvaluate> {

    private com.torretra.android.model.api.evaluation.UserToEvaluate userToEvaluate;

    public UserToEvaluate$$Parcelable(com.torretra.android.model.api.evaluation.UserToEvaluate evaluate) {
        userToEvaluate = evaluate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new tracker, so ids are counted from scratch for each
        // parcel.
        write(userToEvaluate, parcel, flags, new IdentityCollection());
    }

    public static void write(com.torretra.android.model.api.evaluation.UserToEvaluate evaluate,
            Parcel parcel, int flags, IdentityCollection identityTracker) {
        // -1 means this user has not been written yet in this parcel. Otherwise only the id is
        // written.
        int existingId = identityTracker.getKey(evaluate);
        if (existingId != -1) {
            parcel.writeInt(existingId);
        } else {
            // The user is registered before its fields, so a nested option that refers back to it
            // is written as just an id.
            int newId = identityTracker.put(evaluate);
            parcel.writeInt(newId);
            // The option is written first and with the shared tracker, so one option object used
            // by several users goes into the parcel once.
            com.torretra.android.model.api.evaluation.AEPunctualityOption$$Parcelable.write(evaluate.evaluationPunctualityOptions, parcel, flags, identityTracker);
            java.lang.Integer evaluatedId = evaluate.evaluatedId;
            // For example, evaluatedId 42 writes 1 then 42, while null writes only -1.
            if (evaluatedId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(evaluatedId);
            }
            java.lang.Integer reservationId = evaluate.reservationId;
            if (reservationId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(reservationId);
            }
            com.torretra.android.model.api.evaluation.PunctualityType punctuality = evaluate.punctuality;
            // Writes the Java constant name, not the Gson string, because read restores it with
            // Enum.valueOf.
            parcel.writeString(punctuality == null ? null : punctuality.name());
            parcel.writeString(evaluate.imageUrl);
            parcel.writeString(evaluate.name);
            java.lang.Boolean isDriver = evaluate.isDriver;
            if (isDriver == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                // The boolean becomes 1 or 0 after the presence flag.
                parcel.writeInt(isDriver ? 1 : 0);
            }
            java.lang.Integer courtesy = evaluate.courtesy;
            if (courtesy == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(courtesy);
            }
            // userId uses the same flag scheme. It is written last, so read must also read it
            // last.
            java.lang.Integer userId = evaluate.userId;
            if (userId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(userId);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.torretra.android.model.api.evaluation.UserToEvaluate getParcel() {
        return userToEvaluate;
    }

    public static final Creator<com.torretra.android.model.api.evaluation.UserToEvaluate$$Parcelable> CREATOR = new Creator<com.torretra.android.model.api.evaluation.UserToEvaluate$$Parcelable>() {
        @Override
        public com.torretra.android.model.api.evaluation.UserToEvaluate$$Parcelable createFromParcel(Parcel parcel) {
            // Reading starts a new tracker, matching write.
            return new com.torretra.android.model.api.evaluation.UserToEvaluate$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.torretra.android.model.api.evaluation.UserToEvaluate$$Parcelable[] newArray(int size) {
            return new com.torretra.android.model.api.evaluation.UserToEvaluate$$Parcelable[size];
        }
    };

    public static com.torretra.android.model.api.evaluation.UserToEvaluate read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        // A known identity returns the instance already built instead of reading the fields again.
        if (identityTracker.containsKey(identity)) {
            // An id that is still only reserved points to an object whose fields are not yet read,
            // so the reference cannot be resolved.
            if (identityTracker.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (com.torretra.android.model.api.evaluation.UserToEvaluate) identityTracker.get(identity);
        }
        // A slot is reserved and the new user is bound to it before the nested option is read.
        int reservation = identityTracker.reserve();
        com.torretra.android.model.api.evaluation.UserToEvaluate evaluate = new com.torretra.android.model.api.evaluation.UserToEvaluate();
        identityTracker.put(reservation, evaluate);
        // The option must be read in the same position it was written, ahead of all the scalar
        // fields.
        evaluate.evaluationPunctualityOptions = com.torretra.android.model.api.evaluation.AEPunctualityOption$$Parcelable.read(parcel, identityTracker);
        int evaluatedIdFlag = parcel.readInt();
        // The value int is read only when the flag is not negative.
        evaluate.evaluatedId = evaluatedIdFlag < 0 ? null : parcel.readInt();
        int reservationIdFlag = parcel.readInt();
        evaluate.reservationId = reservationIdFlag < 0 ? null : parcel.readInt();
        String punctualityName = parcel.readString();
        // A null name gives a null punctuality. An unknown name makes Enum.valueOf throw
        // IllegalArgumentException.
        evaluate.punctuality = (com.torretra.android.model.api.evaluation.PunctualityType) (punctualityName == null ? null : Enum.valueOf(com.torretra.android.model.api.evaluation.PunctualityType.class, punctualityName));
        evaluate.imageUrl = parcel.readString();
        evaluate.name = parcel.readString();
        int isDriverFlag = parcel.readInt();
        // After a non-negative flag, 1 gives true and any other value gives false.
        evaluate.isDriver = isDriverFlag < 0 ? null : parcel.readInt() == 1;
        int courtesyFlag = parcel.readInt();
        evaluate.courtesy = courtesyFlag < 0 ? null : parcel.readInt();
        int userIdFlag = parcel.readInt();
        evaluate.userId = userIdFlag < 0 ? null : parcel.readInt();
        // Once every field is set, the user is stored under the identity read from the parcel.
        identityTracker.put(identity, evaluate);
        return evaluate;
    }
}
