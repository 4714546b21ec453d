/*
 * Stand-in for the app's own backend: the JSON views of its state that several handlers share
 * (members, cars, places, stops, itineraries, trips, announces), computed from the state at each call.
 */
package backend;

import static backend.Json.a;
import static backend.Json.o;

import backend.State.Account;
import backend.State.Car;
import backend.State.Phone;
import backend.State.Reservation;
import backend.State.Ride;
import backend.State.Stop;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

final class Views {

    private static final DateTimeFormatter LONG = DateTimeFormatter.ofPattern("EEEE d MMMM, HH:mm", Locale.CANADA);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE d MMM", Locale.CANADA);
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Views() {}

    // --- people

    static String formatPhone(String n) {
        return n.length() == 10 ? "(" + n.substring(0, 3) + ") " + n.substring(3, 6) + "-" + n.substring(6) : n;
    }

    static JsonObject phone(Phone p) {
        String formatted = formatPhone(p.number) + (p.ext == null || p.ext.isEmpty() ? "" : " #" + p.ext);
        return o("id", p.id, "type", p.type, "phoneNumber", p.number, "formattedString", formatted, "formattedSMS", formatted,
                "isVerified", p.verified, "isSMSVerified", p.verified, "privacy", p.privacy);
    }

    static String name(Account a) { return a.preferredName.equals("first") ? a.firstName : a.firstName + " " + a.lastName; }

    static Double rating(Account a) {
        return a.scores.isEmpty() ? null : Math.round(a.scores.stream().mapToDouble(Double::doubleValue).average().orElse(0) * 10) / 10.0;
    }

    /** ApiMember; another member sees the phones and e-mail only where they are not private. */
    static JsonObject member(State s, Account a, boolean self) {
        List<JsonObject> phones = new ArrayList<>();
        for (Phone p : a.phones) if (self || !p.privacy) phones.add(phone(p));
        boolean licence = a.licence != null, phone = Accounts.verified(a);
        return o("profile", o("aboutMe", ""),
                "phones", a(phones), "email", self || !a.emailPrivacy ? o("privacy", a.emailPrivacy, "value", a.email) : null,
                "cityNote", a.city, "memberSinceNote", "Member since " + a.since.getYear(),
                "preferredNameInitial", a.firstName.substring(0, 1), "profileImageUrl", "", "profileNote", a.profileType.equals("student") ? "Student" : null,
                "ratings", a(List.of(o("name", "overall", "value", rating(a), "reviews", a.scores.size()))),
                "securityChecks", a(List.of(o("key", "email", "checked", true), o("key", "phone", "checked", phone), o("key", "licence", "checked", licence))));
    }

    /** ApiDriver: the driver as a member, with the fields ApiDriver adds. */
    static JsonObject driver(State s, Account a) {
        JsonObject driver = member(s, a, false);
        boolean licence = a.licence != null, phone = Accounts.verified(a);
        driver.addProperty("firstName", a.firstName);
        driver.add("securityBadges", a(List.of(o("name", "phone", "value", phone), o("name", "licence", "value", licence))));
        return driver;
    }

    static JsonObject profileInfo(State s, Account a) {
        return o("firstName", a.firstName, "lastName", a.lastName, "preferredName", name(a), "preferredNameInitial", a.firstName.substring(0, 1),
                "profileImageUrl", "", "overallRating", rating(a), "reservationCredits", a.credits,
                "pendingEvaluationsCount", Trips.pendingEvaluations(s, a).size(), "email", o("privacy", a.emailPrivacy, "value", a.email));
    }

    static JsonObject settings(Account a) {
        JsonObject settings = o("profileType", a.profileType, "showAge", false, "showFriends", false, "showCity", true, "newsletterAuthorization", false,
                "phones", a(a.phones.stream().map(Views::phone).toList()), "email", o("privacy", a.emailPrivacy, "value", a.email),
                "preferredName", o("type", a.preferredName, "value", name(a), "values", o("firstLast", a.firstName + " " + a.lastName, "first", a.firstName)));
        for (String key : a.settings.keySet()) settings.add(key, a.settings.get(key));
        return settings;
    }

    // --- cars and places

    static JsonObject car(Car c) {
        return o("id", c.id, "title", c.title, "imageUrl", c.photo == null ? "" : "data:image/jpeg;base64," + c.photo, "seats", c.seats, "registration", c.registration, "colorCode", c.color,
                "isCommunauto", false, "bodyStyle", c.type, "year", c.year == 0 ? null : c.year);
    }

