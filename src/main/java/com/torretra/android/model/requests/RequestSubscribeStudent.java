package com.torretra.android.model.requests;

import qa.b_2;

/**
 * Request body holding a single photo value, stored as given.
 */
public class RequestSubscribeStudent {

    @b_2("photo")
    String photo;

    public RequestSubscribeStudent(String photo) {
        this.photo = photo;
    }
}
