package app.debug

import app.backup.BackupDomainInterceptor
import app.connection.BackupInfo
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The HTTP client's interceptor (debug builds) that keeps, for each call, the backup domain its
 * url went to (BackupDomainInterceptor's record), which ConnectionManager puts in the call's result.
 */
class DebugInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        BackupDomainInterceptor.backupDomainCache[chain.request().url.toString()]?.let {
            backupInfos[chain.call()] = it
        }
        return chain.proceed(chain.request())
    }

    companion object {
        val backupInfos = ConcurrentHashMap<Call, BackupInfo>()
    }
}
