/*
 * Spec list with one FloatSpringSpec per component of a vector, all sharing the given damping
 * ratio and stiffness, with each spec looked up by component index.
 */
package animation.core;

import java.util.ArrayList;

import ranges.IntSpan;
import ranges.IntSpanIterator;

public final class SpringList implements SpecList {
    public final ArrayList springs;

    public SpringList(float dampingRatio, float stiffness, AnimationVector initialValue) {
        IntSpan range = SharedUtils.rangeUntil(0, initialValue.getSize());
        // collectionSizeOrDefault gives the span's size if it is a collection and 10 otherwise;
        // either way, this only presizes the list.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        IntSpanIterator iterator = range.iterator();
        while (iterator.hasNext) {
            int index = iterator.nextInt();
            // The component value goes into the float constructor's third parameter, the
            // visibility threshold; for example, components (2, 5) give thresholds 2 and 5.
            list.add(new FloatSpringSpec(dampingRatio, stiffness, initialValue.getComponent(index)));
        }
        this.springs = list;
    }

    @Override // animation.core.SpecList
    public final FloatAnimationSpec get(int i) {
        // An index past the last component throws IndexOutOfBoundsException from ArrayList.
        return (FloatSpringSpec) this.springs.get(i);
    }
}
