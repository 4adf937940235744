/*
 * Contract returning the two functions that convert a value to its vector form and back.
 */
package animation.core;
import androidx.compose.animation.core.AnimationVector;

import kotlin.jvm.functions.Function1;

public interface TwoWayConverter<T, V extends AnimationVector> {
    Function1<V, T> convertFromVector();

    Function1<T, V> convertToVector();
}
