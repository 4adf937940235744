/*
 * Keyframed property contract: builds an animator, reports whether it is static, and exposes its
 * keyframes.
 */
package animation.keyframe;

import animator.KeyframeAnimator;
import app.keyframe.Keyframe;

import java.util.List;

public interface AnimatableValue<K, A> {
    KeyframeAnimator<K, A> createAnimation();

    boolean isStatic();

    List<Keyframe<K>> getKeyframes();
}
