package app.loader;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.u_2;

/**
 * Obtains a {@link LoaderManagerImpl} for a lifecycle owner.
 */
public abstract class LoaderManagers {

    /**
     * The owner must also implement a1_2, or this cast throws ClassCastException.
     */
    public static LoaderManagerImpl create(u_2 lifecycleOwner) {
        return new LoaderManagerImpl(lifecycleOwner, ((a1_2) lifecycleOwner).getViewModelStore());
    }
}
