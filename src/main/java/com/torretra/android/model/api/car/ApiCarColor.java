/*
 * Color entry from the API, filled by Gson from the code, name and key JSON fields and parcelled
 * through its wrapper class; the getters turn null fields into empty strings.
 */
package com.torretra.android.model.api.car;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiCarColor extends AEBaseSerializer {

    @SerializedName("code")
    String code;

    @SerializedName("name")
    String name;

    @SerializedName("key")
    String key;

    /**
     * Returns a size-by-size oval filled with the color parsed from code and ringed by a black
     * stroke of strokeWidth; for example, "#FF0000" gives a red circle. If parsing throws, the
     * exception is swallowed and null is returned.
     */
    public Drawable createDrawable(int strokeWidth, int size) {
        Integer intColor = null;

        try{
            intColor = Color.parseColor(this.code);
        }catch (Exception ex){}

        if(intColor != null) {
            GradientDrawable dr = new GradientDrawable();
            dr.setShape(GradientDrawable.OVAL);
            dr.setColor(intColor);
            dr.setStroke(strokeWidth, Color.BLACK);
            dr.setSize(size, size);
            return dr;
        }
        return null;
    }

    public String getCode() {
        return this.code != null ? this.code : "";
    }

    public String getKey() {
        return key != null ? key : "";
    }

    public String getName() {
        return name != null ? name : "";
    }

}
