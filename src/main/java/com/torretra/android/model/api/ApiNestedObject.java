package com.torretra.android.model.api;

import qa.b_2;

/**
 * Pairs a type string with a typed payload; getAttributes returns null when no payload was set.
 */
public class ApiNestedObject<T> {
    @b_2("type")
    String type;

    @b_2("attributes")
    T attributes;


    public T getAttributes() {
        return attributes;
    }
}
