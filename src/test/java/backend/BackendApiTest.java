/*
 * Checks the app's Retrofit ApiService directly, with no screens, against BackendServer started in
 * this process on port 8787. Before each test the server starts and SettingsApiHolder.instance is
 * cleared, and after each test both are undone, so no test sees another's server or service.
 * body() fails the test on any non-2xx response, naming the status code and URL, and attributes()
 * unwraps the nested object. publish() walks the announce API as the driver, after which tests log
 * in as the rider to search or reserve. The refused-login test instead goes through enqueue and
 * BaseApiCallback, with next() running the main looper until the callback delivers.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.network.ApiService;
import app.network.BaseApiCallback;
import app.network.SettingsApiHolder;
import app.session.SessionManager;

import com.torretra.android.model.api.announce.ApiAnnounce;
import com.torretra.android.model.api.cart.ApiCart;
import com.torretra.android.model.api.login.ApiLogin;
import com.torretra.android.model.api.profileinfo.ApiProfileInfo;
import com.torretra.android.model.api.search.ApiSearchItinerary;
import com.torretra.android.model.api.trip.ApiTripReservation;
import com.torretra.android.model.requests.RequestAnnounceDropPoint;
import com.torretra.android.model.requests.RequestAnnounceInit;
import com.torretra.android.model.requests.RequestAnnouncePickupPoint;
import com.torretra.android.model.requests.RequestAnnounceSeats;
import com.torretra.android.model.requests.RequestItineraryReserve;
import com.torretra.android.model.requests.RequestSearchItineraries;
import com.torretra.android.model.responses.ApiNestedResponse;
import com.torretra.android.model.responses.base.AEBaseResponse;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;

/** The app's API, as SettingsApiHolder builds it on api_url, against the backend stand-in started in-process. */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {

    /**
     * Three days after the run day, in ISO form; used both to announce and to filter the search.
     */
    private final String date = LocalDate.now().plusDays(3).toString();

    @Before
    public void start() throws Exception {
        BackendServer.start(8787);
        // Cleared so getApi() does not hand back a service held from an earlier test.
        SettingsApiHolder.instance = null;
    }

    @After
    public void stop() {
        BackendServer.stop();
        SettingsApiHolder.instance = null;
    }

    private static ApiService api() { return SettingsApiHolder.getApi(); }

    /**
     * Executes synchronously; a failed status fails the test with the code and the URL, so a
     * broken call is named in the report.
     */
    private static <T> T body(Call<T> call) throws Exception {
        Response<T> response = call.execute();
        assertTrue(response.code() + " " + call.request().url(), response.isSuccessful());
        return response.body();
    }

    private static <T> T attributes(Call<ApiNestedResponse<T>> call) throws Exception { return body(call).getApiNestedObjectAttributes(); }

    /**
     * The login body is saved with SessionManager, and switching user is just logging in again
     * with another account.
     */
    private static void logIn(String email, String password) throws Exception {
        SessionManager.saveLogin(body(api().loginWithCredentials(new ApiLogin(email, password))));
    }

    /** The driver publishes Montréal → Québec step by step with the car of his account; returns its itinerary. */
    private ApiSearchItinerary publish() throws Exception {
        logIn("driver@example.com", "secret1");
        // The driver's first car from the API, used below for the seats step.
        int car = body(api().getAnnounceCars()).getFirstObject().getId();
        attributes(api().createAnnounce(RequestAnnounceInit.from("Montréal", "Québec", date, "08:00")));
        // The pickup point and drop point are given by fixed ids from the server's data.
        attributes(api().updateAnnouncePickupPoint(new RequestAnnouncePickupPoint(date, "08:30", 101)));
        ApiAnnounce announce = attributes(api().updateAnnounceDropPoint(new RequestAnnounceDropPoint(201)));
        HashMap<String, Integer> prices = new HashMap<>();
        // Sets 30 for the announce's first itinerary, keyed by its id; the search test reads that
        // same price back.
        prices.put(announce.getItineraries().get(0).getId(), 30);
        attributes(api().updateAnnounceSeats(new RequestAnnounceSeats(car, 3, prices, RequestAnnounceSeats.PaymentMethod.CASH)));
        // Completing the announce publishes it; the first itinerary of the result is what riders
        // search for and reserve.
        return attributes(api().completeAnnounce()).getItineraries().get(0);
    }

    @Test
    public void logInAndReadProfile() throws Exception {
        logIn("rider@example.com", "secret2");

        ApiProfileInfo profile = attributes(api().getProfile());

        assertEquals("Rémi", profile.getFirstName());
        assertEquals("rider@example.com", profile.getEmailAddress());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LinkedBlockingQueue<Object> delivered = new LinkedBlockingQueue<>();
        // Every callback path puts what it receives into the queue, so the test can read whichever
        // one runs.
        api().loginWithCredentials(new ApiLogin("rider@example.com", "wrong")).enqueue(new BaseApiCallback(false) {
            @Override
            public void handleFailure(Call call, Throwable t) { delivered.add(t); }

            @Override
            public void handleSuccessBody(Response response, Object body) { delivered.add(body); }

            @Override
            public void handleErrorBody(Response response, AEBaseResponse errorBody) { delivered.add(errorBody); }
        });

        // The cast expects the error path; a success body or a Throwable would fail here, and a
        // null would fail on the next line.
        AEBaseResponse refusal = (AEBaseResponse) next(delivered);
        assertEquals(401, refusal.getErrors().getStatus());
        assertEquals("The e-mail or the password is wrong.", refusal.getErrors().getDetail());
        assertEquals(List.of("auth.failed"), refusal.getErrorKeys());
    }

    @Test
    public void publishedAnnounceIsFoundBySearch() throws Exception {
        ApiSearchItinerary published = publish();
        logIn("rider@example.com", "secret2");
        RequestSearchItineraries search = new RequestSearchItineraries("Montréal, QC", "Québec", 1, 15);
        // Filtering by the announce's date so the search can return the ride published above.
        search.getFilters().setDate(date);

        ApiNestedResponse<ApiSearchItinerary> found = body(api().searchItineraries(search));

        assertEquals(1, found.getApiNestedObjectAttributesList().size());
        assertEquals(published.getEncodedId(), found.getApiNestedObjectAttributes().getEncodedId());
        assertEquals(30, (int) found.getApiNestedObjectAttributes().getPrice());
        assertEquals(-1, found.getPagination().getNextPage());
    }

    @Test
    public void reservedSeatsAreInTheCart() throws Exception {
        String itinerary = publish().getEncodedId();
        logIn("rider@example.com", "secret2");

        // Reserves 2 seats on the published itinerary as the rider.
        attributes(api().reserveItinerary(itinerary, new RequestItineraryReserve(2, true)));
        ApiCart cart = attributes(api().getCartContents());

        ApiTripReservation reservation = cart.getFirstReservation();
        assertEquals(itinerary, reservation.getItineraryEncodedId());
        assertEquals(2, reservation.getTotal());
        assertTrue(cart.getBill().hasBilling());
        // No payment has been made yet, so the reservation carries no confirmation code.
        assertNull(reservation.getPaymentConfirmationCode());
    }

    /** Callbacks come on the main thread: its looper runs until one has delivered. */
    private static Object next(java.util.Queue<?> delivered) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep followed by idling the main looper, about 5 s in all;
        // callbacks posted to the main thread run only when it is idled.
        for (int i = 0; i < 250 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Returns null when nothing was delivered in time, which then fails the caller's cast or
        // assertion.
        return delivered.poll();
    }
}
