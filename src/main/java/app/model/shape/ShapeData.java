/*
 * Mutable description of one path: an optional start point, a closed flag and an ordered list of
 * cubic curve segments.
 */
package app.model.shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import graphics.lottie.CubicCurveData;

public final class ShapeData {
    public final ArrayList<CubicCurveData> curves;
    public boolean closed;
    public PointF initialPoint;

    public ShapeData() {
        curves = new ArrayList<>();
    }

    public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // The curves are copied into a fresh ArrayList, so later edits to the caller's list do not
        // change this shape.
        this.curves = new ArrayList(curves);
    }

    public final void setInitialPoint(float x, float y) {
        // Reuses the existing PointF when present, allocating one only on the first call.
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        this.initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + '}';
    }
}
