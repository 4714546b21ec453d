/*
 * Keeps only pickup points that have coordinates, for filters that accept a
 * java.util.function.Predicate.
 */
package app.search.pickup;

import com.torretra.android.model.api.search.ApiSearchPickupPoint;

import java.util.function.Predicate;

public final class HasLatLngPredicate
        implements Predicate<ApiSearchPickupPoint> {

    @Override
    public boolean test(ApiSearchPickupPoint entry) {
        return entry.getLatLng() != null;
    }
}
