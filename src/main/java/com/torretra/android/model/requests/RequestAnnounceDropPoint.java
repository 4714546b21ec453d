/*
 * Request body carrying only the chosen drop point id under the JSON key dropPointId.
 */
package com.torretra.android.model.requests;

import com.google.gson.annotations.SerializedName;

public class RequestAnnounceDropPoint {

        @SerializedName("dropPointId")
        int dropPointId;

        public RequestAnnounceDropPoint(int dropPointId) {
                this.dropPointId = dropPointId;
        }
}
