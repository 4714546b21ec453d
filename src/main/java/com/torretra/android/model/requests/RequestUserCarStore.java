/*
 * Builds a car store request in one of three shapes: a car type alone, a catalogue model id, or a
 * free-text description. The last two always use type "normal" and carry color, registration and
 * an image string under "imgData".
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestUserCarStore {

    public static final String COLOR_DO_NOT_KNOW = "DoNotKnow";
    public static final String COLOR_NOT_IN_LIST = "NotInList";

	@SerializedName("carType")
	String carType;

	@SerializedName("modelId")
	Integer modelId;
	
	@SerializedName("color")
	String color;
	
	@SerializedName("registration")
	String registration;
	
	@SerializedName("description")
	String description;

	@SerializedName("imgData")
	String imgData;

	/**
	 * Only the type is set. imgData keeps its default null along with the other fields.
	 */
	public RequestUserCarStore(String carType) {
		this.carType = carType;
		this.modelId = null;
		this.color = null;
		this.registration = null;
		this.description = null;
	}
	
	/**
	 * The int model id is boxed, and description stays null in this shape.
	 */
	public RequestUserCarStore(int modelId, String color, String registration, String imgBase64) {
        carType = "normal";
		this.modelId = modelId;
        // An empty color is sent as COLOR_DO_NOT_KNOW, so "" becomes "DoNotKnow". A null color
        // throws a NullPointerException at equals.
        this.color = color.equals("") ? COLOR_DO_NOT_KNOW : color;
		this.registration = registration;
		this.description = null;
        this.imgData = imgBase64;
	}

    public RequestUserCarStore(String description, String color, String registration, String imgBase64) {
        carType = "normal";
        this.modelId = null;
        this.color = color.equals("") ? COLOR_DO_NOT_KNOW : color;
        this.registration = registration;
        this.description = description;
        this.imgData = imgBase64;
    }
}
