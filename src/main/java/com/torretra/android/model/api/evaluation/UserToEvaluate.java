/*
 * One person to evaluate at a stop. It can be built from a Passenger, from an ApiEvaluationDriver,
 * or from raw values. Punctuality is kept twice: the AEPunctualityOption object, and its key
 * copied into the "punctuality" field that is sent to the backend. The constructors and
 * setEvaluationPunctualityOptions copy the key whenever the option is not null. Fields without
 * @SerializedName use their Java names as JSON keys. UserToEvaluate$$Parcelable reads and writes
 * these fields directly, so it skips the setters.
 */
package com.torretra.android.model.api.evaluation;

import android.content.Context;

import com.torretra.android.R;
import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.api.general.passengers.Passenger;
import com.torretra.android.model.api.trip.ApiEvaluationDriver;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class UserToEvaluate extends AEBaseSerializer {
	Integer userId;
	String name;
	String imageUrl;
	/**
	 * Defaults to false. Only the driver constructor sets it to true.
	 */
	Boolean isDriver = false;
	AEPunctualityOption evaluationPunctualityOptions;
	@SerializedName("courtesy")
    Integer courtesy = 0;
	@SerializedName("evaluated")
    Integer evaluatedId;
	@SerializedName("reservationId")
    Integer reservationId;

    //variable to send backend with the AEPunctualityOption
	@SerializedName("punctuality")
	PunctualityType punctuality;

	public UserToEvaluate() {
	}

	/**
	 * Unboxes the Integer, so a null courtesy throws a NullPointerException.
	 */
	public int getCourtesy() {
		return courtesy;
	}

	/**
	 * Unboxes the Integer. The driver and raw-value constructors never set evaluatedId, so calling
	 * this after them throws a NullPointerException unless the setter ran first.
	 */
	public int getEvaluatedId() {
		return evaluatedId;
	}

    /**
     * A user can be evaluated only if they are not the driver and their option type is not ABSENT.
     * A null option or a null isDriver throws a NullPointerException.
     */
    public boolean isEvaluable() {
        return !isDriver() && getEvaluationPunctualityOptions().getType() != PunctualityType.ABSENT;
    }

    public void setCourtesy(int courtesy) {
		this.courtesy = courtesy;
	}

	public void setEvaluatedId(int evaluatedId) {
		this.evaluatedId = evaluatedId;
	}

	/**
	 * A null option clears the object but keeps the previous punctuality value.
	 */
	public void setEvaluationPunctualityOptions(AEPunctualityOption evaluationPunctualityOptions) {
		this.evaluationPunctualityOptions = evaluationPunctualityOptions;
		if(evaluationPunctualityOptions != null)
		punctuality = evaluationPunctualityOptions.key;
	}

	public UserToEvaluate(int userId, String name, String imageUrl, AEPunctualityOption evaluationPunctualityOptions) {
		this.userId = userId;
		this.name = name;
		this.imageUrl = imageUrl;
		this.evaluationPunctualityOptions = evaluationPunctualityOptions;
		if(evaluationPunctualityOptions != null)
			punctuality = evaluationPunctualityOptions.key;

	}

	/**
	 * The evaluated id comes from the passenger's reservedBy, not from a user id, so userId stays
	 * null. The image is null when the passenger has no member.
	 */
	public UserToEvaluate(Passenger passenger, AEPunctualityOption evaluationPunctualityOptions){
		this.name = passenger.getName();
		this.imageUrl = passenger.getMember() == null? null : passenger.getMember().getProfileImageUrl();
		this.isDriver = false;
		this.evaluatedId = passenger.getReservedBy();
		this.reservationId = passenger.getReservationId();

		this.evaluationPunctualityOptions = evaluationPunctualityOptions;
		if(evaluationPunctualityOptions != null)
			punctuality = evaluationPunctualityOptions.key;
	}

	/**
	 * The display name is the first name, a space and a localized string. evaluatedId and
	 * reservationId stay null.
	 */
	public UserToEvaluate(ApiEvaluationDriver driver, AEPunctualityOption evaluationPunctualityOptions, Context context){
		this.userId = driver.getUserId();
		this.name = driver.getFirstName() + " " + context.getString(R.string.evaluation_you);
		this.imageUrl = driver.getProfileImageUrl();
		this.isDriver = true;

		this.evaluationPunctualityOptions = evaluationPunctualityOptions;
		if(evaluationPunctualityOptions != null)
			punctuality = evaluationPunctualityOptions.key;
	}

	/**
	 * May be null. Only the Passenger constructor and a parcel read set it.
	 */
	public Integer geReservationId(){
		return reservationId;
	}

	public AEPunctualityOption getEvaluationPunctualityOptions() {
		return evaluationPunctualityOptions;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public Integer getUserId() {
		return userId;
	}

	public Boolean isDriver() {
		return isDriver;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

}
