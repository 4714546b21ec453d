package com.torretra.android.model.api.general;

import com.torretra.android.model.api.base.AEBaseSerializer;

import org.parceler.Parcel;

import qa.b_2;

/**
 * Free-text profile answers. Every getter maps an absent field to "", so through these getters an
 * empty answer and a missing one look the same. "movies" and "favoriteMovies" are separate JSON
 * keys held in separate fields.
 */
@Parcel
public class ApiProfile extends AEBaseSerializer {

    @b_2("movies")
    String movies;

    @b_2("testimonial")
    String testimonial;

    @b_2("mission")
    String mission;

    @b_2("occupation")
    String occupation;

    @b_2("education")
    String education;

    @b_2("music")
    String music;

    @b_2("favoriteMovies")
    String favoriteMovies;

    @b_2("why")
    String why;

    @b_2("interests")
    String interests;

    @b_2("aboutMe")
    String aboutMe;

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
