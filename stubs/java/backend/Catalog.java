/*
 * Stand-in for the app's own backend: car types, makers, years, models and colours, the user's
 * cars, countries, and the places and pickup points, searched over the seed data and the state.
 */
package backend;

import static backend.BackendServer.CACHED;
import static backend.BackendServer.OPEN;
import static backend.BackendServer.route;
import static backend.Json.fail;
import static backend.Json.need;
import static backend.Json.o;

import backend.BackendServer.Call;
import backend.State.Car;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

final class Catalog {

    private Catalog() {}

    static void register() {
        route("GET", "/car/colors", OPEN, c -> Json.list(c.s.array("carColors")));
        route("GET", "/car/types", OPEN, c -> Json.list(c.s.array("carTypes")));
        route("GET", "/country", OPEN, c -> {
            List<JsonObject> countries = new ArrayList<>();
            for (JsonElement k : c.s.array("countries")) {
                JsonObject country = k.getAsJsonObject().deepCopy();
                country.remove("phoneCode");
                countries.add(country);
            }
            return Json.nested("country", countries);
        });
        route("GET", "/car/manufacturers", OPEN, c -> {
            List<JsonObject> makers = new ArrayList<>();
            for (JsonElement m : c.s.array("carMakers")) makers.add(o("id", Json.i(m, "id"), "type", "manufacturer", "attributes", o("name", Json.s(m, "name"))));
            return Json.list(makers);
        });
        route("GET", "/car/manufacturers/{id}/years", OPEN, c -> {
            int from = 9999, to = 0;
            for (JsonElement m : maker(c, c.pi(0)).getAsJsonArray("models")) {
                from = Math.min(from, Json.i(m, "from"));
                to = Math.max(to, Json.i(m, "to"));
            }
            List<JsonObject> years = new ArrayList<>();
            for (int y = to; y >= from; y--) years.add(o("value", y));
            return Json.list(years);
        });
        route("GET", "/car/{year}/manufacturers/{id}/models", OPEN, c -> {
            int year = c.pi(0);
            List<JsonObject> models = new ArrayList<>();
            for (JsonElement m : maker(c, c.pi(1)).getAsJsonArray("models")) {
                if (Json.i(m, "from") <= year && year <= Json.i(m, "to")) models.add(o("id", modelId(Json.i(m, "id"), year), "type", "model", "attributes", o("name", Json.s(m, "name"))));
            }
            return Json.list(models);
        });
        route("GET", "/me/announce/car", 0, c -> cars(c));
        route("POST", "/me/car", 0, Catalog::storeCar);
        route("GET", "/preload-places", CACHED | OPEN, c -> {
            List<JsonObject> places = new ArrayList<>();
            for (JsonObject city : c.s.cities.values()) {
                boolean hasPoint = c.s.points.values().stream().anyMatch(p -> Json.i(p, "cityId") == Json.i(city, "id"));
                places.add(o("id", Json.i(city, "id"), "attributes", o("displayName", Json.s(city, "name") + ", " + Json.s(city, "stateAbbr"),
                        "context", Json.a(hasPoint ? List.of("se", "an", "me") : List.of("se", "me")))));
            }
            return Json.list(places);
        });
        route("GET", "/search/places", OPEN, Catalog::searchPlaces);
        route("GET", "/search/places/pickup-points", OPEN, Catalog::searchPoints);
        route("POST", "/pickup-points", 0, Catalog::addPoint);
    }

    /** A model's id holds its year, since a new car names only the model: model 11 of 2019 is 112019. */
    static int modelId(int model, int year) { return model * 10000 + year; }

    private static JsonObject maker(Call c, int id) {
        JsonObject maker = c.s.find("carMakers", "id", id);
        if (maker == null) throw fail(404, "manufacturer", "Unknown manufacturer.");
        return maker;
    }

    static JsonElement cars(Call c) { return Json.list(c.me.cars.stream().map(Views::car).toList()); }

    /** The reply lists the user's cars, the new one first: the app takes the first as the car it added. */
    private static JsonElement storeCar(Call c) {
        c.me.cars.add(0, newCar(c.s, c.body));
        return cars(c);
    }

