/*
 * Holds two name forms and returns them as a list that always has two entries, first then
 * firstLast, with empty strings for nulls: with first null and firstLast "A B", the list is ["",
 * "A B"].
 */
package com.torretra.android.model.api.settings.preferredname;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiPreferredNameValues extends AEBaseSerializer {
    @SerializedName("firstLast")
    String firstLast;
    @SerializedName("first")
    String first;

    public ArrayList<String> getValues() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getFirst());
        list.add(getFirstLast());
        return list;
    }


    public String getFirst() {
        return first == null ? "" : first;
    }

    public String getFirstLast() {
        return firstLast == null ? "" : firstLast;
    }
}
