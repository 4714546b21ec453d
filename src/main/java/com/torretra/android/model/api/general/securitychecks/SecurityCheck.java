/*
 * Holds a security check's key and its optional checked flag, filled by Gson from JSON and by the
 * parcel wrapper, with accessors that treat a null key as empty and a null flag as false.
 */
package com.torretra.android.model.api.general.securitychecks;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SecurityCheck extends AEBaseSerializer {
    @SerializedName("key")
    String key;
    @SerializedName("checked")
    Boolean checked;

    public String getContentDisplayKey() {
        // A null key yields the prefix alone, with nothing after the dot.
        return "securityCheck." + getKey();
    }

    public boolean isChecked() {
        // A null flag counts as unchecked.
        return checked != null && checked == true;
    }

    public boolean isKeyChecked(String key) {
        return (getKey().equals(key) && isChecked());
    }

    // Getter
    public String getKey() {
        // Callers compare with equals on this result, so it never returns null.
        return key == null ? "" : key;
    }
}
