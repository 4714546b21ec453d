package app.prisarel;

public final class ListItem {
    // 1 = message, 2 = trip, 3 = empty, 5 = pending evaluations
    public int type;
    /**
     * Payload depends on type: ApiMessage for 1, ApiBaseTrip for 2, null for 3, Integer count for
     * 5.
     */
    public Object payload;
}
