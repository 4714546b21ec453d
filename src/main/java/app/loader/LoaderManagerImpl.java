/*
 * Provides a loader manager tied to a lifecycle owner, keeping its loader table in a
 * LoaderViewModel taken from the owner's view model store with LoaderViewModel.FACTORY. dump
 * prints that table for debugging, and toString names the manager and its owner.
 */
package app.loader;

import app.collection.KeyedArray;
import app.view.ViewInflater;

import androidx.appcompat.app.TwoViewBinding;
import androidx.lifecycle.u_2;
import androidx.lifecycle.z0_2;

import java.io.PrintWriter;

/**
 * Implementation of LoaderManagers.
 */
public final class LoaderManagerImpl extends LoaderManagers {

    public final u_2 owner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(u_2 owner, z0_2 viewModelStore) {
        this.owner = owner;
        this.viewModel = (LoaderViewModel) new TwoViewBinding(viewModelStore, LoaderViewModel.FACTORY).j(LoaderViewModel.class);
    }

    //--

    public final void dump(String prefix, PrintWriter writer) {
        // With an empty table nothing is printed. Otherwise the header and the first key are
        // written before the throw.
        KeyedArray loaders = this.viewModel.loaders;
        int count = loaders.size;
        if (count > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaders.size > 0) {
                ViewInflater.acceptEntry(loaders.values[0]);
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.keys[0]);
                writer.print(": ");
                // Stored loader entries are not expected here
                throw null;
            }
        }
    }

    //--

    @Override
    public final String toString() {
        // Produces, for example, "LoaderManager{1a2b3c in HomeActivity{4d5e6f}}", where both hex
        // values are identity hash codes.
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        u_2 owner = this.owner;

        if (owner == null) {
            sb.append("null");
        } else {
            String simpleName = owner.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot: "com.x.Foo$1" becomes "Foo$1". A name with no dot stays whole.
            if (simpleName.length() <= 0) {
                simpleName = owner.getClass().getName();
                int pos = simpleName.lastIndexOf('.');
                if (pos > 0) {
                    simpleName = simpleName.substring(pos + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(owner)));
        }

        sb.append("}}");
        return sb.toString();
    }
}
