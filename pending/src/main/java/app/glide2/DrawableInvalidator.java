package app.glide2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * Forwards a drawable's callbacks to its owning ConfigValue and the main handler.
 */
public final class DrawableInvalidator implements Drawable.Callback {
    public final ConfigValue owner;

    public DrawableInvalidator(ConfigValue configValue) {
        this.owner = configValue;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        ConfigValue configValue = this.owner;
        // The tick changes on every invalidation, so anything reading it sees a new value each
        // time.
        configValue.invalidateTick.g(configValue.invalidateTick.d() + 1);
        // Size is re-read from the owner's drawable, not the argument, because intrinsic size can
        // change between frames.
        o1.f_2 size = new o1.f_2(DrawablePainters.intrinsicSize(configValue.drawable));
        configValue.drawableSize.setValue(size);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        ((Handler) DrawablePainters.mainHandler.getValue()).postAtTime(runnable, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        ((Handler) DrawablePainters.mainHandler.getValue()).removeCallbacks(runnable);
    }
}
