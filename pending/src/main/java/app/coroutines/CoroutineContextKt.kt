/*
 * Builds the context for a child coroutine and finds an undispatched coroutine frame to save
 * thread state on. When neither context holds a ContextElement, the merge is a plain plus.
 * Otherwise each element of the parent is folded in. Elements the added context overrides are
 * merged, and the others are copied or kept. The leftover added elements follow last. The
 * resulting context then gets Dispatchers.Default when no interceptor is present.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Example: the parent holds ContextElement A under key K and the added context also has K, so the
 * result keeps A.mergeForChild() and the added K element is dropped.
 */
internal fun mergeContexts(context: CoroutineContext, addedContext: CoroutineContext, copyThreadLocals: Boolean
): CoroutineContext  {
    
    val mergedContext: CoroutineContext
    // The fold visits every element even after a match, since the lambda never stops it early.
    val hasContextElement = context.fold(false) { result, element ->
            result || element is ContextElement }
    val addedHasContextElement = addedContext.fold(false) { result, element ->
            result || element is ContextElement }

    if (hasContextElement || addedHasContextElement) {
        // The fold lambda changes this local so overridden keys are gone before the final plus.
        var added = addedContext

        mergedContext = context.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->

        val removed = element as? ContextElement ?: return@fold(acc + element)
                val newElement = added[removed.key]
                if (newElement != null) {
                    // the added context overrides this element, so it is merged instead of copied
                    added = added.minusKey(removed.key)
                    acc + removed.mergeForChild()
                } else {
                    acc + (if (copyThreadLocals) removed.copyForChild() else removed)
                }
            }

        // Leftover added ContextElements are copied for the child whatever copyThreadLocals says.
        if (addedHasContextElement) {
            added = added.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
                val replacement = element as? ContextElement
                acc + (replacement?.copyForChild() ?: element)
            }
        }

        // The added context is on the right, so its remaining elements replace same-key elements
        // of the merged parent.
        return mergedContext + added

    } else {
        mergedContext = context + addedContext
    }

    return mergedContext
}

internal fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext  {
    val combined = mergeContexts(scope.coroutineContext, context, true)
    // Dispatchers.Default is added only when the context is not itself that dispatcher and holds
    // no interceptor.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
        combined + Dispatchers.Default
    } else { combined }
}

internal fun prepareUndispatched(undispatched: Continuation<*>,
        context: CoroutineContext,
        value: Any?
): UndispatchedCoroutine<*>?  {
    if (undispatched !is CoroutineStackFrame) return null
    val isUnconfined = context[UndispatchedKey] != null
    if (!isUnconfined) return null

    var curUndispatched: UndispatchedCoroutine<*>? = null
    // walk up the caller frames until a dispatched frame or an undispatched coroutine is found
    var curContinuation: CoroutineStackFrame = undispatched
    // The walk ends at a DispatchedFrame, at the top of the chain when callerFrame is null, or at
    // the first UndispatchedCoroutine.
    while (curContinuation !is DispatchedFrame) {
        curContinuation = curContinuation.callerFrame ?: break
        if (curContinuation is UndispatchedCoroutine<*>) {
            curUndispatched = curContinuation
            break
        }
    }
    // This is null when no UndispatchedCoroutine was found, so nothing is saved and null is
    // returned.
    curUndispatched?.saveThreadContext(context, value)
    return curUndispatched
}