    /**
     * A car from a RequestUserCarStore body, checked against the seed's types, models and colours: a
     * rental or special car is named by its type alone; a normal car needs its colour, its plate and
     * either a model of the list or, in description, a model typed by hand.
     */
    static Car newCar(State s, JsonObject body) {
        JsonObject type = s.find("carTypes", "key", Json.s(body, "carType"));
        if (type == null) throw fail(422, "carType", "Choose the type of the car.");
        Car car = new Car();
        car.id = s.id();
        car.seats = 4;
        car.title = Json.s(type, "name");
        car.photo = Json.s(body, "imgData");
        if (!Json.s(type, "key").equals("normal")) return car;
        JsonObject colour = s.find("carColors", "key", Json.s(body, "color"));
        if (colour == null) throw fail(422, "color", "Choose the colour of the car.");
        car.color = Json.s(colour, "code");
        car.registration = need(body, "registration").toUpperCase();
        if (!Json.has(body, "modelId")) {
            car.title = need(body, "description");
            return car;
        }
        int modelId = Json.i(body, "modelId"), year = modelId % 10000;
        JsonObject maker = null, model = null;
        for (JsonElement m : s.array("carMakers"))
            for (JsonElement mo : m.getAsJsonObject().getAsJsonArray("models")) {
                if (Json.i(mo, "id") == modelId / 10000 && Json.i(mo, "from") <= year && year <= Json.i(mo, "to")) {
                    maker = m.getAsJsonObject();
                    model = mo.getAsJsonObject();
                }
            }
        if (model == null) throw fail(422, "modelId", "Choose the maker, the year and the model of the car.");
        car.year = year;
        car.title = Json.s(maker, "name") + " " + Json.s(model, "name") + " " + year;
        car.type = Json.s(model, "bodyStyle");
        if (Json.has(model, "seats")) car.seats = Json.i(model, "seats");
        car.electric = Json.b(model, "electric");
        return car;
    }

    /** Lower case without accents, for searching by name. */
    static String fold(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().trim();
    }

    private static JsonElement searchPlaces(Call c) {
        String q = fold(c.q("q"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject city : c.s.cities.values()) {
            boolean match = fold(Json.s(city, "name") + ", " + Json.s(city, "stateAbbr")).contains(q);
            if (!match && c.qi("cityOnly") != 1) {
                match = c.s.points.values().stream().anyMatch(p -> Json.i(p, "cityId") == Json.i(city, "id") && (fold(Json.s(p, "name")) + " " + fold(Json.s(p, "address"))).contains(q));
            }
            if (match) found.add(o("id", Json.i(city, "id"), "name", Json.s(city, "name"), "stateAbbr", Json.s(city, "stateAbbr"),
                    "latitude", Json.d(city, "latitude"), "longitude", Json.d(city, "longitude")));
        }
        return Json.list(found);
    }

    private static JsonElement searchPoints(Call c) {
        String q = fold(c.q("q"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : c.s.points.values()) {
            if (Json.i(p, "cityId") != c.qi("cityId") || Json.b(p, "invalid") || (Json.b(p, "dropOnly") && c.qi("includeDropOnly") != 1)) continue;
            if ((fold(Json.s(p, "name")) + " " + fold(Json.s(p, "address"))).contains(q)) found.add(Views.point(p));
        }
        return Json.nested("pickupPoint", found);
    }

    private static JsonElement addPoint(Call c) {
        JsonObject city = c.s.cities.get(Json.i(c.body, "cityId"));
        if (city == null) throw fail(422, "cityId", "Unknown city.");
        String name = need(c.body, "name"), address = need(c.body, "address");
        if (!Json.has(c.body, "latitude") || !Json.has(c.body, "longitude")) throw fail(422, "latitude", "Place the point on the map.");
        double lat = Json.d(c.body, "latitude"), lng = Json.d(c.body, "longitude");
        if (Math.abs(lat - Json.d(city, "latitude")) > 0.5 || Math.abs(lng - Json.d(city, "longitude")) > 0.7) {
            throw fail(422, "latitude", "The point is too far from " + Json.s(city, "name") + ".");
        }
        int id = c.s.id();
        JsonObject point = o("pickupPointId", id, "cityId", Json.i(city, "id"), "name", name, "address", address,
                "detail", Json.s(c.body, "detail") == null ? "" : Json.s(c.body, "detail"), "latitude", lat, "longitude", lng);
        c.s.points.put(id, point);
        return Json.nested("pickupPoint", Views.point(point));
    }
}
