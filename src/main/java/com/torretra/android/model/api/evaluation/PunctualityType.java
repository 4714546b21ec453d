/*
 * Gson reads and writes each constant as its @SerializedName string, for example FIFTEEN as "15"
 * and ABSENT as "absent". Parcels use the constant name instead.
 */
package com.torretra.android.model.api.evaluation;

import com.google.gson.annotations.SerializedName;

public enum  PunctualityType {
	@SerializedName("")
	FORGET_TIME,
	@SerializedName("absent")
	ABSENT,
	@SerializedName("0")
	ZERO,
	@SerializedName("5")
	FIVE,
	@SerializedName("10")
	TEN,
	@SerializedName("15")
	FIFTEEN,
	@SerializedName("20")
	TWENTY,
	@SerializedName("25")
	TWENTY_FIVE,
	@SerializedName("30")
	THIRTY;

}
