package app.misc;

import kotlin.Unit;

/**
 * Takes values through a direct call or a suspending emit.
 */
public interface ValueSink
{
    void offerValue(Object value);

    Object emit(Object value, kotlin.coroutines.Continuation<? super Unit> continuation);
}
