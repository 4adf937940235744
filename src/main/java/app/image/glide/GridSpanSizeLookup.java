/*
 * GridLayoutManager span lookup that asks the given function how many spans the item at each
 * adapter position takes. It falls back to one span when no function was supplied.
 */
package app.image.glide;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function1;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Function1<Integer, Integer> spanSize;

    public GridSpanSizeLookup(Function1<? super Integer, Integer> function1) {
        this.spanSize = (Function1<Integer, Integer>) function1;
    }

    @Override
    public final int getSpanSize(int position) {
        int span;
        Function1<Integer, Integer> function1 = this.spanSize;
        if (function1 != null) {
            // The result is unboxed, so the function must not return null.
            span = ((Number) function1.invoke(Integer.valueOf(position))).intValue();
        } else {
            span = 1;
        }
        return span;
    }
}
