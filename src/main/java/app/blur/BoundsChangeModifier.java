/*
 * Compose modifier node that reports when its element becomes visible in the window or stops being
 * visible. After each global positioning, it counts as shown when it is attached and its window
 * bounds have positive width and height. It calls the callback only when that state differs from
 * the last report, with Loaded (the bounds, the packed full size and the visible fractions) or
 * with Empty. Detaching always reports Empty.
 */
package app.blur;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

import kotlin.jvm.functions.Function1;

import geometry.Rect2;

import kotlin.Unit;

public final class BoundsChangeModifier extends Modifier.Node implements GlobalPositionAwareModifierNode {

    /**
     * The last state reported to the callback; it starts false, so the first shown positioning
     * reports Loaded.
     */
    public boolean wasInside;
    public Function1<? super LoadResult, Unit> onBoundsChanged;

    public BoundsChangeModifier(Function1<? super LoadResult, Unit> onBoundsChanged) {
        this.onBoundsChanged = onBoundsChanged;
    }

    @Override
    public void onGloballyPositioned(LayoutCoordinates coordinates) {
        Rect visible = LayoutCoordinatesKt.boundsInWindow(coordinates);
        Rect2 bounds = new Rect2(visible.getLeft(), visible.getTop(), visible.getRight(), visible.getBottom());
        boolean isOnScreen = (isAttached() && ((bounds.right - bounds.left) > 0.0f) && ((bounds.bottom - bounds.top) > 0.0f));
        if (wasInside != isOnScreen) {
            Rect whole = coordinates.localBoundingBoxOf(coordinates, false);
            // Truncates width and height to whole numbers and packs the width into the high 32
            // bits and the height into the low 32; for example, 200 by 100 packs as 200 << 32 |
            // 100.
            long itemSize = ((long) whole.getWidth() << 32) | ((long) whole.getHeight() & 0xffffffffL);
            // the packed size keeps the width in its upper 32 bits
            float xRatio = (bounds.right - bounds.left) / (int) (itemSize >> 32);
            // Casting to int keeps the low 32 bits, which hold the full height; for example, 50
            // visible out of 100 gives 0.5.
            float yRatio = (bounds.bottom - bounds.top) / (int) itemSize;
            if (isOnScreen) {
                this.onBoundsChanged.invoke(new LoadResult.Loaded(bounds, itemSize, xRatio, yRatio));
            } else {
                this.onBoundsChanged.invoke(LoadResult.Empty.INSTANCE);
            }
            wasInside = isOnScreen;
        }
    }

    @Override
    public void onDetach() {
        this.onBoundsChanged.invoke(LoadResult.Empty.INSTANCE);
        // Reset so that the first shown positioning after reattaching reports again.
        wasInside = false;
    }
}
