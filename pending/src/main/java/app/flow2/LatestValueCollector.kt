/*
 * Runs a block on a fresh value after cancelling and awaiting the coroutine whose holder
 * previously filled the shared slot.
 */
package app.flow2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

suspend fun <T, R> CoroutineScope.collectLatest(
  ref: AtomicReference<LatestSlot.LatestHolder<T>?>,
  valueProw: CoroutineScope.() -> T,
  block: suspend (T) -> R
): R {
  val new = LatestSlot.LatestHolder(coroutineContext.job, valueProw())
  // Swap first so that a newer caller finds this holder and cancels this job.
  ref.getAndSet(new)?.handle?.cancelAndJoin()
  try {
    return block(new.value)
  } finally {
    // Clear the slot only while it still holds this holder.
    while (!ref.compareAndSet(new, null) && ref.get() === new) {}
  }
}
