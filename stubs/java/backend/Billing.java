/*
 * Stand-in for the payment service behind the cart's checkout (a billing service is not rebuilt):
 * every charge answers unpaid, unless a test's own call sets it to pay.
 */
package backend;

public final class Billing {

    private static boolean pays;

    private Billing() {}

    /** For tests only: whether the next charges are paid. */
    public static void setPaysForTest(boolean paid) { pays = paid; }

    /** Back to unpaid, at each start of the server. */
    static void reset() { pays = false; }

    static boolean charge(long cents) { return pays; }
}
