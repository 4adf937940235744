package app.blur;

import com.google.android.gms.internal.measurement.i4;

import app.ui.density.PackedSize;

import kotlin.jvm.functions.Function1;

import geometry.Rect2;

import kotlin.Unit;

public final class BoundsChangeModifier extends androidx.compose.ui.e_2.c_2 implements androidx.compose.ui.node.u_2 {

    public boolean wasInside;
    public Function1<? super LoadResult, Unit> onBoundsChanged;

    public BoundsChangeModifier(Function1<? super LoadResult, Unit> onBoundsChanged) {
        this.onBoundsChanged = onBoundsChanged;
    }

    @Override
    public void o1(androidx.compose.ui.node.c1_2 coordinates) {
        Rect2 bounds = i4.d(coordinates);
        boolean isOnScreen = (m && ((bounds.right - bounds.left) > 0.0f) && ((bounds.bottom - bounds.top) > 0.0f));
        if (wasInside != isOnScreen) {
            long itemSize = coordinates.c_4;
            // the packed size keeps the width in its upper 32 bits
            float xRatio = (bounds.right - bounds.left) / (int) (itemSize >> 32);
            float yRatio = (bounds.bottom - bounds.top) / PackedSize.height(itemSize);
            if (isOnScreen) {
                this.onBoundsChanged.invoke(new LoadResult.Loaded(bounds, itemSize, xRatio, yRatio));
            } else {
                this.onBoundsChanged.invoke(LoadResult.Empty.INSTANCE);
            }
            wasInside = isOnScreen;
        }
    }

    @Override
    public void w1() {
        this.onBoundsChanged.invoke(LoadResult.Empty.INSTANCE);
        wasInside = false;
    }
}
