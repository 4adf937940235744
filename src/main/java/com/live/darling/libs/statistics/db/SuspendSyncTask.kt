/*
 * Runs a suspending statistics block through StatisticsDataBase.suspendSync and discards its
 * result. Cancellation passes through unchanged; other exceptions reaching this catch are
 * reported, logged and printed.
 */
package com.live.darling.libs.statistics.db

import local.cache.CacheDao
import reporting.ErrorTask
import app.runtime.AppRuntime
import servicelocator.ImplLocator
import app.stat.AnalyticsMessages
import kotlin.coroutines.cancellation.CancellationException

suspend fun suspendSyncTask(block: suspend (CacheDao) -> Unit) {
    try {
        StatisticsDataBase.suspendSync(block)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        AnalyticsMessages.instance.post(ErrorTask(e.message))
        ImplLocator.getImpl().e(
            "StatisticsDataBase",
            "async error: ${e.message}"
        )
        e.printStackTrace()
    }
}
