/*
 * Chooses whether a request goes over the persistent or the inconstant transport, and feeds the
 * timing and outcome of each attempt back into a health record for each URL. The intercept step
 * checks the URLs that the request's connection type needs. It then asks the session for the
 * persistent URL whether persistent traffic is allowed, and tries the other transport once when
 * the first attempt does not return netCode 200. Each attempt goes through execute, which marks
 * persistent requests as in flight before proceeding down the chain and reports elapsed time and
 * the response afterwards. Sessions are created lazily, one per persistent URL, and each runs
 * these bookkeeping updates on its own single-thread dispatcher under its own mutex.
 */
package net.landevex

import android.os.SystemClock
import app.config.BiReportManager
import app.connection.ConnectionRegistry
import app.continuation.RealInterceptorChain
import app.net.Interceptor2
import app.net.PersistentConnectionInfo
import app.net.RaynetListener
import app.net.Request2
import app.net.Response2
import app.net.raynet.RaynetPublisher
import com.live.darling.libs.raynet.base.publish.ConnectState
import com.live.darling.libs.raynet.base.publish.ConnectionType
import com.live.darling.libs.raynet.base.report.PersistentRequestStrategyReporter
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import app.locator.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * netCode returned without any network call when the URL needed by the requested connection type
 * is null or empty.
 */
private const val INVALID_PARAM_CODE = 100001

/**
 * May run the rest of the chain once or twice for the same request, each time with a copy whose
 * connectionType names a single transport.
 */
internal class ConnectStrategy : Interceptor2 {

  override suspend fun intercept(chain: RealInterceptorChain): Response2 {

    val request = chain.request
    val persistentConnectionUrl = request.persistentConnectionUrl
    val inconstantConnectionUrl = request.inconstantConnectionUrl

    // The two PRECEDE types need both URLs because either transport may be used; the plain types
    // need only their own URL, and any other type passes straight through.
    when (request.connectionType) {
      ConnectionType.PERSISTENT_PRECEDE -> {
        if (persistentConnectionUrl.isNullOrEmpty()) {
          return Response2(
            netCode = INVALID_PARAM_CODE,
            netMessage = "PERSISTENT_PRECEDE connection type, but persistent url is null or empty!"
          )
        }

        if (inconstantConnectionUrl.isNullOrEmpty()) {
          return Response2(
            netCode = INVALID_PARAM_CODE,
            netMessage = "PERSISTENT_PRECEDE connection type, but inconstant url is null or empty!"
          )
        }

        // Looked up by persistent URL, so all requests sharing that URL share the same counters
        // and latency figures.
        val session = RouteRegistry.getSession(persistentConnectionUrl)
        val allowPersistent = session.allowRequest(request)
        // When the session refuses, persistent is not tried at all and the inconstant transport is
        // used directly.
        if (!allowPersistent) {
          return execute(
            request.copy(connectionType = ConnectionType.INCONSTANT),
            chain
          )
        }

        val response =
          execute(
            request
              .copy(
                connectionType = ConnectionType.PERSISTENT
              ),
            chain
          )
        // Any netCode other than 200 triggers one inconstant attempt, whose response is returned
        // as is.
        if (response.netCode == 200) {
          return response
        } else {
          return execute(
            request.copy(connectionType = ConnectionType.INCONSTANT),
            chain
          )
        }
      }

      ConnectionType.INCONSTANT_PRECEDE -> {
        if (persistentConnectionUrl.isNullOrEmpty()) {
          return Response2(
            netCode = INVALID_PARAM_CODE,
            netMessage = "INCONSTANT_PRECEDE connection type, but persistent url is null or empty!"
          )
        }

        if (inconstantConnectionUrl.isNullOrEmpty()) {
          return Response2(
            netCode = INVALID_PARAM_CODE,
            netMessage = "INCONSTANT_PRECEDE connection type, but inconstant url is null or empty!"
          )
        }

        // Inconstant goes first here; persistent is tried only when this attempt fails.
        val inconstantResponse =
          execute(
            request
              .copy(
                connectionType = ConnectionType.INCONSTANT
              ),
            chain
          )
        if (inconstantResponse.netCode == 200) {
          return inconstantResponse
        }

        val session = RouteRegistry.getSession(persistentConnectionUrl)
        val allowPersistent = session.allowRequest(request)
        if (allowPersistent) {
          return execute(
            request.copy(connectionType = ConnectionType.PERSISTENT),
            chain
          )
        } else {
          // If the session refuses persistent, the failed inconstant response is returned
          // unchanged.
          return inconstantResponse
        }
      }

      else -> {
        // Only the URL matching the type is checked; a PERSISTENT request with an empty inconstant
        // URL still proceeds.
        if (request.connectionType == ConnectionType.PERSISTENT) {
          if (persistentConnectionUrl.isNullOrEmpty()) {
            return Response2(
              netCode = INVALID_PARAM_CODE,
              netMessage = "PERSISTENT connection type, but persistent url is null or empty!"
            )
          }
        }

        if (request.connectionType == ConnectionType.INCONSTANT) {
          if (inconstantConnectionUrl.isNullOrEmpty()) {
            return Response2(
              netCode = INVALID_PARAM_CODE,
              netMessage = "INCONSTANT connection type, but inconstant url is null or empty!"
            )
          }
        }

        return execute(request, chain)
      }
    }
  }

