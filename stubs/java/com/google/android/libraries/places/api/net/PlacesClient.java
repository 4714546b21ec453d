// Stand-in for the Places SDK's client (not served by any registry): finds places among the
// addresses that the seed of the backend stand-in holds per city id ("addresses" in
// stubs/data/seed.json), and answers as play-services Tasks.
package com.google.android.libraries.places.api.net;

import backend.BackendServer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class PlacesClient {
    /** Each address of the seed, its city's "name, state" under "city"; a place id is its index. */
    private final List<JsonObject> places = new ArrayList<>();

    public PlacesClient() {
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(BackendServer.seedFile())).getAsJsonObject();
            for (JsonElement city : seed.getAsJsonArray("cities")) {
                JsonElement found = seed.getAsJsonObject("addresses").get(city.getAsJsonObject().get("id").getAsString());
                for (JsonElement p : found == null ? List.<JsonElement>of() : found.getAsJsonArray()) {
                    JsonObject place = p.getAsJsonObject().deepCopy();
                    place.addProperty("city", text(city, "name") + ", " + text(city, "stateAbbr"));
                    places.add(place);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonElement o, String key) { return o.getAsJsonObject().get(key).getAsString(); }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().trim();
    }

    /** The places whose name or address holds the query, accents and case aside. */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = fold(request.getQuery());
        List<AutocompletePrediction> found = new ArrayList<>();
        for (int i = 0; i < places.size(); i++) {
            JsonObject p = places.get(i);
            if (!query.isEmpty() && fold(text(p, "name") + " " + text(p, "address")).contains(query)) {
                found.add(new AutocompletePrediction(String.valueOf(i), text(p, "name"), text(p, "address") + ", " + text(p, "city")));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        JsonObject p = places.get(Integer.parseInt(request.getPlaceId()));
        return Tasks.forResult(new FetchPlaceResponse(new Place() {
            @Override
            public String getName() { return text(p, "name"); }

            @Override
            public String getAddress() { return text(p, "address") + ", " + text(p, "city"); }

            @Override
            public LatLng getLatLng() { return new LatLng(p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()); }
        }));
    }
}
