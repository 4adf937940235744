package animation2;

import java.util.Comparator;

/**
 * Compares FrameItems by zOrder alone; any other element type throws ClassCastException.
 */
public final class FrameOrderComparator<T> implements Comparator<T> {
      public FrameOrderComparator() {
      }

      @Override
      public final int compare(T first, T second) {
            return a30.f_2.e(((FrameItem) first).zOrder, ((FrameItem) second).zOrder);
      }
}
