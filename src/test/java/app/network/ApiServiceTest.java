/*
 * Calls the app's API client against a MockWebServer and checks both how replies parse and what
 * goes over the wire. setUp points the client at the server; tearDown shuts the server down and
 * clears SettingsApiHolder.instance, so a client built for this server's URL is not reused by the
 * next test. One test parses a typed trip list into rides and reservations; the other checks the
 * request path and that a repeat call is answered from the HTTP cache.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torretra.android.model.api.trip.ApiBaseTrip;
import com.torretra.android.model.responses.ApiListResponse;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        LocalApi.pointAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        SettingsApiHolder.instance = null;
    }

    @Test
    public void tripListReplyParsesIntoRidesAndReservations() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":["
                + "{\"id\":7,\"type\":\"Ride\",\"attributes\":{\"rideId\":7,\"shortName\":\"Montréal - Québec\",\"seats\":3}},"
                + "{\"id\":9,\"type\":\"Reservation\",\"attributes\":{\"reservationId\":9,\"itineraryEncodedId\":\"abc\"}}]}"));

        // The item typed Ride yields a ride and no reservation, and the item typed Reservation the
        // reverse, as the assertions below check case by case.
        List<ApiBaseTrip> trips = SettingsApiHolder.getApi().getTripList().execute().body().getObjectList();

        assertEquals(2, trips.size());
        assertEquals("Montréal - Québec", trips.get(0).getRide().getShortName());
        // The JSON attribute seats is read through getCarSeats, so 3 in the body gives 3 here.
        assertEquals(3, trips.get(0).getRide().getCarSeats());
        assertNull(trips.get(0).getReservation());
        assertEquals("abc", trips.get(1).getReservation().getItineraryEncodedId());
        assertNull(trips.get(1).getRide());
    }

    @Test
    public void cacheThisCallPathLosesItsMarkerAndIsCached() throws Exception {
        // Only one reply is queued; if the second call went over the network, it would find
        // nothing waiting.
        server.enqueue(new MockResponse().setBody("{\"data\":[]}"));

        SettingsApiHolder.getApi().getTripList().execute();
        Response<ApiListResponse<ApiBaseTrip>> again = SettingsApiHolder.getApi().getTripList().execute();

        RecordedRequest request = server.takeRequest();
        // The recorded path is exactly /me/trip-list, with no marker left in it.
        assertEquals("/me/trip-list", request.getPath());
        // Two calls but one request at the server, so the second reply came from the cache; its
        // max-age of 604800 seconds is 7 × 24 × 3600, seven days.
        assertEquals(1, server.getRequestCount());
        assertNotNull(again.raw().cacheResponse());
        assertEquals("max-age=604800", again.raw().cacheResponse().header("Cache-Control"));
    }
}
