/*
 * Builds a JSON body that lists friend names, each wrapped as data[i].attributes.name. The list
 * constructor creates one FriendData per input name, in input order. The nested classes also have
 * no-argument constructors that leave the name empty.
 */
package com.torretra.android.model.requests;

import com.torretra.android.model.api.base.AEBaseSerializer;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RequestNameFriends extends AEBaseSerializer {
    @SerializedName("data")
    ArrayList<FriendData> data = new ArrayList<>();

    public RequestNameFriends() {}

    public RequestNameFriends(ArrayList<String> names) {
        for (String name : names) {
            // A null name becomes an empty string, so every entry still carries a name. A null
            // list throws a NullPointerException in the loop.
            if (name == null)
                name = "";

            data.add(new FriendData(name));
        }
    }

    public static class FriendData extends AEBaseSerializer{
        @SerializedName("attributes")
        FriendAttributes attributes;

        public FriendData() {
            attributes = new FriendAttributes();
        }

        public FriendData(String name) {
            attributes = new FriendAttributes(name);
        }
    }

    public static class FriendAttributes extends AEBaseSerializer{
        @SerializedName("name")
        String name;

        public FriendAttributes() {
            this.name = "";
        }

        public FriendAttributes(String name) {
            this.name = name;
        }

    }
}
