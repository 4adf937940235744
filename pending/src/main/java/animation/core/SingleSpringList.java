/*
 * Spec list holding a single spring spec, built with defaults mask 4 so its threshold is 0.01, and
 * returned for every index.
 */
package animation.core;

public final class SingleSpringList implements SpecList {
    public final FloatSpringSpec spring;

    public SingleSpringList(float dampingRatio, float stiffness) {
        this.spring = new FloatSpringSpec(dampingRatio, stiffness, 4);
    }

    @Override // animation.core.SpecList
    public final FloatAnimationSpec get(int i) {
        return this.spring;
    }
}
