/*
 * Adds spacing to RecyclerView items based on their adapter position and layout direction. Every
 * item gets spacing on its start side and edgeSpacing on top, but the first item gets these only
 * when includeStart is set. The last item also gets spacing on its end side and edgeSpacing below
 * when includeEnd is set.
 */
package app.functions;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearItemDecoration extends RecyclerView.ItemDecoration {
    public final int edgeSpacing;
    public final boolean includeEnd;
    public final boolean includeStart;
    public int spacing;

    public LinearItemDecoration(int spacing2, int edgeSpacing2, boolean includeStart2, boolean includeEnd2) {
        this.spacing = spacing2;
        this.edgeSpacing = edgeSpacing2;
        this.includeStart = includeStart2;
        this.includeEnd = includeEnd2;
    }

    public LinearItemDecoration(int spacing2) {
        // The single value goes to edgeSpacing and spacing becomes 0. So new
        // LinearItemDecoration(10) gives every item a top offset of 10, and the last item also a
        // bottom offset of 10.
        this(0, spacing2, true, true);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int childAdapterPosition = layoutManager.getPosition(view);
            // Layout direction 0 is LTR. Under RTL the left and right values swap, so the start
            // side stays the leading edge.
            boolean z = recyclerView.getLayoutDirection() == 0;
            if (childAdapterPosition == 0) {
                // With a single item, position 0 is also the last, so both the start and end
                // offsets apply.
                boolean isLast = childAdapterPosition == (recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0) + -1;
                boolean includeStart2 = this.includeStart;
                if (z) {
                    rect.set(includeStart2 ? this.spacing : 0, includeStart2 ? this.edgeSpacing : 0, (!isLast || !this.includeEnd) ? 0 : this.spacing, (!isLast || !this.includeEnd) ? 0 : this.edgeSpacing);
                    return;
                }
                int i = 0;
                int i2 = (!isLast || !this.includeEnd) ? 0 : this.spacing;
                if (includeStart2) {
                    i = this.edgeSpacing;
                }
                rect.set(i2, i, includeStart2 ? this.spacing : 0, (!isLast || !this.includeEnd) ? 0 : this.edgeSpacing);
            } else if (childAdapterPosition == (recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0) - 1) {
                if (z) {
                    rect.set(this.spacing, this.edgeSpacing, this.includeEnd ? this.spacing : 0, this.includeEnd ? this.edgeSpacing : 0);
                    return;
                }
                rect.set(this.includeEnd ? this.spacing : 0, this.edgeSpacing, this.spacing, this.includeEnd ? this.edgeSpacing : 0);
            } else if (z) {
                // Example in LTR with spacing 8, edgeSpacing 4 and both flags set: three items get
                // (8,4,0,0), (8,4,0,0) and (8,4,8,4).
                rect.set(this.spacing, this.edgeSpacing, 0, 0);
            } else {
                rect.set(0, this.edgeSpacing, this.spacing, 0);
            }
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
    }
}
