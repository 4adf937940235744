/*
 * Provides one shared, lazily built thread pool sized from the device's core count. The core count
 * is computed once, when the object initializes, through getNumCores, which caches its result in
 * file-level variables. Threads come from NamedThreadFactory.
 */
package app.concurrent

import app.device.CpuDirFilter
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

object AsyncExecutors {

  val CORE_POOL_SIZE: Int

  @JvmField
  val executor: Lazy<ThreadPoolExecutor> = lazy {
    // With 8 cores CORE_POOL_SIZE is 10, giving 5 core threads and at most 10. When the queue of
    // 100 is full and all threads are busy, the oldest queued task is dropped. Core threads may
    // also time out, so an idle pool can shrink to zero.
    ThreadPoolExecutor(
      max(CORE_POOL_SIZE / 2, 2),
      CORE_POOL_SIZE,
      30L, TimeUnit.SECONDS,
      ArrayBlockingQueue(100),
      NamedThreadFactory(),
      ThreadPoolExecutor.DiscardOldestPolicy()
    ).apply {
      allowCoreThreadTimeOut(true)
    }
  }

  init {
    CORE_POOL_SIZE = kotlin.math.max(getNumCores() + 2, 5)
  }

  class NamedThreadFactory : ThreadFactory {
    companion object {
      /**
       * Shared by all factories, so each factory gets its own name prefix.
       */
      private val poolNumber = AtomicInteger(1)
    }

    private val group: ThreadGroup
    private val threadNumber = AtomicInteger(1)
    private val namePrefix: String

    init {
      val s = System.getSecurityManager()
      group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup as ThreadGroup
      namePrefix = "common-pool-${poolNumber.getAndIncrement()}-thread-"
    }

    override fun newThread(r: Runnable): Thread {
      val t = Thread(
        group, r,
        namePrefix + threadNumber.getAndIncrement(), 0
      )

      // Threads are forced to be non-daemon and to have normal priority, whatever they would
      // inherit from the creating thread.
      if (t.isDaemon) t.isDaemon = false
      if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
      return t
    }
  }
}

private var coresCounted = false
private var coreCount = 0

// Counts the cpu entries in sysfs, falls back to the runtime's processor count and caches the result.
private fun getNumCores(): Int =
  if (coresCounted) coreCount
  else {
    try {
      // A null listing counts as 1, which, like any count of 1 or less, falls back to
      // availableProcessors.
      coreCount = File("/sys/devices/system/cpu/").listFiles(CpuDirFilter())?.size ?: 1
    } catch (e: Throwable) {
    }
    if (coreCount <= 1) {
      coreCount = Runtime.getRuntime().availableProcessors()
    }
    coresCounted = true
    coreCount
  }
