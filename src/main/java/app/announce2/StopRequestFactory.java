package app.announce2;

import apiclient.ApiCall;

/**
 * Creates an API call from the given binding.
 */

public interface StopRequestFactory {

    /**
     * Builds one API call from the given binding.
     */
    ApiCall create(StopCardBinding binding);
}
