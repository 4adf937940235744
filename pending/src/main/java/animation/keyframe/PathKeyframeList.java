/*
 * Holds gradient color keyframes and hands them to a GradientColorKeyframeAnimator. Before storing
 * them, the constructor aligns each keyframe's start and end stop positions onto one shared set.
 * That lets both colors be sampled at the same stops.
 */
package animation.keyframe;

import animatable.KeyframeValueBase;
import animator.GradientColorKeyframeAnimator;
import animator.KeyframeAnimator;
import app.keyframe.Keyframe;
import app.model.shape.GradientColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PathKeyframeList extends KeyframeValueBase {
    public PathKeyframeList(ArrayList keyframes) {
        super(prepareKeyframes(keyframes), 1);
    }

    // Merges the stop positions of both ends so start and end colors can be interpolated
    private static ArrayList prepareKeyframes(ArrayList keyframes) {
        for (int i = 0; i < keyframes.size(); i++) {
            Keyframe keyframe = (Keyframe)keyframes.get(i);
            GradientColor startColors = (GradientColor)keyframe.startValue;
            GradientColor endColors = (GradientColor)keyframe.endValue;
            // Only keyframes that have both values and differing stop counts are rewritten. Equal
            // counts pass through unchanged, even when the positions themselves differ.
            if (startColors != null && endColors != null && startColors.positions.length != endColors.positions.length) {
                int positionLength = startColors.positions.length + endColors.positions.length;
                float[] positions = new float[positionLength];
                System.arraycopy(startColors.positions, 0, positions, 0, startColors.positions.length);
                System.arraycopy(endColors.positions, 0, positions, startColors.positions.length, endColors.positions.length);
                // Sorting puts equal stops next to each other so the loop below can drop repeats.
                // For example, start stops {0, 0.5, 1} and end stops {0, 1} merge to {0, 0, 0.5,
                // 1, 1}, which collapses to {0, 0.5, 1}.
                Arrays.sort(positions);
                // NaN compares unequal to every float, so the first stop is always kept.
                float lastPosition = Float.NaN;
                int positionCount = 0;
                for (int j = 0; j < positionLength; j++) {
                    float position = positions[j];
                    if (position != lastPosition) {
                        positions[positionCount] = positions[j];
                        positionCount += 1;
                        lastPosition = positions[j];
                    }
                }
                // Only the first positionCount slots hold unique stops; the tail still holds
                // leftovers from compaction.
                float[] fixedPositions = Arrays.copyOfRange(positions, 0, positionCount);
                startColors = startColors.interpolate(fixedPositions);
                endColors = endColors.interpolate(fixedPositions);
                // Keeps the composition, interpolator and frame range; only the two color values
                // are replaced.
                keyframe = new Keyframe<>(keyframe.composition, startColors, endColors, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
            }

            // Writes back into the caller's list, so the ArrayList passed in is mutated and
            // returned as the same instance.
            keyframes.set(i, keyframe);
        }
        return keyframes;
    }

    @Override
    public final KeyframeAnimator<GradientColor, GradientColor> createAnimation() {
        return new GradientColorKeyframeAnimator(((List) keyframes));
    }
}