  /**
   * Runs the chain once and keeps the session's in-flight list and latency figures current;
   * elapsedRealtime is used, so wall-clock changes do not skew the measured time.
   */
  suspend fun execute(request: Request2, chain: Interceptor2.Chain): Response2 {
    // The connection registered for this task, if any, is told which transport this attempt uses;
    // a missing entry is skipped.
    val connection = ConnectionRegistry.connections[chain.getTaskId()]
    connection?.connectionType = request.connectionType

    val persistentConnectionUrl = request.persistentConnectionUrl
    // Requests without a persistent URL touch no session, so no add or remove bookkeeping happens
    // for them.
    if (persistentConnectionUrl != null) {
      val session = RouteRegistry.getSession(persistentConnectionUrl)
      if (request.connectionType == ConnectionType.PERSISTENT) {
        // Only PERSISTENT attempts enter the in-flight list; the update is launched on the
        // session's dispatcher rather than awaited.
        CoroutineScope(session.dispatcher).launch {
          session.addInFlight(request)
        }
      }
    }

    val start = SystemClock.elapsedRealtime()
    val response = chain.proceed(request)
    val end = SystemClock.elapsedRealtime()

    // Removal is reported for every attempt that has a persistent URL, including inconstant ones,
    // which is how inconstantLatency gets recorded.
    if (persistentConnectionUrl != null) {
      val session = RouteRegistry.getSession(persistentConnectionUrl)
      CoroutineScope(session.dispatcher).launch {
        session.removeInFlight(request, end - start, response)
      }
    }

    return response
  }

  /**
   * Health record for one persistent URL: its counters and latest latencies decide allowRequest,
   * and a subscription clears part of them whenever the connection reports OPEN.
   */
  class RouteState(persistentConnectionUrl: String) {

    private val mutex: Mutex = Mutex()
    private var resetScheduled = false
    /**
     * The init block reads this at once, so if no publisher can be obtained, construction fails
     * with IllegalStateException.
     */
    private val serviceLazy = lazy(PublisherProvider)
    /**
     * Count of persistent requests added but not yet removed; allowRequest refuses when it exceeds
     * 5.
     */
    @JvmField val pendingCount = AtomicLong(0)
    val dispatcher: kotlinx.coroutines.ExecutorCoroutineDispatcher
    private val inFlight = ArrayList<Request2>()
    private val history = ArrayList<Pair<Request2, Response2>>()
    /**
     * -1 means no measurement yet; the latency comparison in allowRequest is skipped while either
     * value is not positive.
     */
    private val persistentLatency = AtomicLong(-1)
    private val inconstantLatency = AtomicLong(-1)
    private val requestCount = AtomicLong(0)
    private val failureCount = AtomicLong(0)

    init {
      val count = AtomicInteger()
      // One thread per session, so work launched on this dispatcher runs one task at a time.
      val executor = Executors.newScheduledThreadPool(1) { Thread(it, "RouteState-${count.incrementAndGet()}") }
      dispatcher = executor.asCoroutineDispatcher()
      serviceLazy.value
        .subscribe(persistentConnectionUrl, object : RaynetListener {
          // Only OPEN acts: the in-flight list, persistentLatency and requestCount are cleared,
          // while failureCount and pendingCount keep their values.
          override fun onStateChanged(urlInfo: PersistentConnectionInfo, newState: ConnectState) {
            when (newState) {
              ConnectState.OPEN -> {
                CoroutineScope(dispatcher).launch {
                  mutex.lock()
                  try {
                    inFlight.clear()
                    persistentLatency.set(-1)
                    requestCount.set(0)
                  } finally {
                    mutex.unlock()
                  }
                }
              }
              else -> {}
            }
          }
        })
    }

    /**
     * Checks run in order (connected, failure count, pending count, latency ratio); the first that
     * fails reports its reason and returns false.
     */
    suspend fun allowRequest(request: Request2): Boolean {
      // check connection is connected.
      if (!isConnected(request)) {
        BiReportManager.report(
          PersistentRequestStrategyReporter(
            PersistentRequestStrategyReporter.Reason.NOT_CONNECTED
          )
        )
        return false
      }

      // check request is time out per minute.
      if (failureCount.get() > 5) {
        mutex.lock()
        try {
          // More than 5 means at least 6 net failures; resetScheduled ensures only one delayed
          // reset is pending, so repeated refusals within the minute do not stack timers.
          if (!resetScheduled) {
            resetScheduled = true
            CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
              // After 60,000 ms failureCount and requestCount return to 0, and persistent may be
              // allowed again if the other checks pass.
              delay(60_000)
              mutex.lock()
              try {
                requestCount.set(0)
                failureCount.set(0)
                resetScheduled = false
              } finally {
                mutex.unlock()
              }
            }
          }
        } finally {
          mutex.unlock()
        }

        BiReportManager.report(
          PersistentRequestStrategyReporter(
            PersistentRequestStrategyReporter.Reason.TIMEOUT_CONTINUOUS
          )
        )
        return false
      }

