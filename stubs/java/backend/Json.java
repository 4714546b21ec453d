/*
 * Stand-in for the app's own backend: the JSON helpers its handlers share (reply envelopes,
 * error replies, reading request fields).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

final class Json {

    static final Gson GSON = new Gson();

    /** A failed call: the HTTP status and the error body (AEBaseResponse's shape). */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }
    }

    private Json() {}

    /** An object from key, value pairs; a null value leaves its key out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonArray a(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    /** ApiListResponse: {data:[item]}. */
    static JsonObject list(Iterable<?> items) { return o("data", a(items)); }

    /** ApiNestedResponse: {data:[{type, attributes}]}. */
    static JsonObject nested(String type, Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(o("type", type, "attributes", item));
        return o("data", a);
    }

    static JsonObject nested(String type, Object item) { return nested(type, java.util.List.of(item)); }

    /** An AEBaseResponse carrying texts only, for the routes that answer with no data. */
    static JsonObject ok(String key, String text) { return o("content", o(key, text)); }

    /** A refusal: content, errorKeys, errors[{status,title,detail}] (a readable title) and a message, as the app reads them. */
    static Fail fail(int status, String key, String text) {
        return new Fail(status, o("content", o(key, text), "errorKeys", a(java.util.List.of(key)),
                "errors", a(java.util.List.of(o("status", status, "title", "Error", "detail", text))),
                "messages", a(java.util.List.of(o("danger", "danger", "header", key, "lines", a(java.util.List.of(text)))))));
    }

    static boolean has(JsonElement o, String key) {
        return o != null && o.isJsonObject() && o.getAsJsonObject().has(key) && !o.getAsJsonObject().get(key).isJsonNull();
    }

    static String s(JsonElement o, String key) { return has(o, key) ? o.getAsJsonObject().get(key).getAsString() : null; }

    static int i(JsonElement o, String key) { return has(o, key) ? o.getAsJsonObject().get(key).getAsInt() : -1; }

    static double d(JsonElement o, String key) { return o.getAsJsonObject().get(key).getAsDouble(); }

    static boolean b(JsonElement o, String key) {
        if (!has(o, key)) return false;
        JsonElement v = o.getAsJsonObject().get(key);
        return v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : !"0".equals(v.getAsString()) && !"false".equals(v.getAsString());
    }

    /** A required text field: blank fails with 422 and the field as error key. */
    static String need(JsonElement o, String key) {
        String v = s(o, key);
        if (v == null || v.isBlank()) throw fail(422, key, "The field " + key + " is required.");
        return v.trim();
    }

    static String money(long cents) { return String.format(Locale.CANADA_FRENCH, "%.2f $", cents / 100.0); }
}
