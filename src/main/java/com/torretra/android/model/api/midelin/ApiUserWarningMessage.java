/*
 * Gson and Parceler model of one warning: date, ride and seat info plus detail lines. Its getters
 * turn null strings into "" and join the details into display text.
 */
package com.torretra.android.model.api.midelin;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiUserWarningMessage extends AEBaseSerializer {

    @SerializedName("dateInfo")
    public String dateInfo;

    @SerializedName("details")
    public ArrayList<String> details;

    @SerializedName("rideInfo")
    public String rideInfo;

    @SerializedName("seatInfo")
    public Integer seatInfo;

    /**
     * Joins the non-null, non-empty details with a blank line between them, so ["A", "", "B"]
     * gives "A\n\nB", and null or all-empty details give "".
     */
    public String getDetailsAsSingleString() {

        StringBuilder stringBuilder = new StringBuilder();

        if (details != null) {

            boolean isAppended = false;

            for (String detail : details) {
                if (detail != null && !detail.equals("")) {

                    stringBuilder.append(detail);
                    stringBuilder.append("\n\n");
                    isAppended = true;
                }
            }

            if (isAppended) {

                // Removes the "\n\n" added after the last detail, which is why this runs only when
                // something was appended.
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            }
        }

        return stringBuilder.toString();
    }

    public String getDateInfo() {
        return dateInfo == null ? "" : dateInfo;
    }

    public String getRideInfo() {
        return rideInfo == null ? "" : rideInfo;
    }
}
