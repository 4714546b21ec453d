package com.torretra.android.model.api.general;

import com.google.gson.annotations.SerializedName;
import com.torretra.android.R;
import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

/**
 * A driver's car, as the announce, trip and search replies give it.
 */
@Parcel
public class ApiCar extends AEBaseSerializer {

    @SerializedName("id")
    Integer id;
    @SerializedName("title")
    String title;
    @SerializedName("imageUrl")
    String imageUrl;
    @SerializedName("seats")
    Integer seats;
    @SerializedName("registration")
    String registration;
    @SerializedName("colorCode")
    String colorCode;
    @SerializedName("isCommunauto")
    Boolean isCommunauto;
    @SerializedName("bodyStyle")
    String bodyStyle;
    @SerializedName("year")
    Integer year;

    /** -1 stands for no id. */
    public int getId() {
        return id == null ? -1 : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** -1 stands for an unknown seat count. */
    public int getSeats() {
        return seats == null ? -1 : seats;
    }

    public String getRegistration() {
        return registration == null ? "" : registration;
    }

    public String getColorCode() {
        return colorCode == null ? "" : colorCode;
    }

    public boolean isCommunauto() {
        return isCommunauto != null && isCommunauto;
    }

    /** The body style key, as in the content key "car.bodyStyle.<key>". */
    public String getBodyStyle() {
        return bodyStyle == null ? "" : bodyStyle;
    }

    /** -1 stands for an unknown year. */
    public int getYear() {
        return year == null ? -1 : year;
    }

    public int getCarIcon(boolean circle) {
        return circle ? R.drawable.ic_car_default_circle : R.drawable.ic_car_default;
    }

    /** Two cars are the same car when they have the same id. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ApiCar && ((ApiCar) other).getId() == getId();
    }

    @Override
    public int hashCode() {
        return getId();
    }
}
