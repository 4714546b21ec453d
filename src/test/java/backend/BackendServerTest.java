package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's jobs against the backend stand-in, over plain HTTP with the headers the app sends. */
public class BackendServerTest {

    private final HttpClient http = HttpClient.newHttpClient();
    private final String date = LocalDate.now().plusDays(3).toString();
    private int status;

    @Before
    public void start() throws Exception { BackendServer.start(0); }

    @After
    public void stop() { BackendServer.stop(); }

    private JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + BackendServer.port() + path))
                .header("Api-Key", "YOUR_API_KEY").header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body == null ? "" : body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        status = response.statusCode();
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    private JsonObject login(String email, String password) throws Exception {
        return call("POST", "/oauth/token", null, "{\"username\":\"" + email + "\",\"password\":\"" + password
                + "\",\"client_id\":\"YOUR_CLIENT_ID\",\"client_secret\":\"YOUR_CLIENT_SECRET\",\"grant_type\":\"password\",\"scope\":\"*\"}");
    }

    private String token(String email, String password) throws Exception { return login(email, password).get("access_token").getAsString(); }

    private static JsonObject first(JsonObject reply) { return reply.getAsJsonArray("data").get(0).getAsJsonObject(); }

    /** The driver adds a car and publishes Montréal → Québec step by step; returns the ride's id. */
    private int publish() throws Exception {
        String driver = token("driver@example.com", "secret1");
        int car = first(call("POST", "/me/car", driver, "{\"carType\":\"sedan\",\"modelId\":112020,\"color\":\"blue\",\"registration\":\"abc 123\"}")).get("id").getAsInt();
        call("POST", "/me/announce", driver, "{\"departure\":\"Montréal\",\"destination\":\"Québec\",\"date\":\"" + date + "\",\"time\":\"08:00\"}");
        call("POST", "/me/announce/pickup-point", driver, "{\"pickupPointId\":101,\"date\":\"" + date + "\",\"time\":\"08:30\"}");
        call("POST", "/me/announce/drop-point", driver, "{\"dropPointId\":201}");
        call("POST", "/me/announce/seats", driver, "{\"carId\":" + car + ",\"seats\":3,\"prices\":{\"1-2\":30},\"paymentMethod\":\"cash\"}");
        JsonObject ride = first(call("POST", "/me/announce/complete", driver, null)).getAsJsonObject("attributes");
        assertEquals(200, status);
        return Integer.parseInt(ride.getAsJsonArray("itineraries").get(0).getAsJsonObject().get("encodedId").getAsString().split("-")[0]);
    }

    @Test
    public void logInAndReadProfile() throws Exception {
        JsonObject profile = first(call("GET", "/me/profile", token("rider@example.com", "secret2"), null)).getAsJsonObject("attributes");
        assertEquals("Rémi", profile.get("firstName").getAsString());
        assertEquals("rider@example.com", profile.getAsJsonObject("email").get("value").getAsString());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        JsonObject reply = login("rider@example.com", "wrong");
        assertEquals(401, status);
        assertEquals(401, reply.getAsJsonArray("errors").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void publishedAnnounceIsFoundBySearch() throws Exception {
        int ride = publish();
        JsonObject found = call("POST", "/search/itineraries", token("rider@example.com", "secret2"), "{\"start\":\"Montréal, QC\",\"end\":\"Québec\","
                + "\"filters\":{\"date\":\"" + date + "\",\"weekDays\":[],\"seatsMin\":2},\"pagination\":{\"page\":1,\"perPage\":15}}");
        JsonObject itinerary = first(found).getAsJsonObject("attributes");
        assertEquals(ride + "-1-2", itinerary.get("encodedId").getAsString());
        assertEquals(30, itinerary.get("price").getAsInt());
        assertEquals(1, found.getAsJsonObject("pagination").get("total").getAsInt());
    }

    @Test
    public void reservedSeatsAreInTheCart() throws Exception {
        int ride = publish();
        String rider = token("rider@example.com", "secret2");
        call("POST", "/itinerary/" + ride + "-1-2/reserve", rider, "{\"seats\":2,\"transnationalValidated\":true}");
        assertEquals(200, status);
        JsonObject cart = first(call("GET", "/cart", rider, null)).getAsJsonObject("attributes");
        JsonElement reservation = cart.getAsJsonArray("reservations").get(0);
        assertEquals(ride, reservation.getAsJsonObject().get("rideId").getAsInt());
        assertEquals(2, reservation.getAsJsonObject().get("total").getAsInt());
        assertTrue(cart.getAsJsonObject("bill").get("hasBilling").getAsBoolean());
    }
}
