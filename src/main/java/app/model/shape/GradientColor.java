/*
 * Holds parallel arrays of gradient stop positions and colour ints and resamples them onto new
 * positions, reusing an exact stop, clamping to the end colours or blending the two neighbouring
 * stops.
 */
package app.model.shape;

import java.util.Arrays;

import app.helpers.CommonHelper;

public final class GradientColor {
    public final int[] colors;
    public final float[] positions;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public final GradientColor interpolate(float[] newPositions) {
        int[] newColors = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            float position = newPositions[i];
            // binarySearch needs positions sorted ascending and may return any index among
            // duplicate positions; a miss returns -(insertionPoint) - 1.
            int binarySearch = Arrays.binarySearch(this.positions, position);
            if (binarySearch >= 0) {
                newColors[i] = this.colors[binarySearch];
            } else {
                int insertionPoint = (-binarySearch) - 1;
                if (insertionPoint == 0) {
                    newColors[i] = this.colors[0];
                } else if (insertionPoint == this.colors.length) {
                    newColors[i] = this.colors[this.colors.length - 1];
                } else {
                    // Blend the two neighbouring stops by the relative position between them.
                    int previous = insertionPoint - 1;
                    float start = this.positions[previous];
                    float end = this.positions[insertionPoint];
                    // Example: positions [0, 1], new position 0.25: the search gives -2, insertion
                    // point 1, previous 0, fraction (0.25 - 0) / (1 - 0) = 0.25 toward the second
                    // colour.
                    newColors[i] = CommonHelper.interpolateColor(this.colors[previous], (position - start) / (end - start), this.colors[insertionPoint]);
                }
            }
        }
        return new GradientColor(newPositions, newColors);
    }
}
