package app.glide2;

/**
 * Shared painter that draws nothing at all.
 */
public final class EmptyPainter extends u1.d_2 {
    public static final EmptyPainter instance = new EmptyPainter();

    @Override
    public final long j() {
        return 9205357640488583168L;
    }

    @Override
    public final void k(r1.g_2 drawScope) {
    }
}
