// Stand-in for a sticky-headers RecyclerView library (the published one is built on the old
// support library, not on AndroidX): the header views made so far, by header id.
package cache;

import android.view.View;

import java.util.HashMap;

public final class ViewCache extends HashMap<Long, View> {
}
