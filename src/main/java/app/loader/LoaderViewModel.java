/*
 * Holds the loader table for LoaderManagerImpl inside the view model store and empties it when the
 * model is cleared.
 */
package app.loader;

import app.collection.KeyedArray;
import app.view.ViewInflater;

import androidx.lifecycle.v0_2;

public final class LoaderViewModel extends v0_2 {

    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory();

    /**
     * LoaderManagerImpl.dump reads these entries through size, keys and values.
     */
    public final KeyedArray loaders = new KeyedArray();

    @Override
    public final void onCleared() {
        KeyedArray loaderInfo = this.loaders;
        final int size = loaderInfo.size;

        // Stored loader entries are not expected here
        if (size > 0) {
            ViewInflater.acceptEntry(loaderInfo.values[0]);
            throw null;
        }

        Object[] values = loaderInfo.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        loaderInfo.size = 0;
    }
}
