/*
 * A list of Passenger objects, marked @Parcel so it can travel in a Parcel.
 */
package com.torretra.android.model.api.general.passengers;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class ApiPassengers extends ArrayList< Passenger > {}
