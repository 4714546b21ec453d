/*
 * Builds view models only through the overload that takes extras; the other create always throws
 * UnsupportedOperationException.
 */
package app.viewmodel.init;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

import app.viewmodel.init.b_2;

public final class ViewModelInitializerFactory implements y0 {
    public final ViewModelInitializer[] initializers;

    public ViewModelInitializerFactory(ViewModelInitializer... initializers) {
        va.c_2.l(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final v0_2 create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final v0_2 create(Class modelClass, b_2 extras) {
        ViewModelInitializer[] initializers = this.initializers;
        v0_2 result = null;
        // The last initializer registered for the class wins
        for (ViewModelInitializer initializer : initializers) {
            // Classes are compared with va.c_2.a, and every entry is checked with no early exit.
            if (va.c_2.a(initializer.viewModelClass, modelClass)) {
                Object element = initializer.initializer.h(extras);
                // A later match whose output is not a v0_2 sets result back to null, so an earlier
                // good match is lost.
                if (element instanceof v0_2) {
                    result = (v0_2) element;
                } else {
                    result = null;
                }
            }
        }
        // Thrown when no initializer matches, or when the last match produced something other than
        // a v0_2.
        if (result == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        }
        return result;
    }
}
