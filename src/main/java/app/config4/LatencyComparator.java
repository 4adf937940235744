package app.config4;

import java.util.Comparator;

public final class LatencyComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both pairs must hold a Long in the first slot, as sortByLatency builds them.
        return kotlin.comparisons.ComparisonsKt.compareValues((Long) ((kotlin.Pair) obj).getFirst(), (Long) ((kotlin.Pair) obj2).getFirst());
    }
}
