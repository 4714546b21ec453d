// Stand-in for a sticky-headers RecyclerView library (the published one is built on the old
// support library, not on AndroidX): an adapter whose rows fall into groups, each with a header.
package headers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderIdAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
