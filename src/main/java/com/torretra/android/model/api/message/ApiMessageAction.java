package com.torretra.android.model.api.message;

import org.parceler.Parcel;

import qa.b_2;

/**
 * Action attached to a message; code is an Integer and may be null.
 */
@Parcel
public class ApiMessageAction {

    @b_2("code")
    public Integer code;

    @b_2("text")
    public String text;

    @b_2("type")
    public String type;

    @b_2("url")
    public String url;
}
