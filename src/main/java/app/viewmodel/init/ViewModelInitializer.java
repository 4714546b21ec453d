/*
 * Pairs a view model class with p0_2.m, the one initializer every instance uses, since the
 * constructor takes none.
 */
package app.viewmodel.init;

import androidx.lifecycle.p0_2;

import tb.l_2;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final l_2 initializer;

    public ViewModelInitializer(Class viewModelClass) {
        p0_2 initializer = p0_2.m;
        this.viewModelClass = viewModelClass;
        this.initializer = initializer;
    }
}
