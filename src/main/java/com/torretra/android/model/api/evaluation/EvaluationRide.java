/*
 * Ride-level evaluation payload: an optional ride id, an optional no-show record, per-stop
 * evaluations under "stops" and free-text driver comments.
 */
package com.torretra.android.model.api.evaluation;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EvaluationRide extends AEBaseSerializer{

	@SerializedName("rideId")
	public Integer rideId;

	@SerializedName("noShow")
	public EvaluationNotHappened evaluationNotHappened;

	/**
	 * The no-arg constructor leaves this as an empty list. The four-argument constructor replaces
	 * it with the argument, which may be null.
	 */
	@SerializedName("stops")
	public List<EvaluationStop> evaluationStops = new ArrayList<>();

	@SerializedName("driverComments")
	public String driverComments;


	public EvaluationRide(){

	}

	public EvaluationRide(Integer rideId, EvaluationNotHappened evaluationNotHappened, List<EvaluationStop> evaluationStops, String driverComments) {
		this.rideId = rideId;
		this.evaluationNotHappened = evaluationNotHappened;
		this.evaluationStops = evaluationStops;
		this.driverComments = driverComments;
	}
}
