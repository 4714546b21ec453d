/*
 * Holds a response's display texts and highlight rules as Gson JSON trees and serves them by key
 * as Strings or bold Spannables. The constructors turn Gson's raw LinkedTreeMap and ArrayList
 * values into JsonObject or JsonArray fields. Lookups then read contentJsonObject for text,
 * contentHighlightJsonObject for the substrings to bold, and errorKeysJsonArray for the keys that
 * make up an error message. Text and highlight lookups return "" or an empty list instead of
 * throwing when a key is missing or has the wrong shape.
 */
package com.torretra.android.model.content;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;

import com.torretra.android.model.responses.base.AEBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.internal.LinkedTreeMap;

@Parcel
public class AEContentDisplay {

    JsonObject contentJsonObject = null;

    JsonArray contentJsonArray;

    JsonArray contentHighlightJsonArray = null;

    /**
     * Maps a content key to either an array of strings or a single string to highlight.
     */
    JsonObject contentHighlightJsonObject = null;

    JsonObject errorKeysJsonObject;

    JsonArray errorKeysJsonArray;


    public AEContentDisplay() {

    }

    /**
     * A null response leaves every field null, so text lookups return "".
     */
    public <T extends AEBaseResponse> AEContentDisplay(T hasContentResponse) {

        this(hasContentResponse ==  null ? null : hasContentResponse.getContent(),
                hasContentResponse == null ? null : hasContentResponse.getContentHighlight(),
                hasContentResponse == null ? null : hasContentResponse.getErrorKeys());
    }

    public AEContentDisplay(Object jsonMapContent, Object jsonMapHighlight) {

        this(jsonMapContent, jsonMapHighlight, null);
    }

    public AEContentDisplay(Object jsonMapContent, Object jsonMapHighlight, Object errorArray) {

        // A LinkedTreeMap becomes a JsonObject tree, so getAsJsonObject succeeds while
        // getAsJsonArray throws and is ignored, leaving contentJsonArray null; any other type
        // leaves both fields null.
        if (jsonMapContent != null && jsonMapContent instanceof LinkedTreeMap) {

            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(jsonMapContent);

            try {
                contentJsonObject = jsonElement.getAsJsonObject();
            }
            catch (IllegalStateException exception) {

            }

            try {
                contentJsonArray = jsonElement.getAsJsonArray();
            }
            catch (IllegalStateException exception) {

            }
        }

        if (jsonMapHighlight != null && jsonMapHighlight instanceof LinkedTreeMap) {

            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(jsonMapHighlight);

            try {
                contentHighlightJsonObject = jsonElement.getAsJsonObject();
            }
            catch (IllegalStateException exception) {

            }

            try {
                contentHighlightJsonArray = jsonElement.getAsJsonArray();
            }
            catch (IllegalStateException exception) {

            }
        }

        // An ArrayList becomes a JsonArray, so only errorKeysJsonArray is set and the ignored
        // exception leaves the object form null.
        if (errorArray != null && errorArray instanceof ArrayList) {

            Gson gson = new Gson();
            JsonElement jsonElement = gson.toJsonTree(errorArray);

            try {
                errorKeysJsonObject = jsonElement.getAsJsonObject();
            }
            catch (IllegalStateException exception) {

            }

            try {
                errorKeysJsonArray = jsonElement.getAsJsonArray();
            }
            catch (IllegalStateException exception) {

            }
        }
    }

    /**
     * Looks up each error key's text with getString and puts a newline before each one, so keys
     * "a" and "b" with texts "A" and "B" give "\nA\nB".
     */
    public String getErrorMessage() {

        StringBuilder stringBuilder = new StringBuilder();

        for (JsonElement contentKey : errorKeysJsonArray) {

            try {

                stringBuilder.append("\n");
                stringBuilder.append(getString(contentKey.getAsString()));
            }
            catch (Exception exception) {

            }
        }

        return stringBuilder.toString();
    }

    /**
     * Reads contentJsonObject[jsonObjectKey][contentKey] as text; a missing key, a value that is
     * not an object or a leaf that is not a string all land in the catch and return "".
     */
    public String getNestedString(String jsonObjectKey, String contentKey) {

        try {

            return ((JsonObject) contentJsonObject.get(jsonObjectKey)).get(contentKey).getAsString();
        }
        catch (Exception exception) {

            return "";
        }
    }

    public Spannable getSpannableString(String contentKey) {
        return this.getSpannableString(contentKey, null);
    }

    public String getString(String contentKey) {

        // Missing content or an empty key returns "" before the lookup; an absent key yields null,
        // and its NullPointerException is caught and returns "", as a non-string value does.
        if (contentKey == null || contentKey.equals("") || contentJsonObject == null) {

            return "";
        }

        try {

            JsonElement contentElement = contentJsonObject.get(contentKey);
            return contentElement.getAsString();
        }
        catch (Exception exception) {

            return "";
        }
    }

    public Spannable getSpannableString(String contentKey, List<Object> extraSpans) {
        return getSpannableString(contentKey, contentKey, extraSpans);
    }

    /**
     * Text comes from one key and highlights from another, so a highlight rule can style a
     * different text.
     */
    public Spannable getSpannableString(String sourceContentKey, String highlightKey, List<Object> extraSpans) {

        String content = getString(sourceContentKey);
        Spannable spannableString = new SpannableString(content);
        ArrayList<String> highlightStrings = getHighlightedContent(highlightKey);
        for (String highlightString : highlightStrings) {

            // Only the first occurrence is styled: "Seat 12A ok" with highlight "12A" bolds
            // indexes 5 to 7, and a highlight that is not found gives -1 and fails the check.
            int indexOfSubString = content.indexOf(highlightString);
            int endIndex = indexOfSubString + highlightString.length();
            if (indexOfSubString >= 0 && endIndex <= content.length()) {

                spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOfSubString, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                if (extraSpans != null) {
                    for (Object span : extraSpans) {
                        spannableString.setSpan(span, indexOfSubString, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        return spannableString;
    }

    private ArrayList<String> getHighlightedContent(String contentKey) {

        ArrayList<String> highlightStrings = new ArrayList<String>();

        if (contentKey == null || contentKey.equals("") || contentHighlightJsonObject == null) {

            return highlightStrings;
        }

        try {

            // The cast succeeds for an array or an absent key (null); a string value throws
            // ClassCastException and goes to the single-string branch below.
            JsonArray highlightContentArray = (JsonArray) contentHighlightJsonObject.get(contentKey);
            if (highlightContentArray == null) {
                return highlightStrings;
            }

            for (JsonElement highlightElement : highlightContentArray) {

                String highlightString = "";
                try {

                    highlightString = highlightElement.getAsString();
                }
                catch (Exception exception) {

                }

                if (highlightString != null && !highlightString.equals("")) {
                    highlightStrings.add(highlightString);
                }
            }
        }
        catch (ClassCastException classCastException) {

            // The highlight is not an array, try it as a single string
            String highlightString = "";
            try {

                // A value that is an object cannot be read as a string either, so nothing is added
                // and the list stays empty.
                JsonElement contentElement = contentHighlightJsonObject.get(contentKey);
                highlightString = contentElement.getAsString();
            }
            catch (Exception exception) {

            }

            try {

                if (highlightString != null && !highlightString.equals("")) {
                    highlightStrings.add(highlightString);
                }
            }
            catch (Exception exception){

                Log.w("AEContentDisplay", "Failed to get content highlight, it is neither an array nor a string.");
            }
        }
        catch (Exception exception) {

            Log.w("AEContentDisplay", "Failed to get content highlight.");
        }

        return highlightStrings;
    }
}