      // check too many requests without response.
      val wasEmpty = (pendingCount.get() > 5)
      // With 6 or more persistent requests still pending, further ones are refused.
      if (wasEmpty) {
        BiReportManager.report(
          PersistentRequestStrategyReporter(
            PersistentRequestStrategyReporter.Reason.TOO_MANY_REQUEST_NO_RESPONSE
          )
        )
        return false
      }

      // check persistent is two latency are twice inconstant.
      if (persistentLatency.get() > 0 && inconstantLatency.get() > 0) {
        val factor = 2
        val limitLatency = inconstantLatency.get() * factor
        if (persistentLatency.get() > limitLatency) {
          BiReportManager.report(
            PersistentRequestStrategyReporter(
              PersistentRequestStrategyReporter.Reason.CONSUME_TIME_MORE_THAN_INCONSTANT_CONNECTION
            )
          )
          return false
        }
      }

      return true
    }

    suspend fun isConnected(request: Request2): Boolean {
      // Throws on a null persistent URL; intercept calls allowRequest only after checking the URL
      // is non-empty.
      return (serviceLazy.value.getState(request.persistentConnectionUrl!!) == ConnectState.OPEN)
    }

    suspend fun addInFlight(request: Request2) {
      mutex.lock()
      try {
        inFlight.add(request)
        pendingCount.incrementAndGet()
        requestCount.incrementAndGet()
      } finally {
        mutex.unlock()
      }
    }

    /**
     * Records one attempt's outcome under the mutex; a consumeTime of -1 leaves the stored latency
     * unchanged.
     */
    suspend fun removeInFlight(
      request: Request2,
      consumeTime: Long,
      response: Response2
    ) {
      mutex.lock()
      try {
        // Inconstant attempts were never added to inFlight, so they only update inconstantLatency
        // and return.
        if (request.connectionType == ConnectionType.INCONSTANT) {
          if (consumeTime != -1L) {
            inconstantLatency.set(consumeTime)
          }
          return
        }
        // Matching is by identity, so only the exact instance passed to addInFlight is removed.
        val iterator = inFlight.iterator()
        while (iterator.hasNext()) {
          val pending = iterator.next()
          if (pending === request) {
            iterator.remove()
            if (request.connectionType == ConnectionType.PERSISTENT) {
              // Success lowers failureCount by one, but not below zero, and failure raises it by
              // one, so mixed results move it up and down rather than resetting it.
              if (response.isSuccess()) {
                if (failureCount.get() > 0) {
                  failureCount.decrementAndGet()
                }
              } else {
                failureCount.incrementAndGet()
              }

              if (consumeTime != -1L) {
                persistentLatency.set(consumeTime)
              }
            } else if (request.connectionType == ConnectionType.INCONSTANT) {
              if (consumeTime != -1L) {
                inconstantLatency.set(consumeTime)
              }
            }

            pendingCount.decrementAndGet()
            return
          }
        }

        // Reached when the request was not in the list, for example after an OPEN event cleared
        // it; the pending counter is then set to zero.
        pendingCount.set(0)
      } finally {
        mutex.unlock()
      }
    }

    /**
     * If the lookup throws, the exception is printed; a failed or null lookup ends in
     * IllegalStateException.
     */
    private object PublisherProvider : Function0<RaynetPublisher> {
      override fun invoke(): RaynetPublisher {
        var raynet: RaynetPublisher? = null
        try {
          var service = ServiceLocator.get(RaynetPublisher::class.java)

          raynet = service
        } catch (e: Throwable) {
          e.printStackTrace()
        }

        return raynet ?: throw IllegalStateException("Need impl ${RaynetPublisher::class.java} interface")
      }
    }
  }

  /**
   * Process-wide map from persistent URL to its RouteState.
   */
  object RouteRegistry {
    private val mutex = Mutex()
    private val sessions = LinkedHashMap<String, RouteState>()
    suspend fun getSession(url: String): RouteState {
      mutex.lock()
      try {
        // Held under the mutex, so concurrent first calls for one URL create a single RouteState
        // and subscription; entries are never removed here.
        return sessions[url] ?: RouteState(url).also { sessions[url] = it }
      } finally {
        mutex.unlock()
      }
    }
  }
}
