package app.announce2;

import retrofit2.Call;

/**
 * Creates an API call from the given binding.
 */

public interface StopRequestFactory {

    /**
     * Builds one API call from the given binding.
     */
    Call create(StopCardBinding binding);
}
