/*
 * Adapts a two-argument function that returns an Integer into a Comparator; the sign of the result
 * gives the order, and a null result throws when unboxed.
 */
package app.sort;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class LambdaComparator<T> implements Comparator<T> {

    public final Function2<? super T, ? super T, Integer> compareFunction;

    public LambdaComparator(Function2<? super T, ? super T, Integer> compareFunction) {
        this.compareFunction = compareFunction;
    }

    @Override
    public final int compare(T t1, T t2) {
        return ((Number) compareFunction.invoke(t1, t2)).intValue();
    }
}
