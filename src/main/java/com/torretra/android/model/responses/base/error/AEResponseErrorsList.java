package com.torretra.android.model.responses.base.error;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The "errors" array of an error reply, [{status, title, detail}]; the getters read the first
 * error (-1 and null when there is none).
 */
public class AEResponseErrorsList extends ArrayList<AEResponseErrorsList.Error> {

    public static class Error {
        @SerializedName("status")
        Integer status;
        @SerializedName("title")
        String title;
        @SerializedName("detail")
        String detail;
    }

    public int getStatus() {
        return isEmpty() || get(0).status == null ? -1 : get(0).status;
    }

    public String getTitle() {
        return isEmpty() ? null : get(0).title;
    }

    public String getDetail() {
        return isEmpty() ? null : get(0).detail;
    }
}
