/*
 * Request body adding cart credits, with the count held between 1 and 15.
 */
package com.torretra.android.model.requests;

import com.torretra.android.model.api.base.AEBaseSerializer;

import com.google.gson.annotations.SerializedName;

public class RequestCartCreditsAdd extends AEBaseSerializer {

    @SerializedName("credits")
    Integer credits;

    public RequestCartCreditsAdd() {
        credits = 1;
    }

    public RequestCartCreditsAdd(int credits) {
        // Clamps the count to [1, 15]: 0 or -3 becomes 1, 20 becomes 15, and 7 stays 7.
        this.credits = Math.max(credits, 1);
        this.credits = Math.min(this.credits, 15);
    }
}
