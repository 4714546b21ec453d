/*
 * Stand-in for the app's own backend: the trip list (behind the account's gates), ride and
 * reservation details, evaluations (list, submit, skip) and the stops at invalid places.
 */
package backend;

import static backend.BackendServer.CACHED;
import static backend.BackendServer.GUEST;
import static backend.BackendServer.route;
import static backend.Json.fail;
import static backend.Json.o;
import static backend.Json.ok;

import backend.BackendServer.Call;
import backend.State.Account;
import backend.State.Reservation;
import backend.State.Ride;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Trips {

    private Trips() {}

    static void register() {
        route("GET", "/me/trip-list", CACHED | GUEST, Trips::tripList);
        route("GET", "/me/ride/{ride_id}", CACHED, c -> Json.list(List.of(Views.rideTrip(c.s, Announces.ride(c.s, c.me, c.pi(0))))));
        route("GET", "/me/reservation/{reservation_id}", CACHED, c -> {
            Reservation res = Bookings.mine(c);
            if (res.friends.size() < res.seats - 1) throw fail(364, "reservation.friends", "Please name the friends travelling with you.");
            return Json.list(List.of(Views.reservationTrip(c.s, res)));
        });
        route("GET", "/me/evaluations", GUEST, c -> Json.list(pendingEvaluations(c.s, c.me)));
        route("POST", "/me/evaluations/ride/{ride_id}", 0, c -> evaluateRide(c, false));
        route("POST", "/me/evaluations/ride/{ride_id}/skip", 0, c -> evaluateRide(c, true));
        route("POST", "/me/evaluations/reservation/{reservation_id}", 0, c -> evaluateReservation(c, false));
        route("POST", "/me/evaluations/reservation/{reservation_id}/skip", 0, c -> evaluateReservation(c, true));
        route("GET", "/me/invalid-place/", 0, Trips::invalidPlaces);
    }

    private static boolean past(Ride r) { return !r.cancelled && Views.when(r.first()).isBefore(LocalDateTime.now()); }

    private static JsonElement tripList(Call c) {
        Accounts.gate(c);
        List<JsonObject> trips = new ArrayList<>();
        List<LocalDateTime> when = new ArrayList<>();
        for (Ride r : c.s.rides) {
            if (r.driver == c.me && !r.cancelled && !past(r)) {
                trips.add(Views.rideTrip(c.s, r));
                when.add(Views.when(r.first()));
            }
        }
        for (Reservation res : c.s.reservations) {
            if (res.who == c.me && res.status.equals("confirmed") && !res.ride.cancelled && !past(res.ride)) {
                trips.add(Views.reservationTrip(c.s, res));
                when.add(Views.when(res.ride.points.get(res.ride.index(res.from))));
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < trips.size(); i++) order.add(i);
        order.sort(Comparator.comparing(when::get));
        JsonObject reply = Json.list(order.stream().map(trips::get).toList());
        if (c.me.licence == null) {
            reply.add("messages", Json.a(List.of(o("danger", "info", "header", "Driver's licence", "lines", Json.a(List.of("Add your driver's licence to announce rides.")),
                    "actions", Json.a(List.of(o("code", 100, "text", "Announce a ride", "type", "button")))))));
        } else {
            reply.add("messages", new com.google.gson.JsonArray()); // the app reads the list even when empty
        }
        return reply;
    }

    /** The past rides and reservations of an account that it has neither evaluated nor skipped. */
    static List<JsonObject> pendingEvaluations(State s, Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (Ride r : s.rides) {
            if (r.driver != a || !past(r) || r.evaluatedBy.contains(a) || Views.booked(s, r).isEmpty()) continue;
            JsonObject attributes = common(s, r);
            int seats = Views.booked(s, r).stream().mapToInt(res -> res.seats).sum();
            attributes.addProperty("passengerCount", seats);
            attributes.addProperty("userId", a.id);
            attributes.addProperty("name", Views.name(a));
            attributes.add("stops", Views.stops(s, r));
            attributes.add("evaluationInfo", Views.evaluationInfo(true));
            list.add(o("type", "Ride", "attributes", attributes));
        }
        for (Reservation res : s.reservations) {
            if (res.who != a || !res.status.equals("confirmed") || !past(res.ride) || res.evaluatedBy.contains(a)) continue;
            JsonObject attributes = common(s, res.ride);
            attributes.addProperty("reservationId", res.id);
            attributes.addProperty("total", res.seats);
            attributes.add("evaluationInfo", Views.evaluationInfo(false));
            list.add(o("type", "Reservation", "attributes", attributes));
        }
        return list;
    }

    private static JsonObject common(State s, Ride r) {
        return o("departureShortName", Json.s(s.cities.get(r.first().cityId), "name"), "destinationShortName", Json.s(s.cities.get(r.last().cityId), "name"),
                "datetimeFormatted", r.first().date + " " + r.first().time, "rideId", r.id,
                "driver", o("firstName", r.driver.firstName, "lastName", r.driver.lastName, "profileImageUrl", "", "defaultProfileImageUrl", "", "userId", r.driver.id));
    }

    /** A mark from 1 to 5 given to an account; 0 or absent gives none. */
    private static void score(Account a, JsonElement e, String key) {
        int mark = Json.has(e, key) ? Json.i(e, key) : 0;
        if (mark < 0 || mark > 5) throw fail(422, key, "A mark is between 1 and 5.");
        if (mark > 0) a.scores.add((double) mark);
    }

    private static JsonElement evaluateRide(Call c, boolean skip) {
        Ride r = c.s.ride(c.pi(0));
        if (r == null || r.driver != c.me || !past(r) || r.evaluatedBy.contains(c.me)) throw fail(404, "evaluation", "Nothing to evaluate for this ride.");
        if (!skip && Json.has(c.body, "stops")) {
            for (JsonElement stop : c.body.getAsJsonArray("stops")) {
                if (!Json.has(stop, "evaluations")) continue;
                for (JsonElement e : stop.getAsJsonObject().getAsJsonArray("evaluations")) {
                    Reservation res = c.s.reservation(Json.i(e, "reservationId"));
                    if (res == null || res.ride != r || res.who.id != Json.i(e, "evaluated")) throw fail(422, "evaluated", "This passenger was not on the ride.");
                    if (!"absent".equals(Json.s(e, "punctuality"))) score(res.who, e, "courtesy");
                }
            }
        }
        r.evaluatedBy.add(c.me);
        return ok(skip ? "evaluation.skipped" : "evaluation.sent", skip ? "The evaluation is skipped." : "Thank you for your evaluation.");
    }

    private static JsonElement evaluateReservation(Call c, boolean skip) {
        Reservation res = c.s.reservation(c.pi(0));
        if (res == null || res.who != c.me || !res.status.equals("confirmed") || !past(res.ride) || res.evaluatedBy.contains(c.me)) {
            throw fail(404, "evaluation", "Nothing to evaluate for this reservation.");
        }
        if (!skip && Json.has(c.body, "evaluations")) {
            for (JsonElement e : c.body.getAsJsonArray("evaluations")) {
                if (Json.i(e, "evaluated") != res.ride.driver.id) throw fail(422, "evaluated", "Only the driver of the ride can be evaluated here.");
                if (Json.has(e, "showUp") && !Json.b(e, "showUp")) continue;
                for (String key : List.of("courtesy", "comfort", "security")) score(res.ride.driver, e, key);
            }
        }
        res.evaluatedBy.add(c.me);
        return ok(skip ? "evaluation.skipped" : "evaluation.sent", skip ? "The evaluation is skipped." : "Thank you for your evaluation.");
    }

    /** Whether a coming ride of the caller stops at a point that is no longer valid. */
    static boolean stopsAtInvalidPlace(Call c) {
        for (Ride r : c.s.rides) {
            if (r.driver != c.me || r.cancelled || past(r)) continue;
            for (var st : r.points) if (st.pointId != null && Json.b(c.s.points.get(st.pointId), "invalid")) return true;
        }
        return false;
    }

    private static JsonElement invalidPlaces(Call c) {
        c.me.invalidPlacesShown = true;
        List<JsonObject> stops = new ArrayList<>(), messages = new ArrayList<>();
        for (Ride r : c.s.rides) {
            if (r.driver != c.me || r.cancelled || past(r)) continue;
            for (int i = 0; i < r.points.size(); i++) {
                Integer point = r.points.get(i).pointId;
                if (point == null || !Json.b(c.s.points.get(point), "invalid")) continue;
                JsonObject stop = Views.stop(c.s, r, i);
                stop.addProperty("rideId", r.id);
                stops.add(stop);
                messages.add(o("dateInfo", r.points.get(i).date + " " + r.points.get(i).time, "details", Json.a(List.of("This pickup point is no longer available: choose another one.")),
                        "rideInfo", Views.route(c.s, r, 0, r.points.size() - 1), "seatInfo", r.seats));
            }
        }
        return Json.nested("invalidPlaces", o("messages", Json.a(messages), "stops", Json.a(stops)));
    }
}
