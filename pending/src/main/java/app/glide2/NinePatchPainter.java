package app.glide2;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;

/**
 * Paints a NinePatchDrawable, stretching it to whatever area it is drawn into.
 */
public final class NinePatchPainter extends u1.d_2 {
    public final NinePatchDrawable drawable;
    public final Rect padding;

    public NinePatchPainter(NinePatchDrawable ninePatchDrawable) {
        this.drawable = ninePatchDrawable;
        this.padding = new Rect();
        // Intrinsic sizes can be negative when the drawable has none, so only real sizes seed the
        // initial bounds.
        if (ninePatchDrawable.getIntrinsicWidth() >= 0 && ninePatchDrawable.getIntrinsicHeight() >= 0) {
            ninePatchDrawable.setBounds(0, 0, ninePatchDrawable.getIntrinsicWidth(), ninePatchDrawable.getIntrinsicHeight());
        }
        // Padding is read once, after the initial bounds are set.
        ninePatchDrawable.getPadding(this.padding);
    }

    @Override
    public final boolean f(float f) {
        // The 0..1 alpha fraction is scaled to the drawable's 0..255 alpha range.
        this.drawable.setAlpha(c0.w_2.i2(r20.h0_2.c(f * 255), 0, 255));
        return true;
    }

    @Override
    public final boolean g(p1.w_2 colorFilter) {
        // A null filter clears any filter already set on the drawable.
        this.drawable.setColorFilter(colorFilter != null ? colorFilter.a : null);
        return true;
    }

    @Override
    public final void h(LayoutDirection layoutDirection) {
        // Drawable layout directions are 0 for left-to-right and 1 for right-to-left.
        int direction = 1;
        switch (layoutDirection) {
            case Ltr:
                direction = 0;
                break;
            case Rtl:
                break;
            default:
                // Any other direction value fails loudly instead of keeping a stale direction.
                throw new NoWhenBranchMatchedException();
        }
        this.drawable.setLayoutDirection(direction);
    }

    @Override
    public final long j() {
        return 9205357640488583168L;
    }

    @Override
    public final void k(r1.g_2 drawScope) {
        p1.r_2 composeCanvas = drawScope.Z0().a();
        int width = r20.h0_2.c(o1.f_2.d(drawScope.d()));
        int height = r20.h0_2.c(o1.f_2.b(drawScope.d()));
        NinePatchDrawable ninePatchDrawable = this.drawable;
        // Bounds are reset on every draw so the patches stretch to the current draw size.
        ninePatchDrawable.setBounds(0, 0, width, height);
        // r and l are paired through finally, so l runs even when draw throws.
        try {
            composeCanvas.r();
            Canvas canvas = p1.c_2.a;
            // This cast requires the canvas to be a p1.b_2; any other type throws
            // ClassCastException.
            ninePatchDrawable.draw(((p1.b_2) composeCanvas).a);
        } finally {
            composeCanvas.l();
        }
    }

    @Override
    public final String toString() {
        int hashCode = hashCode();
        NinePatchDrawable ninePatchDrawable = this.drawable;
        return android.support.v4.media.session.e_2.g(new StringBuilder("NinePatchPainter@").append(hashCode).append("(drawable=").append(ninePatchDrawable).append(", size="), o1.f_2.f(DrawablePainters.intrinsicSize(ninePatchDrawable)), ")");
    }
}
