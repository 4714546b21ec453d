/*
 * Common fields of API responses: untyped content, highlight, error keys and messages, plus a
 * structured errors list and pagination, all filled by Gson from the named keys. Each log method
 * writes one part of errors to the debug log under the tag "Error Response". When errors is null,
 * they log a note instead of throwing.
 */
package com.torretra.android.model.responses.base;

import android.util.Log;

import com.torretra.android.model.api.base.AEBaseSerializer;
import com.torretra.android.model.responses.base.error.AEResponseErrorsList;

import com.google.gson.annotations.SerializedName;

public class AEBaseResponse extends AEBaseSerializer {

    /**
     * These fields are declared as Object, so Gson fills them with its generic forms (maps, lists,
     * strings, Double numbers, booleans) and callers must cast them.
     */
    @SerializedName("content")
    Object content;
    @SerializedName("contentHighlight")
    Object contentHighlight;
    @SerializedName("errorKeys")
    Object errorKeys;
    @SerializedName("messages")
    Object messages;
    @SerializedName("errors")
    AEResponseErrorsList errors;
    @SerializedName("pagination")
    AEResponsePagination pagination;

    public Object getContent() {
        return content;
    }

    public Object getContentHighlight() {
        return contentHighlight;
    }

    public Object getErrorKeys() {
        return errorKeys;
    }

    public AEResponseErrorsList getErrors() {
        return errors;
    }

    public Object getMessages() {
        return messages;
    }

    public AEResponsePagination getPagination() {
        return pagination;
    }

    public void logStatus() {
        Log.d("Error Response", "error status : " + (errors == null ? "[errors] field is null" : errors.getStatus()));
    }

    public void logTitle() {
        Log.d("Error Response", "error title : " + (errors == null ? "[errors] field is null" : errors.getTitle()));
    }

    public void logDetail() {
        Log.d("Error Response", "error title : " + (errors == null ? "[errors] field is null" : errors.getDetail()));
    }
}
