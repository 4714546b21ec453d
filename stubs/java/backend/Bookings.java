/*
 * Stand-in for the app's own backend: reservations put in the cart, the cart with its reservation
 * credits and bill, checkout (through the Billing stand-in), and the passenger's reservation:
 * cancelling seats, commitment, naming friends.
 */
package backend;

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

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class Bookings {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Bookings() {}

    static void register() {
        route("POST", "/itinerary/{itineraryEncodedId}/reserve", 0, Bookings::reserve);
        route("GET", "/cart", 0, c -> cart(c.s, c.me));
        route("PUT", "/cart/checkout", 0, Bookings::checkout);
        route("DELETE", "/cart/remove/{index}/product", 0, c -> {
            if (c.pi(0) < 0 || c.pi(0) >= c.me.creditPacks.size()) throw fail(422, "product", "This product can't be removed.");
            c.me.creditPacks.remove(c.pi(0));
            return cart(c.s, c.me);
        });
        route("DELETE", "/cart/remove/{index}/reservation", 0, c -> {
            if (c.pi(0) < 0 || c.pi(0) >= c.me.cart.size()) throw fail(404, "reservation", "This reservation is not in the cart.");
            c.s.reservations.remove(c.me.cart.remove(c.pi(0)));
            return cart(c.s, c.me);
        });
        route("POST", "/cart/reservation-credits/add", 0, c -> {
            int credits = Json.i(c.body, "credits");
            if (credits < 1 || credits > 15) throw fail(422, "credits", "Add between 1 and 15 credits.");
            c.me.creditPacks.add(credits);
            return cart(c.s, c.me);
        });
        route("GET", "/me/reservation/{reservation_id}/cancel", 0, c -> {
            Reservation res = mine(c);
            boolean transfer = res.ride.payment.equals("transfer");
            List<JsonObject> seats = new ArrayList<>();
            for (int n = 1; n <= res.seats; n++) seats.add(o("value", n, "description", n + (n == 1 ? " seat" : " seats"), "dropdownIndexText", String.valueOf(n)));
            return Json.list(List.of(o("attributes", o("isCancellable", cancellable(res), "seatsToCancel", Json.a(seats), "CPSRefundInfo",
                    transfer ? "The transfer for the cancelled seats will be refunded." : "The reservation credits of the cancelled seats will be refunded."))));
        });
        route("POST", "/me/reservation/{reservation_id}/cancel", 0, c -> {
            Reservation res = mine(c);
            int seats = Json.i(c.body, "seats");
            if (!cancellable(res)) throw fail(422, "reservation", "This reservation can no longer be cancelled.");
            if (seats < 1 || seats > res.seats) throw fail(422, "seats", "Cancel between 1 and " + res.seats + " seats.");
            res.seats -= seats;
            c.me.credits += seats;
            while (res.friends.size() > Math.max(0, res.seats - 1)) res.friends.remove(res.friends.size() - 1);
            if (res.seats == 0) res.status = "cancelled";
            return ok("reservation.cancelled", seats + " seat(s) cancelled.");
        });
        route("PUT", "/me/reservation/{reservation_id}/commitment", 0, c -> {
            mine(c).committed = true;
            return ok("reservation.committed", "Thank you: the driver counts on you.");
        });
        route("GET", "/me/reservation/{reservation_id}/friends", 0, c -> Json.list(List.of(Views.reservationTrip(c.s, mine(c)))));
        route("PUT", "/me/reservation/{reservation_id}/friends", 0, c -> {
            Reservation res = mine(c);
            List<String> names = new ArrayList<>();
            if (Json.has(c.body, "data")) for (JsonElement f : c.body.getAsJsonArray("data")) names.add(Json.need(f.getAsJsonObject().get("attributes"), "name"));
            if (names.size() != res.seats - 1) throw fail(422, "name", "Name each of the " + (res.seats - 1) + " friend(s) travelling with you.");
            res.friends.clear();
            res.friends.addAll(names);
            return ok("friends.named", "Your friends are named.");
        });
    }

    /** A confirmed reservation of the caller. */
    static Reservation mine(Call c) {
        Reservation res = c.s.reservation(c.pi(0));
        if (res == null || res.who != c.me || !res.status.equals("confirmed")) throw fail(404, "reservation", "Unknown reservation.");
        return res;
    }

    private static boolean cancellable(Reservation res) { return !res.ride.cancelled && Views.when(res.ride.points.get(res.ride.index(res.from))).isAfter(LocalDateTime.now()); }

    private static JsonElement reserve(Call c) {
        Search.Leg leg = Search.leg(c.s, c.p(0));
        Ride r = leg.ride();
        String refused = "itinerary.error.self reserve"; // the key under which the app reads any refusal of a reservation
        if (r.driver == c.me) throw fail(422, refused, "You can't book a seat in your own ride.");
        if (r.closed || !Views.when(r.points.get(leg.from())).isAfter(LocalDateTime.now())) throw fail(422, refused, "This ride takes no more reservations.");
        int seats = Json.i(c.body, "seats"), left = Views.seatsLeft(c.s, r, leg.from(), leg.to());
        if (seats < 1 || seats > left) throw fail(422, refused, left == 0 ? "This ride is full." : "Book between 1 and " + left + " seats.");
        if (Search.crossesBorder(c.s, leg) && !c.me.transnationalAccepted.contains(c.p(0))) {
            throw fail(367, "transnational", "This ride crosses a border: please accept its conditions first.");
        }
        Reservation res = held(c.s, c.me, r, r.points.get(leg.from()).cityId, r.points.get(leg.to()).cityId, "cart"); // more seats join it
        if (res == null) {
            res = new Reservation();
            res.id = c.s.id();
            res.who = c.me;
            res.ride = r;
            res.from = r.points.get(leg.from()).cityId;
            res.to = r.points.get(leg.to()).cityId;
            c.s.reservations.add(res);
            c.me.cart.add(res);
        }
        res.seats += seats;
        return cart(c.s, c.me);
    }

    /** The member's reservation with that status on the itinerary between the cities from and to of a ride, or null. */
    private static Reservation held(State s, Account a, Ride r, int from, int to, String status) {
        for (Reservation res : s.reservations) if (res.who == a && res.ride == r && res.from == from && res.to == to && res.status.equals(status)) return res;
        return null;
    }

    /** The bill of a cart, in cents: {credits bought, subtotal, GST, QST, total, pre-authorized contributions}. */
    private static long[] bill(State s, Account a) {
        long seats = a.cart.stream().mapToInt(res -> res.seats).sum(), packs = a.creditPacks.stream().mapToInt(Integer::intValue).sum();
        long credits = packs + Math.max(0, seats - a.credits - packs), subtotal = credits * Json.i(s.config, "creditPriceCents");
        long tps = Math.round(subtotal * s.config.get("tpsPercent").getAsDouble() / 100), tvq = Math.round(subtotal * s.config.get("tvqPercent").getAsDouble() / 100);
        long preauth = 0;
        for (Reservation res : a.cart) {
            if (res.ride.payment.equals("transfer")) preauth += Views.price(s, res.ride, res.ride.index(res.from), res.ride.index(res.to)) * 100L * res.seats;
        }
        return new long[] {credits, subtotal, tps, tvq, subtotal + tps + tvq, preauth};
    }

    static JsonElement cart(State s, Account a) {
        long[] bill = bill(s, a);
        long price = Json.i(s.config, "creditPriceCents"), packs = 0;
        List<JsonObject> products = new ArrayList<>(), reservations = new ArrayList<>();
        for (int credits : a.creditPacks) {
            packs += credits;
            products.add(o("type", "credits", "title", credits + " reservation credit(s)", "description", "Credits for your next reservations",
                    "priceFormatted", Json.money(credits * price), "removable", true));
        }
        if (bill[0] > packs) {
            products.add(o("type", "credits", "title", (bill[0] - packs) + " reservation credit(s)", "description", "One credit for each seat booked",
                    "priceFormatted", Json.money((bill[0] - packs) * price), "removable", false));
        }
        for (Reservation res : a.cart) reservations.add(Views.reservationAttributes(s, res));
        return Json.nested("cart", o("user", o("firstName", a.firstName, "lastName", a.lastName, "reservationCredits", a.credits),
                "reservations", Json.a(reservations), "products", Json.a(products), "hasPreauthorizations", bill[5] > 0, "bill", o("subTotalFormatted", Json.money(bill[1]), "tpsFormatted", Json.money(bill[2]),
                        "tvqFormatted", Json.money(bill[3]), "totalFormatted", Json.money(bill[4]), "totalPreauthorizationsFormatted", Json.money(bill[5]),
                        "hasBilling", bill[4] > 0 || bill[5] > 0)));
    }

    private static JsonElement checkout(Call c) {
        Account a = c.me;
        if (a.cart.isEmpty() && a.creditPacks.isEmpty()) throw fail(422, "cart", "The cart is empty.");
        for (Reservation res : a.cart) {
            if (res.seats > Views.seatsLeft(c.s, res.ride, res.ride.index(res.from), res.ride.index(res.to)) || res.ride.cancelled || res.ride.closed) {
                throw fail(422, "seats", "A ride in your cart has no more seats: remove it from the cart.");
            }
        }
        long[] bill = bill(c.s, a);
        if (bill[4] > 0 || bill[5] > 0) {
            if (c.body.has("pan") && !(Json.s(c.body, "pan").matches("\\d{13,19}") && Json.s(c.body, "cvd") != null && Json.s(c.body, "cvd").matches("\\d{3,4}"))) {
                Json.Fail refused = fail(422, "payment.failed", "The card number or its security code is not valid."); // where the app reads it
                refused.body.getAsJsonObject("content").addProperty("payment.failed title", "Card refused");
                throw refused;
            }
            // Billing.charge ignores the amount and takes no card. It returns only the flag that
            // setPaysForTest last set, which is false unless a test set it to true. So without
            // that call, a checkout that has something to pay and passes the card check always
            // ends here with 402.
            if (!Billing.charge(bill[4] + bill[5])) throw fail(402, "payment.failed", "The payment was not accepted.");
        }
        a.credits += bill[0];
        for (Reservation res : a.cart) {
            a.credits -= res.seats;
            Reservation held = held(c.s, a, res.ride, res.from, res.to, "confirmed");
            if (held != null) { // seats added to a booked itinerary: the member keeps one reservation on it
                held.seats += res.seats;
                c.s.reservations.remove(res);
                continue;
            }
            res.status = "confirmed";
            res.code = String.valueOf(100000 + RANDOM.nextInt(900000));
        }
        a.cart.clear();
        a.creditPacks.clear();
        return cart(c.s, a);
    }
}