    static JsonObject city(State s, int id) {
        JsonObject c = s.cities.get(id);
        return o("cityId", id, "cityName", Json.s(c, "name"), "latitude", Json.d(c, "latitude"), "longitude", Json.d(c, "longitude"));
    }

    static JsonObject point(JsonObject p) {
        return p == null ? null : o("pickupPointId", Json.i(p, "pickupPointId"), "name", Json.s(p, "name"), "address", Json.s(p, "address"),
                "detail", Json.s(p, "detail"), "latitude", Json.d(p, "latitude"), "longitude", Json.d(p, "longitude"));
    }

    static double km(State s, int cityA, int cityB) {
        JsonObject a = s.cities.get(cityA), b = s.cities.get(cityB);
        double la = Math.toRadians(Json.d(a, "latitude")), lb = Math.toRadians(Json.d(b, "latitude"));
        double dLat = lb - la, dLon = Math.toRadians(Json.d(b, "longitude") - Json.d(a, "longitude"));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 1.25);
    }

    /** ApiDeparture: a point of a ride seen from a trip or an itinerary. */
    static JsonObject departure(State s, Stop st) {
        JsonObject c = s.cities.get(st.cityId), p = st.pointId == null ? null : s.points.get(st.pointId);
        return o("cityId", st.cityId, "shortName", Json.s(c, "name"), "addressInfo", p == null ? Json.s(c, "name") : Json.s(p, "name") + ", " + Json.s(p, "address"),
                "location", o("lat", Json.d(p == null ? c : p, "latitude"), "lng", Json.d(p == null ? c : p, "longitude")), "pickupPoint", point(p));
    }

    // --- rides

    static String key(Ride r, int from, int to) { return r.points.get(from).cityId + "-" + r.points.get(to).cityId; }

    static String encodedId(Ride r, int from, int to) { return r.id + "-" + key(r, from, to); }

    static int suggestedPrice(State s, Ride r, int from, int to) { return (int) Math.max(2, Math.round(km(s, r.points.get(from).cityId, r.points.get(to).cityId) * 0.11)); }

    static int price(State s, Ride r, int from, int to) {
        Integer p = r.prices.get(key(r, from, to));
        return p != null ? p : suggestedPrice(s, r, from, to);
    }

    /** The confirmed reservations on a ride. */
    static List<Reservation> booked(State s, Ride r) {
        List<Reservation> list = new ArrayList<>();
        for (Reservation res : s.reservations) if (res.ride == r && res.status.equals("confirmed")) list.add(res);
        return list;
    }

    /** Seats still free on every leg between the points from and to. */
    static int seatsLeft(State s, Ride r, int from, int to) {
        int taken = 0;
        for (int leg = from; leg < to; leg++) {
            int onLeg = 0;
            for (Reservation res : booked(s, r)) if (r.index(res.from) <= leg && r.index(res.to) > leg) onLeg += res.seats;
            taken = Math.max(taken, onLeg);
        }
        return Math.max(0, r.seats - taken);
    }

    static List<int[]> legs(Ride r) {
        List<int[]> legs = new ArrayList<>();
        for (int i = 0; i < r.points.size(); i++)
            for (int j = i + 1; j < r.points.size(); j++) if (r.points.get(i).pick && r.points.get(j).drop) legs.add(new int[] {i, j});
        return legs;
    }

    static JsonArray preferences(Ride r) {
        JsonArray prefs = new JsonArray();
        r.prefs.forEach((k, v) -> prefs.add(o("name", k, "value", v)));
        prefs.add(o("name", "paymentMethod", "value", r.payment));
        prefs.add(o("name", "intermediateCities", "value", r.points.size() > 2));
        if (r.car != null && r.car.electric) prefs.add(o("name", "electricCar", "value", true));
        return prefs;
    }

    static JsonObject evaluationInfo(boolean ride) {
        List<JsonObject> punctuality = new ArrayList<>();
        for (String k : List.of("0", "5", "10", "15", "20", "25", "30")) punctuality.add(o("name", k.equals("0") ? "On time" : k + " min late", "key", k));
        punctuality.add(o("name", "Absent", "key", "absent"));
        JsonObject info = o("reasonTitle", "Why did the ride not happen?", "driverTitle", "How was the driver?",
                "driverConfirmTitle", "Was the driver on time?", "punctualityOptions", a(punctuality));
        if (ride) info.addProperty("confirmPresence", "Who took part in the ride?");
        else info.add("reasonOptions", a(List.of(o("name", "The driver cancelled", "key", "driverCancelled"),
                o("name", "I cancelled", "key", "passengerCancelled"), o("name", "Other", "key", "other"))));
        return info;
    }

    static String route(State s, Ride r, int from, int to) {
        return Json.s(s.cities.get(r.points.get(from).cityId), "name") + " → " + Json.s(s.cities.get(r.points.get(to).cityId), "name");
    }

    /** The passengers of a reservation: its member, then one row per friend's seat. */
    static List<JsonObject> passengers(State s, Reservation res) {
        List<JsonObject> pax = new ArrayList<>();
        int from = res.ride.index(res.from), to = res.ride.index(res.to), price = price(s, res.ride, from, to);
        String itinerary = route(s, res.ride, from, to);
        pax.add(o("CPSConfirmed", res.cpsConfirmed, "isFriend", false, "itinerary", itinerary, "logged", true, "member", member(s, res.who, false),
                "name", name(res.who), "nameProvided", true, "note", res.seats + " seat(s)", "reservationId", res.id,
                "reservationPrice", price * res.seats, "reservedBy", res.who.id));
        for (int i = 1; i < res.seats; i++) {
            boolean named = res.friends.size() >= i;
            pax.add(o("CPSConfirmed", res.cpsConfirmed, "isFriend", true, "itinerary", itinerary, "logged", false,
                    "name", named ? res.friends.get(i - 1) : "Friend of " + res.who.firstName, "nameProvided", named,
                    "reservationId", res.id, "reservationPrice", 0, "reservedBy", res.who.id));
        }
        return pax;
    }

    static JsonObject stop(State s, Ride r, int i) {
        Stop st = r.points.get(i);
        List<JsonObject> pax = new ArrayList<>();
        boolean used = false;
        // a passenger is listed at the stop where they board; a stop where one leaves is used too
        for (Reservation res : booked(s, r)) {
            if (res.from == st.cityId) pax.addAll(passengers(s, res));
            used |= res.from == st.cityId || res.to == st.cityId;
        }
        return o("id", st.id, "rideStopId", st.id, "rank", i, "cityId", st.cityId, "city", city(s, st.cityId), "date", st.date, "time", st.time,
                "timeWithShortName", st.time + " " + Json.s(s.cities.get(st.cityId), "name"), "pick", st.pick, "drop", st.drop,
                "isDeletable", i > 0 && i < r.points.size() - 1 && !used, "passengers", a(pax), "pickup_point", point(st.pointId == null ? null : s.points.get(st.pointId)));
    }

    static JsonArray stops(State s, Ride r) {
        JsonArray stops = new JsonArray();
        for (int i = 0; i < r.points.size(); i++) stops.add(stop(s, r, i));
        return stops;
    }

    static LocalDateTime when(Stop st) { return LocalDateTime.parse(st.date + "T" + st.time); }

    /** ApiSearchItinerary: the part of a ride between two of its points, as a viewer sees it. */
    static JsonObject itinerary(State s, Ride r, int from, int to, Account viewer) {
        Stop start = r.points.get(from);
        int price = price(s, r, from, to), suggested = suggestedPrice(s, r, from, to);
        Integer reservedId = null;
        List<JsonObject> pax = new ArrayList<>(), allStops = new ArrayList<>();
        for (Reservation res : booked(s, r)) {
            pax.addAll(passengers(s, res));
            if (res.who == viewer && res.from == start.cityId && res.to == r.points.get(to).cityId) reservedId = res.id;
        }
        for (int i = from; i <= to; i++) {
            Stop st = r.points.get(i);
            JsonObject p = st.pointId == null ? null : s.points.get(st.pointId);
            allStops.add(o("name", Json.s(s.cities.get(st.cityId), "name"), "pickupPointName", p == null ? null : Json.s(p, "name"),
                    "pickupPointDetail", p == null ? null : Json.s(p, "detail"), "pick", st.pick));
        }
        return o("id", key(r, from, to), "encodedId", encodedId(r, from, to), "isCPS", r.payment.equals("transfer"), "preferences", preferences(r),
                "seats", r.seats, "seatsAvailable", seatsLeft(s, r, from, to), "passengers", a(pax),
                "priceInfo", o("distance", km(s, start.cityId, r.points.get(to).cityId), "maxPrice", suggested * 2, "suggestedPrice", suggested),
                "reservedId", reservedId, "price", price, "priceFormatted", Json.money(price * 100L), "allRideStops", a(allStops),
                "dateFormatted", DAY.format(when(start)), "datetime", FULL.format(when(start)), "datetimeFormatted", LONG.format(when(start)),
                "time", start.time, "hasIntermediateCities", to - from > 1, "driverNote", r.details, "driver", driver(s, r.driver),
                "car", r.car == null ? null : car(r.car), "departure", departure(s, start), "destination", departure(s, r.points.get(to)),
                "content", s.seed.get("content"));
    }

    static JsonArray itineraries(State s, Ride r, Account viewer) {
        JsonArray list = new JsonArray();
        for (int[] leg : legs(r)) list.add(itinerary(s, r, leg[0], leg[1], viewer));
        return list;
    }

    /** The fields that rides and reservations share in a trip (ApiTrip). */
    private static JsonObject base(State s, Ride r, int from, int to, String type) {
        Stop start = r.points.get(from);
        int booked = 0;
        for (Reservation res : booked(s, r)) booked += res.cpsConfirmed ? 1 : 0;
        return o("userId", r.driver.id, "isCPS", r.payment.equals("transfer"), "CPSInfo", a(List.of(o("confirmed", booked, "total", booked(s, r).size()))),
                "rideId", r.id, "shortName", route(s, r, from, to), "seatsAvailable", seatsLeft(s, r, from, to), "price", price(s, r, from, to),
                "car", r.car == null ? null : car(r.car), "driver", driver(s, r.driver), "preferences", preferences(r),
                "departure", departure(s, start), "destination", departure(s, r.points.get(to)), "time", start.time,
                "datetimeFormatted", LONG.format(when(start)), "type", type, "name", route(s, r, from, to));
    }

    static JsonObject rideTrip(State s, Ride r) {
        JsonObject t = base(s, r, 0, r.points.size() - 1, "Ride");
        List<JsonObject> pax = new ArrayList<>();
        int seats = 0;
        for (Reservation res : booked(s, r)) {
            pax.addAll(passengers(s, res));
            seats += res.seats;
        }
        t.add("passengers", a(pax));
        t.addProperty("total", seats);
        t.addProperty("passengerCount", seats);
        for (var e : o("evaluationInfo", evaluationInfo(true), "stops", stops(s, r), "isVisible", !r.closed && !r.cancelled, "isCancelled", r.cancelled,
                "isClosed", r.closed, "version", r.version, "otherDetails", r.details, "shortDate", r.first().date, "seats", r.seats,
                "itineraries", itineraries(s, r, r.driver)).entrySet()) t.add(e.getKey(), e.getValue());
        return o("id", r.id, "type", "Ride", "attributes", t);
    }

    static JsonObject reservationAttributes(State s, Reservation res) {
        int from = res.ride.index(res.from), to = res.ride.index(res.to);
        JsonObject t = base(s, res.ride, from, to, "Reservation");
        for (var e : o("reservationId", res.id, "passengers", a(passengers(s, res)), "paymentConfirmationCode", res.code, "total", res.seats,
                "itineraryEncodedId", encodedId(res.ride, from, to), "priceFormatted", Json.money(price(s, res.ride, from, to) * 100L * res.seats),
                "needsCommitment", !res.committed, "driverNote", res.ride.details, "evaluationInfo", evaluationInfo(false)).entrySet()) {
            t.add(e.getKey(), e.getValue());
        }
        return t;
    }

    static JsonObject reservationTrip(State s, Reservation res) { return o("id", res.id, "type", "Reservation", "attributes", reservationAttributes(s, res)); }

    /** ApiAnnounce: an announce being built, or a published ride seen through the announce routes. */
    static JsonObject announce(State s, Ride r) {
        Stop first = r.first(), last = r.last();
        return o("date", first.date, "time", first.time, "datetimeFormatted", first.date == null ? null : LONG.format(when(first)),
                "departure", Json.s(s.cities.get(first.cityId), "name"), "destination", Json.s(s.cities.get(last.cityId), "name"),
                "departureCity", city(s, first.cityId), "destinationCity", city(s, last.cityId),
                "pickupPoint", point(first.pointId == null ? null : s.points.get(first.pointId)), "dropPoint", point(last.pointId == null ? null : s.points.get(last.pointId)),
                "seats", r.seats == 0 ? null : r.seats, "price", price(s, r, 0, r.points.size() - 1), "paymentMethod", r.payment,
                "car", r.car == null ? null : car(r.car), "preferences", preferences(r), "otherDetails", r.details, "isStopDeletable", IntStream.range(0, r.points.size()).anyMatch(i -> Json.b(stop(s, r, i), "isDeletable")),
                "itineraries", itineraries(s, r, r.driver), "stops", stops(s, r));
    }
}
