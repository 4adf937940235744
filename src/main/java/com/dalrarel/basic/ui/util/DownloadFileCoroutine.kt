/*
 * Suspends until GlideDownloadUtil hands over the downloaded file and resumes with it. If the
 * coroutine is cancelled first, it cancels the Glide future target.
 */
package com.dalrarel.basic.ui.util

import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

suspend fun downloadFileCoroutine(source: String, downloadType: GlideDownloadUtil.DownloadType): File? {
    return suspendCancellableCoroutine { cancellableContinuation ->
        val target = GlideDownloadUtil.downloadFile(source, downloadType) { _, file ->
            cancellableContinuation.resume(file)
        }
        cancellableContinuation.invokeOnCancellation {
            target.cancel(true)
        }
    }
}
