/*
 * Adds spacing around RecyclerView grid cells that pass a position filter. The constructor fills
 * defaulted arguments from a bitmask. getItemOffsets then finds the cell's span group and gives it
 * half the spacing on both cross-axis sides. Along the scroll axis it gives half the edge spacing
 * before and after, with zero insets at the first and last groups.
 */
package app.functions;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;


public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    public final float edgeSpacing;
    public final Function1<Integer, Boolean> positionFilter;
    public final float spacing;
    public final float leadingInset = 0.0f;
    public final float trailingInset = 0.0f;

    // Set bits of defaults mark arguments left at their default values.
    public GridItemDecoration(float spacing, float edgeSpacing, Function1<Integer, Boolean> positionFilter, int defaults) {
        // Bit 16 replaces the filter with IntToTrueFunction.INSTANCE, bit 4 zeroes spacing and bit
        // 8 zeroes edgeSpacing. For example, defaults = 12 zeroes both sizes but keeps the given
        // filter.
        Function1<Integer, Boolean> function1 = (defaults & 16) != 0 ? (Function1) IntToTrueFunction.INSTANCE : positionFilter;
        spacing = (defaults & 4) != 0 ? Float.valueOf(0.0f) : spacing;
        edgeSpacing = (defaults & 8) != 0 ? Float.valueOf(0.0f) : edgeSpacing;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.positionFilter = function1;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int position = gridLayoutManager.getPosition(view);
            // A filter that throws counts as not matching.
            Object filterResult;
            try {
                filterResult = this.positionFilter.invoke(position).booleanValue();
            } catch (Throwable e) {
                filterResult = kotlin.ResultKt.createFailure(e);
            }
            Boolean matches = (Boolean) (filterResult instanceof kotlin.Result.Failure ? null : filterResult);
            if (matches != null ? matches.booleanValue() : false) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // This is the last adapter position, or -1 with no adapter or an empty one. Its
                // span group decides which cells count as the last row or column.
                int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 1;
                int spanGroupIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, gridLayoutManager.getSpanCount());
                boolean horizontal = true;
                boolean firstGroup = spanGroupIndex == 0;
                boolean lastGroup = spanGroupIndex == gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(itemCount, gridLayoutManager.getSpanCount());
                // In RecyclerView, orientation 1 is VERTICAL and 0 is HORIZONTAL.
                boolean vertical = gridLayoutManager.getOrientation() == 1;
                if (gridLayoutManager.getOrientation() != 0) {
                    horizontal = false;
                }
                float edgeSpacing = this.edgeSpacing;
                float f2 = 2;
                float leading = (float) (firstGroup ? this.leadingInset : edgeSpacing / f2);
                float trailing = (float) (lastGroup ? this.trailingInset : edgeSpacing / f2);
                // Each neighbour gives half, so adjacent cells add up to the full value. With
                // spacing 8 and edgeSpacing 16 in a vertical grid, a middle-row cell gets (4, 8,
                // 4, 8): columns end 8 apart and rows 16. The int casts truncate, so spacing 5
                // gives 2 per side and a gap of 4.
                float halfSpacing = this.spacing / 2;
                if (vertical) {
                    rect.set((int) halfSpacing, (int) leading, (int) halfSpacing, (int) trailing);
                } else if (horizontal) {
                    rect.set((int) leading, (int) halfSpacing, (int) trailing, (int) halfSpacing);
                }
            }
        }
    }
}
