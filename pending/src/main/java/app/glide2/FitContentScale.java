package app.glide2;

public final class FitContentScale implements androidx.compose.ui.layout.i_2 {
    public static final FitContentScale instance = new FitContentScale();

    // Uniform scale that fits the source inside the destination.
    @Override // androidx.compose.ui.layout.i_2
    public final long a(long srcSize, long dstSize) {
        // The smaller axis ratio keeps the whole source visible at its aspect ratio, e.g. 200x100
        // into 100x100 gives 0.5. A zero source axis yields Infinity or NaN.
        float min = Math.min(o1.f_2.d(dstSize) / o1.f_2.d(srcSize), o1.f_2.b(dstSize) / o1.f_2.b(srcSize));
        return androidx.compose.foundation.text.selection.k_2.c(min, min);
    }
}
