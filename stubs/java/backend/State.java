/*
 * Stand-in for the app's own backend (the real service can't be had here): its state, held in
 * memory and loaded from the seed file stubs/data/seed.json at each start.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {

    static final class Account {
        int id, credits, termsVersion;
        String email, password, firstName, lastName, city, birthday, deviceId, photo;
        String profileType = "regular", preferredName = "firstLast";
        final LocalDate since = LocalDate.now();
        boolean mustChangePassword, emailPrivacy;
        /** The driver was shown the stops at invalid points (GET /me/invalid-place/): the gate is not raised again, keeping a point is the driver's choice. */
        boolean invalidPlacesShown;
        /** The member was shown the missing-info form (GET /me/missing-info) since the last log-in: its gate waits for the next one, as the form's "Later" puts it off. */
        boolean missingInfoShown;
        final List<Phone> phones = new ArrayList<>();
        final List<Car> cars = new ArrayList<>();
        final List<JsonObject> warnings = new ArrayList<>(), filters = new ArrayList<>();
        /** The alerts not yet read, oldest first: the gate shows the first one. */
        final List<String> alerts = new ArrayList<>();
        final List<Double> scores = new ArrayList<>();
        final JsonObject settings = new JsonObject();
        JsonObject licence;
        Ride draft;
        final List<Reservation> cart = new ArrayList<>();
        final List<Integer> creditPacks = new ArrayList<>();
        final Set<String> transnationalAccepted = new HashSet<>();
    }

    static final class Phone {
        int id, countryId;
        String type, number, ext;
        boolean verified, privacy;
        Integer code;
    }

    static final class Car {
        int id, year, seats;
        String title, type, color, registration, photo;
        boolean electric;
    }

    /** A point of a ride: the departure, an intermediate stop or the destination. */
    static final class Stop {
        int id, cityId;
        Integer pointId;
        String date, time;
        boolean pick, drop;
    }

    /** An announce being built (published false) or a published ride. */
    static final class Ride {
        int id, seats, version;
        Account driver;
        final List<Stop> points = new ArrayList<>();
        Car car;
        final Map<String, Integer> prices = new HashMap<>();
        String payment = "cash", details;
        final Map<String, Object> prefs = new LinkedHashMap<>();
        boolean closed, cancelled, published;
        final Set<Account> evaluatedBy = new HashSet<>();

        Stop first() { return points.get(0); }

        Stop last() { return points.get(points.size() - 1); }

        int index(int cityId) {
            for (int i = 0; i < points.size(); i++) if (points.get(i).cityId == cityId) return i;
            return -1;
        }

        LocalDateTime when() { return LocalDateTime.of(LocalDate.parse(first().date), LocalTime.parse(first().time)); }
    }

    static final class Reservation {
        int id, from, to, seats;
        Account who;
        Ride ride;
        String status = "cart", code;
        boolean committed, cpsConfirmed;
        final List<String> friends = new ArrayList<>();
        final Set<Account> evaluatedBy = new HashSet<>();
    }

    final JsonObject seed, config;
    final Map<Integer, JsonObject> cities = new LinkedHashMap<>(), points = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final List<Ride> rides = new ArrayList<>();
    final List<Reservation> reservations = new ArrayList<>();
    final Map<String, Object[]> accessTokens = new HashMap<>();
    final Map<String, Account> refreshTokens = new HashMap<>();
    private int nextId = 1000;

    State(Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        for (JsonElement c : seed.getAsJsonArray("cities")) cities.put(Json.i(c, "id"), c.getAsJsonObject());
        for (JsonElement p : seed.getAsJsonArray("pickupPoints")) points.put(Json.i(p, "pickupPointId"), p.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = newAccount(Json.s(a, "email"), Json.s(a, "password"), Json.s(a, "firstName"), Json.s(a, "lastName"), Json.s(a, "city"));
            account.birthday = Json.s(a, "birthday");
            account.termsVersion = Json.i(config, "termsVersion");
            for (JsonElement p : a.getAsJsonArray("phones")) {
                Phone phone = addPhone(account, p.getAsJsonObject());
                phone.verified = p.getAsJsonObject().get("verified").getAsBoolean();
            }
            if (Json.has(a, "licence")) account.licence = a.getAsJsonObject("licence");
            for (JsonElement car : a.getAsJsonArray("cars")) account.cars.add(Catalog.newCar(this, car.getAsJsonObject()));
        }
    }

    int id() { return ++nextId; }

    Account newAccount(String email, String password, String first, String last, String city) {
        Account a = new Account();
        a.id = id();
        a.email = email;
        a.password = password;
        a.firstName = first;
        a.lastName = last;
        a.city = city;
        accounts.add(a);
        return a;
    }

    Phone addPhone(Account a, JsonObject p) {
        Phone phone = new Phone();
        phone.id = id();
        phone.countryId = Json.i(p, "countryId");
        phone.number = Json.s(p, "phoneNumber");
        phone.type = Json.s(p, "phoneType");
        phone.ext = Json.s(p, "ext");
        a.phones.add(phone);
        return phone;
    }

    Account byEmail(String email) {
        for (Account a : accounts) if (a.email.equalsIgnoreCase(email == null ? "" : email.trim())) return a;
        return null;
    }

    JsonArray array(String name) { return seed.getAsJsonArray(name); }

    /** The seed entry of this array whose field {@code key} holds {@code value}, or null. */
    JsonObject find(String array, String key, Object value) {
        for (JsonElement e : array(array)) if (String.valueOf(value).equals(Json.s(e, key))) return e.getAsJsonObject();
        return null;
    }

    Ride ride(int id) {
        for (Ride r : rides) if (r.id == id) return r;
        return null;
    }

    Reservation reservation(int id) {
        for (Reservation r : reservations) if (r.id == id) return r;
        return null;
    }
}
