/*
 * Supplies LoaderViewModel to the view model store: both overloads return a new LoaderViewModel,
 * ignoring the requested class and any extras.
 */
package app.loader;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

import app.viewmodel.init.ViewModelExtras;

public final class LoaderViewModelFactory implements y0 {

    @Override
    public final v0_2 create(Class modelClass, ViewModelExtras extras) {
        return create(modelClass);
    }

    //--

    @Override
    public final v0_2 create(Class aClass) {
        return new LoaderViewModel();
    }
}
