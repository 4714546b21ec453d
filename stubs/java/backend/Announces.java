/*
 * Stand-in for the app's own backend: announces built step by step and published as rides,
 * re-announce and saved rides, and the driver's edits of a published ride (points, stops, car,
 * seats, prices, preferences, message, opening status, payment codes, cancellation).
 */
package backend;

import static backend.BackendServer.GUEST;
import static backend.BackendServer.route;
import static backend.Json.fail;
import static backend.Json.o;
import static backend.Json.ok;

import backend.BackendServer.Call;
import backend.State.Account;
import backend.State.Car;
import backend.State.Reservation;
import backend.State.Ride;
import backend.State.Stop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Announces {

    /** One change applied alike to the announce being built and to a published ride. */
    private interface Edit {
        void apply(Call c, Ride r);
    }

    private Announces() {}

    static void register() {
        route("POST", "/me/announce", 0, Announces::create);
        route("POST", "/me/reannounce/{departureCityId}/{destinationCityId}", 0, Announces::reannounce);
        both("POST", "/me/announce/seats", "PUT", "/me/ride/{ride_id}/boarding", Announces::boarding);
        both("POST", "/me/announce/preferences", "PUT", "/me/ride/{ride_id}/preferences", (c, r) -> {
            if (!r.published && c.me.licence == null) throw fail(422, "driver.licence", "Add your driver's licence before you announce a ride.");
            preferences(c, r);
        });
        both("POST", "/me/announce/drop-point", "PUT", "/me/ride/{ride_id}/drop-point", (c, r) -> r.last().pointId = point(c, Json.i(c.body, "dropPointId"), r.last().cityId));
        both("POST", "/me/announce/pickup-point", "PUT", "/me/ride/{ride_id}/pickup-point", Announces::pickupPoint);
        both("POST", "/me/announce/intermediary", "POST", "/me/ride/{ride_id}/stop", (c, r) -> saveStop(c, r, new Stop()));
        both("PUT", "/me/announce/intermediary/{stop_id}", "PUT", "/me/ride/{ride_id}/stop/{stop_id}", (c, r) -> saveStop(c, r, stop(c, r, false)));
        both("POST", "/me/announce/message-for-passengers", "PUT", "/me/ride/{ride_id}/message-for-passengers", (c, r) -> r.details = c.q("otherDetails"));
        both("DELETE", "/me/announce/stop/{stopId}", null, null, Announces::deleteStop);
        both(null, null, "PUT", "/me/ride/{ride_id}/stop/{stop_id}/pickup-point", (c, r) -> {
            Stop st = stop(c, r, true);
            st.pointId = point(c, Json.i(c.body, "pickupPointId"), st.cityId);
        });
        both(null, null, "PUT", "/me/ride/{ride_id}", (c, r) -> r.closed = Json.b(c.body, "closed"));
        both(null, null, "POST", "/me/ride/{ride_id}/cps-code", Announces::confirmCode);
        route("DELETE", "/me/ride/{ride_id}/stop/{stopId}", 0, c -> {
            Ride r = ride(c);
            deleteStop(c, r);
            r.version++;
            return ok("stop.deleted", "The stop is deleted.");
        });
        route("PUT", "/me/ride/{ride_id}/cancel", 0, Announces::cancel);
        route("GET", "/me/announce/stop-info", 0, c -> stopInfo(c, draft(c)));
        route("GET", "/me/stop-info", 0, c -> stopInfo(c, ride(c.s, c.me, c.qi("rideId"))));
        route("GET", "/me/announce/stop-itinerary-info", 0, c -> stopItineraries(c, draft(c)));
        route("GET", "/me/stop-itinerary-info", 0, c -> stopItineraries(c, ride(c.s, c.me, c.qi("rideId"))));
        route("POST", "/me/announce/complete", 0, Announces::complete);
        route("DELETE", "/me/announce/delete", 0, c -> {
            draft(c);
            c.me.draft = null;
            return ok("announce.deleted", "The announce is deleted.");
        });
        route("GET", "/me/announce/verification", 0, c -> announce(c, draft(c)));
        route("GET", "/me/saved-rides", GUEST, Announces::savedRides);
    }

    /** Routes one edit for the announce (replying with the announce) and for a ride (replying with its trip). */
    private static void both(String announceVerb, String announcePath, String rideVerb, String ridePath, Edit edit) {
        if (announcePath != null) route(announceVerb, announcePath, 0, c -> {
            Ride r = draft(c);
            edit.apply(c, r);
            return announce(c, r);
        });
        if (ridePath != null) route(rideVerb, ridePath, 0, c -> {
            Ride r = ride(c);
            edit.apply(c, r);
            r.version++;
            return Json.list(List.of(Views.rideTrip(c.s, r)));
        });
    }

    private static JsonElement announce(Call c, Ride r) { return Json.nested("announce", Views.announce(c.s, r)); }

    private static Ride draft(Call c) {
        if (c.me.draft == null) throw fail(404, "announce", "Start a new announce first.");
        return c.me.draft;
    }

    static Ride ride(State s, Account me, int id) {
        Ride r = s.ride(id);
        if (r == null || r.driver != me) throw fail(404, "ride", "Unknown ride.");
        if (r.cancelled) throw fail(422, "ride", "This ride is cancelled.");
        return r;
    }

    private static Ride ride(Call c) { return ride(c.s, c.me, c.pi(0)); }

    /** The intermediate stop named by the last path parameter (or, with ends, any point of the ride). */
    private static Stop stop(Call c, Ride r, boolean ends) {
        int id = c.pi(c.params.length - 1);
        for (int i = ends ? 0 : 1; i < r.points.size() - (ends ? 0 : 1); i++) if (r.points.get(i).id == id) return r.points.get(i);
        throw fail(404, "stop", "Unknown stop.");
    }

    private static int city(Call c, String idKey, String nameKey) {
        if (Json.has(c.body, idKey) && c.s.cities.containsKey(Json.i(c.body, idKey))) return Json.i(c.body, idKey);
        String name = Catalog.fold(Json.s(c.body, nameKey));
        for (JsonObject city : c.s.cities.values()) {
            String n = Catalog.fold(Json.s(city, "name"));
            if (!name.isEmpty() && (name.equals(n) || name.startsWith(n + ","))) return Json.i(city, "id");
        }
        throw fail(422, nameKey, "Choose a city from the list.");
    }

    /** A point of the given city, as the point searches list it for every step (drop-off only points included). */
    private static int point(Call c, int id, int cityId) {
        JsonObject p = c.s.points.get(id);
        if (p == null || Json.i(p, "cityId") != cityId || Json.b(p, "invalid")) {
            throw fail(422, Json.has(c.body, "dropPointId") ? "dropPointId" : "pickupPointId", "Choose a point in " + Json.s(c.s.cities.get(cityId), "name") + ".");
        }
        return id;
    }

    private static LocalDateTime dateTime(String date, String time) {
        try {
            return LocalDateTime.parse(date + "T" + time);
        } catch (DateTimeParseException | NullPointerException e) {
            throw fail(422, "date", "The date and the time are required: choose both.");
        }
    }

    private static void setWhen(Stop st, LocalDateTime when) {
        st.date = when.toLocalDate().toString();
        st.time = when.toLocalTime().withSecond(0).toString();
    }

    static Duration travel(State s, int from, int to) { return Duration.ofMinutes(Math.round(Views.km(s, from, to) * 60 / 80 / 5) * 5); }

    /** The seed's rides, dated from today: published, with their confirmed reservations. */
    static void seed(State s) {
        for (JsonElement e : s.array("rides")) {
            Ride r = new Ride();
            r.id = s.id();
            r.driver = s.byEmail(Json.s(e, "driver"));
            r.car = r.driver.cars.get(0);
            r.seats = Json.i(e, "seats");
            r.payment = Json.s(e, "payment");
            r.published = true;
            r.version = 1;
            LocalDateTime when = LocalDate.now().plusDays(Json.i(e, "days")).atTime(LocalTime.parse(Json.s(e, "time")));
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("points")) {
                Stop st = new Stop();
                st.id = s.id();
                st.cityId = Json.i(p, "cityId");
                st.pointId = Json.i(p, "pickupPointId");
                st.pick = st.drop = true;
                if (!r.points.isEmpty()) when = when.plus(travel(s, r.last().cityId, st.cityId));
                setWhen(st, when);
                r.points.add(st);
            }
            r.first().drop = r.last().pick = false;
            s.rides.add(r);
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("reservations")) {
                Reservation res = new Reservation();
                res.id = s.id();
                res.who = s.byEmail(Json.s(b, "passenger"));
                res.ride = r;
                res.from = r.first().cityId;
                res.to = r.last().cityId;
                res.seats = Json.i(b, "seats");
                res.status = "confirmed";
                res.code = String.valueOf(100000 + res.id);
                s.reservations.add(res);
            }
        }
    }

    private static JsonElement create(Call c) {
        int from = city(c, "departureCityId", "departure"), to = city(c, "destinationCityId", "destination");
        if (from == to) throw fail(422, "destination", "The destination must differ from the departure.");
        LocalDateTime when = dateTime(Json.s(c.body, "date"), Json.s(c.body, "time"));
        if (!when.isAfter(LocalDateTime.now())) throw fail(422, "date", "The departure must be in the future.");
        Ride r = new Ride();
        r.id = c.s.id();
        r.driver = c.me;
        for (int city : new int[] {from, to}) {
            Stop st = new Stop();
            st.id = c.s.id();
            st.cityId = city;
            st.pick = city == from;
            st.drop = city == to;
            setWhen(st, city == from ? when : when.plus(travel(c.s, from, to)));
            r.points.add(st);
        }
        c.me.draft = r;
        return announce(c, r);
    }

    private static JsonElement reannounce(Call c) {
        Ride last = null;
        for (Ride r : c.s.rides) if (r.driver == c.me && r.first().cityId == c.pi(0) && r.last().cityId == c.pi(1)) last = r;
        if (last == null) throw fail(404, "ride", "No earlier ride between these cities.");
        LocalDateTime when = dateTime(Json.s(c.body, "date"), Json.s(c.body, "time"));
        if (!when.isAfter(LocalDateTime.now())) throw fail(422, "date", "The departure must be in the future.");
        Duration shift = Duration.between(Views.when(last.first()), when);
        Ride r = new Ride();
        r.id = c.s.id();
        r.driver = c.me;
        for (Stop old : last.points) {
            Stop st = new Stop();
            st.id = c.s.id();
            st.cityId = old.cityId;
            st.pointId = old.pointId;
            st.pick = old.pick;
            st.drop = old.drop;
            setWhen(st, Views.when(old).plus(shift));
            r.points.add(st);
        }
        r.car = c.me.cars.contains(last.car) ? last.car : null;
        r.seats = last.seats;
        r.prices.putAll(last.prices);
        r.payment = last.payment;
        r.prefs.putAll(last.prefs);
        r.details = last.details;
        c.me.draft = r;
        return announce(c, r);
    }

    private static void boarding(Call c, Ride r) {
        Car car = null;
        for (Car k : c.me.cars) if (k.id == Json.i(c.body, "carId")) car = k;
        if (car == null) throw fail(422, "carId", "Choose one of your cars.");
        int seats = Json.i(c.body, "seats");
        if (seats < 1 || seats > car.seats) throw fail(422, "seats", "Offer between 1 and " + car.seats + " seats.");
        if (seats < r.seats - Views.seatsLeft(c.s, r, 0, r.points.size() - 1)) throw fail(422, "seats", "More seats are already booked.");
        Map<String, Integer> prices = prices(c, r);
        if (Json.has(c.body, "paymentMethod")) {
            String payment = Json.s(c.body, "paymentMethod").toLowerCase();
            if (!payment.equals("cash") && !payment.equals("transfer")) throw fail(422, "paymentMethod", "Choose cash or transfer.");
            r.payment = payment;
        }
        r.car = car;
        r.seats = seats;
        r.prices.putAll(prices);
    }

    /** The prices of the request, checked against the ride's itineraries and their maximum. */
    private static Map<String, Integer> prices(Call c, Ride r) {
        Map<String, Integer> prices = new LinkedHashMap<>();
        if (!Json.has(c.body, "prices")) return prices;
        for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject("prices").entrySet()) {
            int[] leg = null;
            for (int[] l : Views.legs(r)) if (Views.key(r, l[0], l[1]).equals(e.getKey())) leg = l;
            if (leg == null) throw fail(422, "prices", "Unknown itinerary " + e.getKey() + ".");
            if (e.getValue().isJsonNull()) continue;
            int price = e.getValue().getAsInt(), max = Views.suggestedPrice(c.s, r, leg[0], leg[1]) * 2;
            if (price < 1 || price > max) throw fail(422, "prices", "A price must be between 1 and " + max + " $.");
            prices.put(e.getKey(), price);
        }
        return prices;
    }

    private static void preferences(Call c, Ride r) {
        String bag = Json.s(c.body, "bagSize");
        if (bag != null && !List.of("handbag", "small", "big").contains(bag)) throw fail(422, "bagSize", "Choose a bag size.");
        for (String key : List.of("bagSize", "pets", "smoke", "bikeRack", "skiRack")) {
            String v = Json.s(c.body, key);
            if (v == null) continue;
            r.prefs.put(key, v.equals("yes") || v.equals("true") || v.equals("1") ? Boolean.TRUE
                    : v.equals("no") || v.equals("false") || v.equals("0") ? Boolean.FALSE : v);
        }
    }

    private static void pickupPoint(Call c, Ride r) {
        Stop first = r.first();
        LocalDateTime when = dateTime(Json.s(c.body, "date"), Json.s(c.body, "time"));
        if (!when.isAfter(LocalDateTime.now())) throw fail(422, "date", "The departure must be in the future.");
        Duration shift = Duration.between(Views.when(first), when);
        first.pointId = point(c, Json.i(c.body, "pickupPointId"), first.cityId);
        for (Stop st : r.points) setWhen(st, Views.when(st).plus(shift));
    }

    /** Adds or changes an intermediate stop (SP body); the stops stay in the order of their times. */
    private static void saveStop(Call c, Ride r, Stop st) {
        boolean added = st.id == 0;
        int cityId = added ? Json.i(c.body, "cityId") : st.cityId;
        if (!c.s.cities.containsKey(cityId)) throw fail(422, "cityId", "Choose a city.");
        if (added && r.index(cityId) >= 0) throw fail(422, "cityId", "The ride already stops in this city.");
        boolean pick = Json.has(c.body, "pick") ? Json.b(c.body, "pick") : st.pick, drop = Json.has(c.body, "drop") ? Json.b(c.body, "drop") : st.drop;
        if (!pick && !drop) throw fail(422, "pick", "Passengers must be able to board or leave at a stop.");
        LocalDateTime when = dateTime(Json.s(c.body, "date"), Json.s(c.body, "time"));
        if (!when.isAfter(Views.when(r.first())) || !when.isBefore(Views.when(r.last()))) {
            throw fail(422, "time", "A stop must be between the departure and the arrival.");
        }
        int pointId = point(c, Json.i(c.body, "pickupPointId"), cityId);
        List<Stop> before = new ArrayList<>(r.points);
        Stop old = copy(st);
        if (added) {
            st.id = c.s.id();
            st.cityId = cityId;
        }
        r.points.remove(st);
        st.pointId = pointId;
        st.pick = pick;
        st.drop = drop;
        setWhen(st, when);
        int at = 1;
        while (at < r.points.size() - 1 && Views.when(r.points.get(at)).isBefore(when)) at++;
        r.points.add(at, st);
        try {
            r.prices.putAll(prices(c, r));
        } catch (Json.Fail f) {
            r.points.clear();
            r.points.addAll(before);
            st.pointId = old.pointId;
            st.date = old.date;
            st.time = old.time;
            st.pick = old.pick;
            st.drop = old.drop;
            throw f;
        }
    }

    private static Stop copy(Stop st) {
        Stop copy = new Stop();
        copy.pointId = st.pointId;
        copy.date = st.date;
        copy.time = st.time;
        copy.pick = st.pick;
        copy.drop = st.drop;
        return copy;
    }

    private static void deleteStop(Call c, Ride r) {
        Stop st = stop(c, r, false);
        for (Reservation res : Views.booked(c.s, r)) if (res.from == st.cityId || res.to == st.cityId) throw fail(422, "stop", "Passengers board or leave at this stop.");
        r.points.remove(st);
    }

    private static void confirmCode(Call c, Ride r) {
        String code = Json.s(c.body, "cps-code");
        for (Reservation res : Views.booked(c.s, r)) {
            if (res.code.equalsIgnoreCase(code == null ? "" : code.trim())) {
                res.cpsConfirmed = true;
                return;
            }
        }
        throw fail(422, "cps-code", "This code matches no reservation of the ride.");
    }

    private static JsonElement cancel(Call c) {
        Ride r = ride(c);
        List<Reservation> booked = Views.booked(c.s, r);
        int seats = 0;
        for (Reservation res : booked) {
            res.status = "cancelled";
            res.who.credits += res.seats;
            seats += res.seats;
            res.who.alerts.add("Your ride " + Views.route(c.s, r, 0, r.points.size() - 1) + " of " + r.first().date + " was cancelled by the driver. Your credits were refunded.");
        }
        if (!booked.isEmpty()) {
            c.me.warnings.add(o("dateInfo", r.first().date + " " + r.first().time, "details", Json.a(List.of("You cancelled a ride that passengers had booked.")),
                    "rideInfo", Views.route(c.s, r, 0, r.points.size() - 1), "seatInfo", seats));
        }
        r.cancelled = true;
        return ok("ride.cancelled", "The ride is cancelled.");
    }

    private static JsonElement complete(Call c) {
        Ride r = draft(c);
        if (r.first().pointId == null) throw fail(422, "pickupPointId", "Choose the pickup point.");
        if (r.last().pointId == null) throw fail(422, "dropPointId", "Choose the drop-off point.");
        if (r.car == null || r.seats == 0) throw fail(422, "carId", "Choose the car and the seats.");
        r.published = true;
        r.version = 1;
        c.s.rides.add(r);
        c.me.draft = null;
        return announce(c, r);
    }

    /** Time slots for a stop: every 15 minutes between the points around it. */
    private static JsonElement stopInfo(Call c, Ride r) {
        int rank;
        String type;
        Stop existing = null;
        if (c.qi("stopId") > 0) {
            for (Stop st : r.points) if (st.id == c.qi("stopId")) existing = st;
            if (existing == null) throw fail(404, "stop", "Unknown stop.");
            rank = r.points.indexOf(existing);
        } else {
            if (!c.s.cities.containsKey(c.qi("cityId"))) throw fail(422, "cityId", "Choose a city.");
            rank = r.index(c.qi("cityId")) >= 0 ? r.index(c.qi("cityId")) : insertionIndex(c.s, r, c.qi("cityId"));
        }
        type = rank == 0 ? "departure" : existing != null && rank == r.points.size() - 1 ? "destination" : "intermediary";
        LocalDateTime from, to, expected;
        if (type.equals("departure")) {
            expected = Views.when(r.first());
            from = expected.minusHours(2);
            to = expected.plusHours(2);
        } else if (type.equals("destination")) {
            expected = Views.when(r.last());
            from = Views.when(r.points.get(rank - 1));
            to = expected.plusHours(2);
        } else {
            from = Views.when(r.points.get(rank - 1));
            to = Views.when(r.points.get(existing != null ? rank + 1 : rank));
            expected = existing != null ? Views.when(existing) : from.plus(travel(c.s, r.points.get(rank - 1).cityId, c.qi("cityId")));
        }
        List<JsonObject> slots = new ArrayList<>();
        int selected = 0;
        for (LocalDateTime t = from.plusMinutes(15 - from.getMinute() % 15); t.isBefore(to) || (type.equals("departure") && !t.isAfter(to)); t = t.plusMinutes(15)) {
            if (!t.isAfter(expected)) selected = slots.size();
            slots.add(o("date", t.toLocalDate().toString(), "datetime", t.toString().replace('T', ' ') + ":00", "icon", "", "tag", t.toLocalTime() + (t.equals(expected) ? " (suggested)" : ""),
                    "time", t.toLocalTime().toString(), "dateFormatted", t.toLocalDate().toString(), "datetimeFormatted", t.toLocalDate() + " " + t.toLocalTime(),
                    "timestamp", t.atZone(ZoneId.systemDefault()).toEpochSecond()));
        }
        return Json.nested("stopInfo", o("timeSlots", Json.a(slots), "rank", rank, "stopType", type, "selectedIndex", selected));
    }

    /** Where a new city fits best: the place that adds the fewest kilometres. */
    private static int insertionIndex(State s, Ride r, int cityId) {
        int best = 1;
        double cost = Double.MAX_VALUE;
        for (int i = 1; i < r.points.size(); i++) {
            int a = r.points.get(i - 1).cityId, b = r.points.get(i).cityId;
            double extra = Views.km(s, a, cityId) + Views.km(s, cityId, b) - Views.km(s, a, b);
            if (extra < cost) {
                cost = extra;
                best = i;
            }
        }
        return best;
    }

    /** The itineraries that a stop in the given city would make, with their suggested prices (not saved). */
    private static JsonElement stopItineraries(Call c, Ride r) {
        int cityId = c.qi("cityId");
        if (!c.s.cities.containsKey(cityId)) throw fail(422, "cityId", "Choose a city.");
        boolean pick = c.qi("pick") == 1, drop = c.qi("drop") == 1;
        int at = r.index(cityId);
        Stop st = at >= 0 ? r.points.get(at) : new Stop(), old = copy(st);
        boolean end = at == 0 || at == r.points.size() - 1;
        int pointId = point(c, c.qi("pickupPointId"), cityId);
        if (!end) {
            st.pick = pick;
            st.drop = drop;
        }
        if (at < 0) {
            at = insertionIndex(c.s, r, cityId);
            st.cityId = cityId;
            setWhen(st, Views.when(r.points.get(at - 1)).plus(travel(c.s, r.points.get(at - 1).cityId, cityId)));
            r.points.add(at, st);
        }
        st.pointId = pointId;
        List<JsonObject> list = new ArrayList<>();
        try {
            for (int[] leg : Views.legs(r)) if (leg[0] == at || leg[1] == at) list.add(Views.itinerary(c.s, r, leg[0], leg[1], c.me));
        } finally {
            if (st.id == 0) r.points.remove(st);
            st.pick = old.pick;
            st.drop = old.drop;
            st.pointId = old.pointId;
        }
        return Json.nested("itinerary", list);
    }

    private static JsonElement savedRides(Call c) {
        Map<String, JsonObject> saved = new LinkedHashMap<>();
        for (Ride r : c.s.rides) {
            if (r.driver != c.me) continue;
            String route = Views.route(c.s, r, 0, r.points.size() - 1);
            saved.put(route, o("departureCityId", r.first().cityId, "destinationCityId", r.last().cityId, "title", route,
                    "description", r.seats + " seats, " + Views.price(c.s, r, 0, r.points.size() - 1) + " $", "paymentMethod", r.payment));
        }
        return Json.nested("savedRide", saved.values());
    }
}
