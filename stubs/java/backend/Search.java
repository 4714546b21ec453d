/*
 * Stand-in for the app's own backend: itinerary search over the published rides, with its
 * filters and paging, saved searches, itinerary details and the transnational conditions.
 */
package backend;

import static backend.BackendServer.GUEST;
import static backend.BackendServer.route;
import static backend.Json.fail;
import static backend.Json.o;
import static backend.Json.ok;

import backend.BackendServer.Call;
import backend.State.Ride;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Search {

    private static final List<String> BAGS = List.of("handbag", "small", "big");

    private Search() {}

    static void register() {
        route("POST", "/search/itineraries", 0, Search::search);
        route("GET", "/search/itineraries/filters", GUEST, c -> Json.list(c.me.filters));
        route("POST", "/search/itineraries/filters", 0, c -> {
            JsonObject filter = o("id", c.s.id(), "type", "filter");
            filter.add("attributes", filterAttributes(c));
            c.me.filters.add(filter);
            return Json.list(c.me.filters);
        });
        route("PUT", "/search/itineraries/filters/{id}", 0, c -> {
            filter(c).add("attributes", filterAttributes(c));
            return Json.list(c.me.filters);
        });
        route("DELETE", "/search/itineraries/filters/{id}", 0, c -> {
            c.me.filters.remove(filter(c));
            return ok("filter.deleted", "The saved search is deleted.");
        });
        route("GET", "/itinerary/{itineraryEncodedId}", 0, c -> {
            Leg leg = leg(c.s, c.p(0));
            return Json.nested("itinerary", Views.itinerary(c.s, leg.ride, leg.from, leg.to, c.me));
        });
        route("GET", "/itinerary/{itineraryEncodedId}/transnational", 0, c -> {
            String enc = transnational(c);
            List<JsonObject> conditions = new ArrayList<>();
            for (JsonElement k : c.s.array("transnationalConditions")) {
                conditions.add(o("id", Json.i(k, "id"), "description", Json.s(k, "description"), "status", c.me.transnationalAccepted.contains(enc)));
            }
            return Json.nested("transnational", o("conditions", Json.a(conditions)));
        });
        route("PUT", "/itinerary/{itineraryEncodedId}/transnational", 0, c -> {
            String enc = transnational(c);
            for (JsonElement k : c.s.array("transnationalConditions")) {
                boolean accepted = false;
                if (Json.has(c.body, "data")) for (JsonElement given : c.body.getAsJsonArray("data")) accepted |= Json.i(given, "id") == Json.i(k, "id") && Json.b(given, "status");
                if (!accepted) throw fail(422, "conditions", "Please accept every condition.");
            }
            c.me.transnationalAccepted.add(enc);
            return ok("transnational.accepted", "The conditions are accepted.");
        });
    }

    /** The part of a ride that an encoded itinerary id names: "rideId-fromCityId-toCityId". */
    record Leg(Ride ride, int from, int to) {}

    static Leg leg(State s, String encodedId) {
        String[] parts = encodedId.split("-");
        Ride r = parts.length == 3 && parts[0].matches("\\d+") ? s.ride(Integer.parseInt(parts[0])) : null;
        if (r != null && !r.cancelled) {
            for (int[] l : Views.legs(r)) if (Views.encodedId(r, l[0], l[1]).equals(encodedId)) return new Leg(r, l[0], l[1]);
        }
        throw fail(404, "itinerary", "This itinerary no longer exists.");
    }

    static boolean crossesBorder(State s, Leg leg) {
        return Json.i(s.cities.get(leg.ride.points.get(leg.from).cityId), "countryId") != Json.i(s.cities.get(leg.ride.points.get(leg.to).cityId), "countryId");
    }

    private static String transnational(Call c) {
        if (!crossesBorder(c.s, leg(c.s, c.p(0)))) throw fail(422, "itinerary", "This itinerary does not cross a border.");
        return c.p(0);
    }

    /** Whether a place name typed or picked in the app ("Montréal" or "Montréal, QC") names the city; a blank name matches all. */
    private static boolean place(State s, String text, int cityId) {
        String t = Catalog.fold(text), n = Catalog.fold(Json.s(s.cities.get(cityId), "name"));
        return t.isEmpty() || t.equals(n) || t.startsWith(n + ",");
    }

    private static boolean pref(Ride r, String key, String wanted) {
        if (wanted == null || wanted.isEmpty()) return true;
        Object has = r.prefs.getOrDefault(key, Boolean.FALSE);
        boolean yes = wanted.equals("1") || wanted.equals("yes") || wanted.equals("true");
        if (wanted.equals("caged")) return "caged".equals(has) || Boolean.TRUE.equals(has);
        return yes ? Boolean.TRUE.equals(has) || (key.equals("pets") && "caged".equals(has)) : !Boolean.TRUE.equals(has) && !"caged".equals(has);
    }

    private static JsonElement search(Call c) {
        JsonObject f = Json.has(c.body, "filters") ? c.body.getAsJsonObject("filters") : new JsonObject();
        String date = Json.s(f, "date"), startTime = Json.s(f, "startTime"), endTime = Json.s(f, "endTime"), bag = Json.s(f, "bagSize");
        List<Integer> weekDays = new ArrayList<>();
        if (Json.has(f, "weekDays")) for (JsonElement d : f.getAsJsonArray("weekDays")) weekDays.add(d.getAsInt());
        List<JsonObject> found = new ArrayList<>();
        for (Ride r : c.s.rides) {
            if (r.closed || r.cancelled || r.driver == c.me) continue;
            for (int[] l : Views.legs(r)) {
                var start = r.points.get(l[0]);
                LocalDateTime when = Views.when(start);
                int seats = Views.seatsLeft(c.s, r, l[0], l[1]);
                boolean ok = when.isAfter(LocalDateTime.now()) && seats > 0
                        && place(c.s, Json.s(c.body, "start"), start.cityId) && place(c.s, Json.s(c.body, "end"), r.points.get(l[1]).cityId)
                        && (date == null || date.isEmpty() ? weekDays.isEmpty() || weekDays.contains(when.getDayOfWeek().getValue() % 7 + 1) : date.equals(start.date))
                        && (startTime == null || startTime.isEmpty() || start.time.compareTo(startTime) >= 0)
                        && (endTime == null || endTime.isEmpty() || start.time.compareTo(endTime) <= 0)
                        && seats >= Math.max(1, Json.i(f, "seatsMin"))
                        && (!Json.has(f, "priceMax") || Views.price(c.s, r, l[0], l[1]) <= Json.i(f, "priceMax"))
                        && (bag == null || !BAGS.contains(bag) || BAGS.indexOf(String.valueOf(r.prefs.getOrDefault("bagSize", "handbag"))) >= BAGS.indexOf(bag))
                        && pref(r, "smoke", Json.s(f, "smoke")) && pref(r, "pets", Json.s(f, "pets"))
                        && (Json.i(f, "ac") != 1 || pref(r, "airConditioner", "1")) && (Json.i(f, "bikeRack") != 1 || pref(r, "bikeRack", "1"))
                        && (Json.i(f, "skiRack") != 1 || pref(r, "skiRack", "1"))
                        && (Json.s(f, "paymentMethod") == null || Json.s(f, "paymentMethod").isEmpty() || Json.s(f, "paymentMethod").equalsIgnoreCase(r.payment));
                if (ok) found.add(Views.itinerary(c.s, r, l[0], l[1], c.me));
            }
        }
        found.sort(Comparator.comparing(i -> Json.s(i, "datetime")));
        JsonObject paging = Json.has(c.body, "pagination") ? c.body.getAsJsonObject("pagination") : new JsonObject();
        int perPage = Json.i(paging, "perPage") > 0 ? Json.i(paging, "perPage") : 15, page = Math.max(1, Json.i(paging, "page"));
        int lastPage = Math.max(1, (found.size() + perPage - 1) / perPage), from = Math.min(found.size(), (page - 1) * perPage), to = Math.min(found.size(), page * perPage);
        JsonObject reply = Json.nested("itinerary", found.subList(from, to));
        reply.add("contentHighlight", o("itinerary.activate notifications", Json.s(c.s.seed.getAsJsonObject("content"), "itinerary.activate notifications")));
        reply.add("pagination", o("total", found.size(), "perPage", perPage, "lastPage", lastPage, "from", from + 1, "to", to, "currentPage", page));
        return reply;
    }

    private static JsonObject filter(Call c) {
        for (JsonObject f : c.me.filters) if (Json.i(f, "id") == c.pi(0)) return f;
        throw fail(404, "filter", "Unknown saved search.");
    }

    /** A saved search's attributes: its filters, places, notifications and a title. */
    private static JsonObject filterAttributes(Call c) {
        String start = Json.s(c.body, "start"), end = Json.s(c.body, "end");
        if ((start == null || start.isBlank()) && (end == null || end.isBlank())) throw fail(422, "start", "Choose a departure or a destination.");
        JsonObject attributes = Json.has(c.body, "filters") ? c.body.getAsJsonObject("filters").deepCopy() : new JsonObject();
        attributes.addProperty("start", start == null ? "" : start);
        attributes.addProperty("end", end == null ? "" : end);
        attributes.addProperty("title", (start == null ? "" : start) + " → " + (end == null ? "" : end));
        return attributes;
    }
}
