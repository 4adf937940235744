/*
 * One cubic curve segment given by two control points and a vertex, each mutable through its
 * PointF field.
 */
package graphics.lottie;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class CubicCurveData {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    /**
     * The no-argument form starts all three points at the origin.
     */
    public CubicCurveData() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final String toString() {
        PointF pointF = this.controlPoint1;
        PointF pointF2 = this.controlPoint2;
        PointF pointF3 = this.vertex;
        // Prints the vertex first, each coordinate to two decimals, e.g. v=1.00,2.00 cp1=0.50,0.50
        // cp2=0.75,1.50.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", pointF3.x, pointF3.y, pointF.x, pointF.y, pointF2.x, pointF2.y);
    }

    /**
     * Stores the given points without copying, so later edits to them show through.
     */
    public CubicCurveData(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
}
