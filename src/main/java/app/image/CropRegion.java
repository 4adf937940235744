/*
 * Immutable value holding a crop rectangle, the source rectangle, and a scale and rotation.
 */
package app.image;

import android.graphics.RectF;

public final class CropRegion {
    /**
     * RectF is mutable, so final fields do not stop changes to the rectangles' coordinates.
     */
    public final RectF cropRect;
    public final RectF sourceRect;

    public final float rotation;
    public final float scale;


    public CropRegion(RectF cropRect, RectF sourceRect, float scale, float rotation) {
        this.cropRect = cropRect;
        this.sourceRect = sourceRect;
        this.scale = scale;
        this.rotation = rotation;
    }
}
