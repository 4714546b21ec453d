/*
 * Free-text profile answers parsed from JSON by Gson, each under the JSON key named in its
 * annotation. Every getter returns the stored text, or an empty string when the field is absent,
 * so display code never receives null. The fields have no access modifier, which lets
 * ApiProfile$$Parcelable in the same package read and set them directly.
 */
package com.torretra.android.model.api.general;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ApiProfile extends AEBaseSerializer {

    /**
     * Gson fills this from the key named in the annotation, so renaming the field alone keeps the
     * JSON mapping.
     */
    @SerializedName("movies")
    String movies;

    @SerializedName("testimonial")
    String testimonial;

    @SerializedName("mission")
    String mission;

    @SerializedName("occupation")
    String occupation;

    @SerializedName("education")
    String education;

    @SerializedName("music")
    String music;

    @SerializedName("favoriteMovies")
    String favoriteMovies;

    @SerializedName("why")
    String why;

    @SerializedName("interests")
    String interests;

    @SerializedName("aboutMe")
    String aboutMe;

    /**
     * A null aboutMe, for example when the key is absent from the JSON, yields an empty string.
     */
    public String getAboutMe() {
        if (aboutMe == null) {
            return "";
        }
        return aboutMe;
    }

    public String getEducation() {
        if (education == null) {
            return "";
        }
        return education;
    }

    public String getFavoriteMovies() {
        if (favoriteMovies == null) {
            return "";
        }
        return favoriteMovies;
    }

    public String getInterests() {
        if (interests == null) {
            return "";
        }
        return interests;
    }

    public String getMission() {
        if (mission == null) {
            return "";
        }
        return mission;
    }

    public String getMovies() {
        if (movies == null) {
            return "";
        }
        return movies;
    }

    public String getMusic() {
        if (music == null) {
            return "";
        }
        return music;
    }

    public String getOccupation() {
        if (occupation == null) {
            return "";
        }
        return occupation;
    }

    public String getTestimonial() {
        if (testimonial == null) {
            return "";
        }
        return testimonial;
    }

    public String getWhy() {
        if (why == null) {
            return "";
        }
        return why;
    }

}
