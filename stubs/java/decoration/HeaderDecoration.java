// Stand-in for a sticky-headers RecyclerView library (the published one is built on the old
// support library, not on AndroidX): draws each group's header above its first row, and keeps the
// header of the top group pinned at the top of the list.
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import cache.ViewCache;
import headers.HeaderIdAdapter;

public class HeaderDecoration extends RecyclerView.ItemDecoration {

    /** Makes the header views; viewCache keeps them by header id. */
    public static final class Renderer {
        public final ViewCache viewCache = new ViewCache();
    }

    public final HeaderIdAdapter adapter;
    public final Renderer renderer = new Renderer();
    /** Where each header was last drawn, by position of its row. */
    public final Map<Integer, Rect> headers = new HashMap<>();

    public HeaderDecoration(HeaderIdAdapter adapter) {
        this.adapter = adapter;
    }

    public View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        View header = renderer.viewCache.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            header.measure(ViewGroup.getChildMeasureSpec(width, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams() == null ? ViewGroup.LayoutParams.MATCH_PARENT : header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(height, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            renderer.viewCache.put(id, header);
        }
        return header;
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    /**
     * Handles only a vertical list laid out from top to bottom; the library also places headers
     * for horizontal and reversed lists.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        headers.clear();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsGroup(position))) continue;
            View header = getHeader(parent, position);
            // The top group's header stays pinned at the top even as the next group's header
            // reaches it, whereas the library pushes the pinned header up and out of the way.
            int top = Math.max(0, child.getTop() - header.getHeight());
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
            headers.put(position, new Rect(parent.getPaddingLeft(), top, parent.getPaddingLeft() + header.getWidth(), top + header.getHeight()));
        }
    }
}
