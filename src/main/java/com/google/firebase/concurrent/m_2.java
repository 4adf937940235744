package com.google.firebase.concurrent;

import android.util.Log;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The app's merged helpers: failing a continuation, start-error reporting. */
public final class m_2 {
    /** Resumes the continuation with the failure. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(Throwable error, Continuation continuation) {
        continuation.resumeWith(ResultKt.createFailure(error));
    }

    /** Logs the failure under the tag, then hands it to the callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void h(String prefix, String message, String tag, Throwable error, Function1 callback, Object arg) {
        Log.e(tag, prefix + message, error);
        callback.invoke(arg);
    }
}
