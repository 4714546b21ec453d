/*
 * Stand-in for the app's own backend: accounts, OAuth tokens, profile, settings, phones, missing
 * info, driver licence, user warnings, alerts, terms, and the gate statuses that follow from an
 * account's state.
 */
package backend;

import static backend.BackendServer.CACHED;
import static backend.BackendServer.GUEST;
import static backend.BackendServer.OPEN;
import static backend.BackendServer.PAGE;
import static backend.BackendServer.route;
import static backend.Json.fail;
import static backend.Json.need;
import static backend.Json.o;
import static backend.Json.ok;

import backend.BackendServer.Call;
import backend.State.Account;
import backend.State.Phone;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;

final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> SETTINGS = Set.of("showFriends", "newsletterAuthorization", "touchid", "showAge", "showCity",
            "warningEmail", "warningSMS", "warningNotification", "evaluationReminderEmail", "evaluationReminderSMS",
            "evaluationReminderNotification", "departureReminderEmail", "departureReminderSMS", "departureReminderNotification",
            "searchResultEmail", "searchResultSMS", "searchResultNotification");

    private Accounts() {}

    static void register() {
        route("POST", "/oauth/token", OPEN, Accounts::token);
        route("POST", "/password/email", OPEN, Accounts::resetPassword);
        route("PUT", "/me/update-security", 0, Accounts::updatePassword);
        route("GET", "/me/update-security", 0, c -> o("content", o("password.title", "Choose a new password",
                "password.rules", "At least 6 characters, typed twice."), "errorKeys", Json.a(c.me.mustChangePassword ? List.of("password") : List.of())));
        route("PUT", "/device-id-update", 0, c -> {
            c.me.deviceId = need(c.body, "identifier");
            return null;
        });
        route("POST", "/text/send-validate", 0, Accounts::sendCode);
        route("POST", "/text/check-validate-code", 0, Accounts::checkCode);
        route("GET", "/text/check-validate-code", 0, c -> verified(c.me) ? ok("phone.validated", "Your phone number is validated.")
                : ok("phone.not validated", "Your phone number is not validated yet."));
        route("GET", "/me/profile", CACHED | GUEST, c -> Json.nested("profile", Views.profileInfo(c.s, c.me)));
        route("POST", "/subscribe", OPEN, Accounts::subscribe);
        route("POST", "/subscribe/student", 0, c -> {
            c.me.photo = need(c.body, "photo");
            c.me.profileType = "student";
            return Views.profileInfo(c.s, c.me);
        });
        route("GET", "/me/missing-info", 0, Accounts::missingInfo);
        route("PUT", "/me/missing-info", 0, Accounts::updateMissingInfo);
        route("GET", "/add-or-update-driver-licence", 0, c -> Json.nested("licence", c.me.licence == null ? new JsonObject() : c.me.licence));
        route("PUT", "/add-or-update-driver-licence", 0, Accounts::updateLicence);
        route("GET", "/me/user-warnings", 0, c -> Json.nested("userWarnings", o("messages", Json.a(c.me.warnings))));
        route("PUT", "/me/user-warnings", 0, c -> {
            if (!Json.b(c.body, "userWarningValidated")) throw fail(422, "userWarningValidated", "Please confirm that you have read the warnings.");
            c.me.warnings.clear();
            return ok("userWarnings.validated", "Thank you.");
        });
        route("DELETE", "/me/user-alert", 0, c -> {
            if (!c.me.alerts.isEmpty()) c.me.alerts.remove(0);
            return ok("alert.deleted", "The message is closed.");
        });
        route("GET", "/me/settings", CACHED, c -> Json.nested("settings", Views.settings(c.me)));
        route("PUT", "/me/settings", 0, Accounts::updateSettings);
        route("GET", "/help/terms-updated", 0, c -> c.me.termsVersion < Json.i(c.s.config, "termsVersion")
                ? ok("terms.updated", "The terms of use have changed. Please read and accept them.") : ok("terms.current", "You accepted the current terms of use."));
        route("PUT", "/help/terms-accepted", 0, c -> {
            c.me.termsVersion = Json.i(c.s.config, "termsVersion");
            return ok("terms.accepted", "Thank you for accepting the terms of use.");
        });
        route("GET", "/help/terms", OPEN | PAGE, c -> "<html><body><h1>Terms of use</h1><p>Version " + Json.i(c.s.config, "termsVersion")
                + ". Drivers share the costs of their rides; passengers pay their seats as agreed.</p></body></html>");
        route("GET", "/help/cash-ins", OPEN | PAGE, c -> "<html><body><h1>Cash-ins</h1><p>The payments that passengers make by transfer"
                + " are paid to the driver once each passenger's payment code is confirmed.</p></body></html>");
    }

    /** The account of the request's bearer token, or null when there is none, or it is unknown or expired. */
    static Account bearer(Call c) {
        String auth = c.headers.getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        Object[] token = c.s.accessTokens.get(auth.substring(7).trim());
        if (token == null || (Long) token[1] < System.currentTimeMillis()) return null;
        return (Account) token[0];
    }

    private static JsonElement token(Call c) {
        if (!Json.s(c.s.config, "clientId").equals(Json.s(c.body, "client_id")) || !Json.s(c.s.config, "clientSecret").equals(Json.s(c.body, "client_secret"))) {
            throw fail(401, "auth.client", "Unknown client.");
        }
        Account a;
        String grant = String.valueOf(Json.s(c.body, "grant_type"));
        if (grant.equals("password")) {
            a = c.s.byEmail(Json.s(c.body, "username"));
            if (a == null || !a.password.equals(Json.s(c.body, "password"))) throw fail(401, "auth.failed", "The e-mail or the password is wrong.");
            a.missingInfoShown = false;
        } else if (grant.equals("refresh_token")) {
            a = c.s.refreshTokens.remove(String.valueOf(Json.s(c.body, "refresh_token")));
            if (a == null) throw fail(401, "auth.refresh", "The session has expired. Please log in again.");
        } else {
            throw fail(400, "grant_type", "Unsupported grant type.");
        }
        int seconds = Json.i(c.s.config, "tokenSeconds");
        String access = secret(), refresh = secret();
        c.s.accessTokens.put(access, new Object[] {a, System.currentTimeMillis() + seconds * 1000L});
        c.s.refreshTokens.put(refresh, a);
        return o("token_type", "Bearer", "expires_in", seconds, "access_token", access, "refresh_token", refresh);
    }

    private static String secret() {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static JsonElement resetPassword(Call c) {
        Account a = c.s.byEmail(need(c.body, "email"));
        if (a == null) throw fail(422, "email", "No account uses this e-mail address.");
        a.password = secret().substring(0, 10);
        a.mustChangePassword = true;
        System.out.println("[backend] mail to " + a.email + ": your temporary password is " + a.password);
        return ok("passwords.sent", "We have e-mailed you a temporary password.");
    }

    private static void checkPassword(JsonElement body) {
        String password = need(body, "password");
        if (password.length() < 6) throw fail(422, "password", "The password needs at least 6 characters.");
        if (!password.equals(Json.s(body, "password_confirmation"))) throw fail(422, "password_confirmation", "The two passwords differ.");
    }

    private static JsonElement updatePassword(Call c) {
        checkPassword(c.body);
        c.me.password = Json.s(c.body, "password");
        c.me.mustChangePassword = false;
        return ok("passwords.updated", "Your password is changed.");
    }

    private static JsonElement subscribe(Call c) {
        String first = need(c.body, "firstname"), last = need(c.body, "lastname"), email = need(c.body, "email"), city = need(c.body, "city");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "email", "The e-mail address is not valid.");
        if (c.s.byEmail(email) != null) throw fail(422, "email", "This e-mail address is already used.");
        checkPassword(c.body);
        if (!Json.b(c.body, "tos")) throw fail(422, "tos", "Please accept the terms of use.");
        Account a = c.s.newAccount(email, Json.s(c.body, "password"), first, last, city);
        a.termsVersion = Json.i(c.s.config, "termsVersion");
        return Views.profileInfo(c.s, a);
    }

    static Phone phone(Call c, int id) {
        for (Phone p : c.me.phones) if (p.id == id) return p;
        throw fail(404, "phoneId", "Unknown phone.");
    }

    static boolean verified(Account a) {
        for (Phone p : a.phones) if (p.verified) return true;
        return false;
    }

    private static JsonElement sendCode(Call c) {
        Phone p = phone(c, Json.i(c.body, "phoneId"));
        if (p.verified) throw fail(422, "phoneId", "This phone number is already validated.");
        p.code = 1000 + RANDOM.nextInt(9000);
        System.out.println("[backend] SMS to " + p.number + ": your code is " + p.code);
        return ok("phone.code sent", "A code was sent by SMS to " + Views.formatPhone(p.number) + ".");
    }

    private static JsonElement checkCode(Call c) {
        Phone p = phone(c, Json.i(c.body, "phoneId"));
        if (p.code == null || p.code != Json.i(c.body, "code")) throw fail(422, "code", "The code is not the one we sent.");
        p.verified = true;
        p.code = null;
        return ok("phone.validated", "Your phone number is validated.");
    }

    private static JsonElement missingInfo(Call c) {
        c.me.missingInfoShown = true;
        JsonObject info = o("phoneDisplay", c.me.phones.isEmpty(), "birthdateDisplay", c.me.birthday == null, "phoneType", c.s.array("phoneTypes"));
        com.google.gson.JsonArray countries = new com.google.gson.JsonArray();
        for (JsonElement k : c.s.array("countries")) countries.add(o("id", Json.i(k, "countryId"), "country", Json.s(k, "countryName"), "countryCode", Json.i(k, "phoneCode")));
        info.add("phoneCountry", countries);
        return Json.nested("missingInfo", info);
    }

    private static JsonElement updateMissingInfo(Call c) {
        Account a = c.me;
        // With a birth date and an unverified phone, the number given is a new one for that phone (the code screen's retry)
        Phone unverified = a.birthday != null && !a.phones.isEmpty() && !verified(a) ? a.phones.get(0) : null, newPhone = null;
        if (a.birthday != null && !a.phones.isEmpty() && unverified == null) throw fail(372, "missingInfo.complete", "Your profile is already complete.");
        if (a.birthday == null) {
            String given = need(c.body, "birthday");
            LocalDate birthday;
            try {
                birthday = given.matches("\\d\\d-\\d\\d-\\d{4}") ? LocalDate.parse(given, DateTimeFormatter.ofPattern("dd-MM-yyyy")) : LocalDate.parse(given);
            } catch (DateTimeParseException e) {
                throw fail(422, "birthday", "The birth date is not valid.");
            }
            if (!birthday.isBefore(LocalDate.now())) throw fail(422, "birthday", "The birth date must be in the past.");
            a.birthday = birthday.toString();
        }
        if (a.phones.isEmpty() || unverified != null) {
            if (!Json.has(c.body, "phone") || c.body.getAsJsonArray("phone").isEmpty()) throw fail(422, "phone", "A phone number is required.");
            for (JsonElement e : c.body.getAsJsonArray("phone")) {
                JsonObject p = e.getAsJsonObject();
                String digits = need(p, "phoneNumber").replaceAll("\\D", "");
                if (digits.length() != 10) throw fail(422, "phoneNumber", "A phone number has 10 digits.");
                if (c.s.find("countries", "countryId", Json.i(p, "countryId")) == null) throw fail(422, "countryId", "Unknown country.");
                if (c.s.find("phoneTypes", "type", Json.s(p, "phoneType")) == null) throw fail(422, "phoneType", "Unknown phone type.");
                p.addProperty("phoneNumber", digits);
                a.phones.remove(unverified);
                newPhone = c.s.addPhone(a, p);
            }
        }
        JsonObject member = Views.member(c.s, a, true);
        if (unverified != null) member.add("newPhone", Views.phone(newPhone));
        return Json.nested("member", member);
    }

    private static JsonElement updateLicence(Call c) {
        JsonObject country = c.s.find("countries", "countryId", Json.i(c.body, "countryId"));
        if (country == null) throw fail(422, "countryId", "Unknown country.");
        JsonObject state = null;
        for (JsonElement st : country.getAsJsonArray("states")) if (Json.i(st, "territoryId") == Json.i(c.body, "stateId")) state = st.getAsJsonObject();
        if (state == null) throw fail(422, "stateId", "Unknown state or province.");
        String number = need(c.body, "licenceNumber").replaceAll("[\\s-]", "").toUpperCase();
        if (!number.matches(Json.s(state, "licenceRule"))) throw fail(422, "licenceNumber", "This licence number is not valid in " + Json.s(state, "en") + ".");
        if (Json.i(c.body, "numYears") < 0) throw fail(422, "numYears", "How many years have you held your licence?");
        c.me.licence = o("countryId", Json.i(c.body, "countryId"), "stateId", Json.i(c.body, "stateId"), "numYears", Json.i(c.body, "numYears"), "licenceNumber", number);
        return Json.nested("licence", c.me.licence);
    }

    private static JsonElement updateSettings(Call c) {
        if (c.body.size() != 1) throw fail(422, "settings", "Change one setting at a time.");
        String key = c.body.keySet().iterator().next();
        JsonElement value = c.body.get(key);
        if (key.equals("preferredName")) {
            if (!List.of("firstLast", "first").contains(value.getAsString())) throw fail(422, key, "Unknown name format.");
            c.me.preferredName = value.getAsString();
        } else if (key.equals("phonePrivacy")) {
            phone(c, Json.i(value, "id")).privacy = Json.b(value, "privacy");
        } else if (key.equals("emailPrivacy")) {
            c.me.emailPrivacy = value.getAsBoolean();
        } else if (key.equals("profileType")) {
            c.me.profileType = value.getAsString();
        } else if (SETTINGS.contains(key)) {
            c.me.settings.add(key, value);
        } else {
            throw fail(422, key, "Unknown setting " + key + ".");
        }
        return Json.nested("settings", Views.settings(c.me));
    }

    /**
     * The gate that the account's state calls for, thrown as an error status that the app turns
     * into its screen: 360 update the app, 368 accept the terms, 369 change the password, 365
     * give the missing info (until the member was shown the form since logging in), 366 validate
     * the phone that was given, 371 read the user warnings, 374 read the alert,
     * 370 fix a ride's stop at a point that is no longer valid (until the driver was shown them).
     */
    static void gate(Call c) {
        Account a = c.me;
        String version = c.headers.getFirst("App-Version");
        if (version != null && compareVersions(version, Json.s(c.s.config, "minAppVersion")) < 0) {
            throw fail(360, "update.mandatory", "This version of the app is no longer supported. Please update it.");
        }
        if (a.termsVersion < Json.i(c.s.config, "termsVersion")) throw fail(368, "terms.updated", "The terms of use have changed.");
        if (a.mustChangePassword) throw fail(369, "password.change", "Please choose a new password.");
        if ((a.birthday == null || a.phones.isEmpty()) && !a.missingInfoShown) throw fail(365, "missingInfo", "Please complete your profile.");
        if (!a.phones.isEmpty() && !verified(a)) throw fail(366, "phone.validate", "Please validate your phone number.");
        if (!a.warnings.isEmpty()) throw fail(371, "userWarnings", "Please read the warnings about your account.");
        if (!a.alerts.isEmpty()) throw fail(374, "alert", a.alerts.get(0));
        if (!a.invalidPlacesShown && Trips.stopsAtInvalidPlace(c)) throw fail(370, "invalidPlace", "A pickup point of your ride is no longer available.");
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "")) : 0, i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
