package app.misc;

import t10.n_2;

public interface ValueSink
{
    void offerValue(Object value);

    /**
     * Unlike offerValue, emit takes a continuation and returns a value the caller must handle.
     */
    Object emit(Object value, w10.d_2<? super n_2> continuation);
}
