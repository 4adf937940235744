package app.image.glide;

import androidx.recyclerview.widget.GridLayoutManager;

import g20.l_2;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final l_2<Integer, Integer> spanSize;

    public GridSpanSizeLookup(l_2<? super Integer, Integer> function1) {
        this.spanSize = (l_2<Integer, Integer>) function1;
    }

    @Override
    public final int getSpanSize(int i2) {
        int i3;
        l_2<Integer, Integer> function1 = this.spanSize;
        // Without a function, every position takes a single span.
        if (function1 != null) {
            i3 = ((Number) function1.invoke(Integer.valueOf(i2))).intValue();
        } else {
            i3 = 1;
        }
        return i3;
    }
}
