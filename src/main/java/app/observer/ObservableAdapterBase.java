package app.observer;

import android.database.DataSetObservable;

public abstract class ObservableAdapterBase {
    /**
     * Final, so observers registered on this observable stay attached for the instance's whole
     * lifetime.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void setPosition(int position);

    // Only acquires and releases the lock on this instance
    public final void synchronizeAccess(){
        synchronized (this) {

        }
    }
}
