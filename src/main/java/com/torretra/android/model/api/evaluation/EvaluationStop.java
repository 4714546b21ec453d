/*
 * Evaluation data for one stop on a ride: id, name, time, the driver's punctuality and the users
 * to evaluate there. The fields use Gson keys, and @Parcel marks the class for Parceler.
 * EvaluationStop$$Parcelable reads and writes the public fields directly.
 */
package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class EvaluationStop extends AEBaseSerializer {

	@SerializedName("id")
	public Integer stopId;

	@SerializedName("name")
	public String name;

	@SerializedName("time")
	public String time;

	@SerializedName("driverPunctuality")
	public PunctualityType driverPunctuality;

	@SerializedName("evaluations")
	public List<UserToEvaluate> evaluations;

	/**
	 * EvaluationStop$$Parcelable.read creates an instance with this constructor and then fills the
	 * fields one by one.
	 */
	public EvaluationStop(){

	}

	public EvaluationStop(Integer stopId, String name, String time, PunctualityType driverPunctuality, List<UserToEvaluate> evaluations) {
		this.stopId = stopId;
		this.name = name;
		this.time = time;
		this.evaluations = evaluations;
		this.driverPunctuality = driverPunctuality;
	}
}
