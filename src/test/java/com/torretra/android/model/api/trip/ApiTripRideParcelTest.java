/*
 * Checks that trip models parsed by Gson from JSON survive Parceler wrapping through a Robolectric
 * Parcel, and that trip stops sort by time of day. roundTrip wraps the model, writes it with
 * writeParcelable, rewinds, reads it back and unwraps it, so every assertion reads a copy rebuilt
 * from the parcel. The JSON gives only the fields the assertions check.
 */
package com.torretra.android.model.api.trip;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.torretra.android.model.api.general.passengers.ApiPassengers;
import com.torretra.android.model.api.general.phones.ApiPhones;
import com.torretra.android.model.api.general.preferences.ApiPreferences;
import com.torretra.android.model.api.general.ratings.ApiRatings;
import com.torretra.android.model.api.general.securitybadges.ApiSecurityBadges;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTripRideParcelTest {

    private static Object roundTrip(Object model) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(model), 0);
        parcel.setDataPosition(0);
        // readParcelable needs a ClassLoader to find the Parcelable class written by
        // writeParcelable, so the test's own loader is passed.
        Parcelable read = parcel.readParcelable(ApiTripRideParcelTest.class.getClassLoader());
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    /** A list of passengers or of ratings wrapped on its own comes back with its entries. */
    @Test
    public void passengerAndRatingListsKeepTheirEntries() {
        Gson gson = new Gson();
        // Each of these types is parsed from a JSON array and read back by index or by a lookup
        // method.
        ApiPassengers passengers = gson.fromJson("[{\"name\":\"Léa\",\"reservationId\":3}]", ApiPassengers.class);
        assertEquals("Léa", ((ApiPassengers) roundTrip(passengers)).get(0).getName());
        ApiRatings ratings = gson.fromJson("[{\"name\":\"overall\",\"value\":4.5,\"reviews\":12}]", ApiRatings.class);
        // A delta of 0 makes the double comparison exact, so 4.5 must survive the parcel
        // unchanged.
        assertEquals(4.5, ((ApiRatings) roundTrip(ratings)).getOverallRating().getValue(), 0);
        ApiPreferences preferences = gson.fromJson("[{\"name\":\"pets\",\"value\":true}]", ApiPreferences.class);
        assertEquals(true, ((ApiPreferences) roundTrip(preferences)).getPreference("pets").getValueBoolean());
        ApiPhones phones = gson.fromJson("[{\"id\":5,\"phoneNumber\":\"5145550100\"}]", ApiPhones.class);
        assertEquals("5145550100", ((ApiPhones) roundTrip(phones)).get(0).getPhoneNumber());
        ApiSecurityBadges badges = gson.fromJson("[{\"name\":\"email\",\"value\":true}]", ApiSecurityBadges.class);
        assertEquals("email", ((ApiSecurityBadges) roundTrip(badges)).get(0).getName());
    }

    @Test
    public void parcelsRoundTripOfARideKeepsItsFields() {
        // The assertions rely on these mappings: the top-level seats value of 3 is read by
        // getCarSeats(), otherDetails by getMessage(), and departure by the pickup getters. The
        // car keeps its own seats value of 4.
        ApiTripRide ride = new Gson().fromJson("{\"rideId\":7,\"shortName\":\"Montréal - Québec\",\"seats\":3,"
                + "\"isCPS\":true,\"otherDetails\":\"No skis\",\"car\":{\"id\":4,\"title\":\"Civic\",\"seats\":4},"
                + "\"driver\":{\"firstName\":\"Léa\",\"ratings\":[{\"name\":\"overall\",\"value\":4.5,\"reviews\":12}]},"
                + "\"departure\":{\"shortName\":\"Montréal\",\"cityId\":1,\"location\":{\"lat\":45.5,\"lng\":-73.6}}}", ApiTripRide.class);

        ApiTripRide copy = (ApiTripRide) roundTrip(ride);

        assertEquals(Integer.valueOf(7), copy.getRideId());
        assertEquals("Montréal - Québec", copy.getShortName());
        assertEquals(3, copy.getCarSeats());
        assertEquals(true, copy.isCPS());
        assertEquals("No skis", copy.getMessage());
        assertEquals("Civic", copy.getCar().getTitle());
        assertEquals(4, copy.getCar().getSeats());
        assertEquals("Léa", copy.getDriver().getFirstName());
        // The driver's overall rating comes from the ratings entry named overall, so 4.5 is
        // expected.
        assertEquals(4.5, copy.getDriver().getOverallRating(), 0);
        assertEquals(1, copy.getPickupCityId());
        assertEquals(-73.6, copy.getPickupCityLatLng().longitude, 0);
    }

    /** The ride screen lists its stops by time of day: a stop at half past noon comes after one at nine. */
    @Test
    public void stopsSortByTheirTimeOfDay() {
        Gson gson = new Gson();
        // List.of gives an unmodifiable list, so it is copied into an ArrayList that
        // Collections.sort can reorder.
        List<ApiTripStop> stops = new ArrayList<>(List.of(gson.fromJson("{\"date\":\"2026-12-20\",\"time\":\"12:30\"}", ApiTripStop.class),
                gson.fromJson("{\"date\":\"2026-12-20\",\"time\":\"09:00\"}", ApiTripStop.class)));
        // The stops go in as 12:30 then 09:00, so a sort that kept the input order would fail the
        // check below.
        Collections.sort(stops);
        assertEquals("09:00", stops.get(0).getTime());
    }
}
