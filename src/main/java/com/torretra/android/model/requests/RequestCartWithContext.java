/*
 * Holds the cart context value ride-publish as a shared constant.
 */
package com.torretra.android.model.requests;

public class RequestCartWithContext {

    public static final String RIDE_PUBLISH = "ride-publish";

}
