/*
 * A countdown latch for coroutines: acquire suspends while the count is positive, and the release
 * that brings the count to zero resumes every waiter. Waiters form a lock-free list hanging off
 * sentinel, and each is appended by compare-and-set on the tail node's next link. The closing
 * release appends its own node, so later appends on the old tail fail, then detaches the list and
 * walks it. Releases after zero do nothing.
 */
package app.sync

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.math.max

class CoroutineSemaphore(count: Int) {
    val permits: AtomicInteger = AtomicInteger(count)
    /**
     * The sentinel holds no continuation; the first real waiter is its next.
     */
    val sentinel: Waiter = Waiter(null)

    @Volatile
    var tail: Waiter = sentinel

    suspend fun acquire() {
        // Waits while the count is still above zero
        if (permits.get() > 0) {
            suspendCancellableCoroutine<Unit> { s ->
                val next = Waiter(s)
                while (true) {
                    val t = tail
                    val tn: AtomicReference<Waiter?> = t.next
                    if (tn.compareAndSet(null, next)) {
                        tail = next
                        return@suspendCancellableCoroutine
                    }
                    // A failed append after the count reached zero means the closing node took the
                    // slot, so the caller resumes at once.
                    if (permits.get() <= 0) {
                        s.resume(Unit)
                        return@suspendCancellableCoroutine
                    }
                }
            }
        }
    }

    fun release() {
        if (permits.get() <= 0) {
            return
        }
        // Example: with count 2, the first release leaves 1 and the second reaches 0 and wakes the
        // waiters.
        if (permits.decrementAndGet() == 0) {
            val next = Waiter(null)
            var head: Waiter? = null
            while (true) {
                val t = tail
                val tn: AtomicReference<Waiter?> = t.next
                if (tn.compareAndSet(null, next)) {
                    val s = sentinel
                    // When the closing node is the sentinel's direct next, no waiter was queued
                    // and nothing is detached.
                    if (s.next.get() != next) {
                        head = s.next.getAndSet(null)
                    }
                    break
                }
            }
            // The walk ends at the closing node, which has no continuation, and it skips waiters
            // that are no longer active.
            while (head != null) {
                val s = head.continuation
                if (s != null && s.isActive) {
                    s.resume(Unit)
                }
                head = head.next.get()
            }
        }
    }

    override fun toString(): String {
        // The count is shown as at least 0.
        return super.toString() + "[Count = " + max(0, permits.get()) + "]"
    }

    class Waiter(
        val continuation: CancellableContinuation<Unit>?
    ) {
        val next: AtomicReference<Waiter?> = AtomicReference(null)
    }
}
