package coroutines.base

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Suspend lambda base built on [ContinuationBase].
 */
public abstract class SuspendLambdaBase constructor(
    public override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {
    /**
     * Builds the lambda form, with no completion attached.
     */
    public constructor(arity: Int) : this(arity, null)
    /**
     * A null completion means this object is the lambda itself rather than a running continuation.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
