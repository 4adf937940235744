package coroutines.base

import app.coroutine.lambda.LambdaContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Suspend lambda base built on [LambdaContinuation] (the stdlib's ContinuationImpl is internal).
 */
public abstract class ContinuationLambdaBase(
    public final override val arity: Int,
    private val completion: Continuation<Any?>?
) : LambdaContinuation(completion, completion?.context ?: EmptyCoroutineContext), FunctionBase<Any?> {
    /**
     * Final so subclasses keep this split: a null completion renders as a lambda, otherwise as a
     * continuation.
     */
    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
