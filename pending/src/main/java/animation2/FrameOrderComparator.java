/*
 * Orders FrameItems by ascending zOrder; comparing anything that is not a FrameItem throws
 * ClassCastException.
 */
package animation2;

import java.util.Comparator;

public final class FrameOrderComparator<T> implements Comparator<T> {
      public FrameOrderComparator() {
      }

      @Override
      public final int compare(T first, T second) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((FrameItem) first).zOrder, ((FrameItem) second).zOrder);
      }
}
