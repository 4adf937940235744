/*
 * Passes the game SDK's package-preload events on to three optional callbacks: progress, failure
 * and success. Any callback that is null makes its event a no-op.
 */
package game.sud

import app.game.sud.BalanceCallback
import app.game.sud.CancelCallback
import app.game.sud.SendCallback
import tech.sud.mgp.core.ISudListenerPreloadMGPkg
import tech.sud.mgp.core.PkgDownloadStatus

/** A game package preload's progress, failure and success, passed on to the download's three callbacks. */
class PreloadCallback(
    private val progress: CancelCallback?,
    private val error: BalanceCallback?,
    private val success: SendCallback?
) : ISudListenerPreloadMGPkg {
    override fun onPreloadSuccess(mgId: Long) {
        // The game id is forwarded as its decimal string.
        success?.onSuccess(mgId.toString())
    }

    override fun onPreloadFailure(mgId: Long, errorCode: Int, errorMsg: String?) {
        // Only the error code is forwarded; the id and errorMsg are dropped.
        error?.onFailure(errorCode)
    }

    override fun onPreloadStatus(mgId: Long, downloadedSize: Long, totalSize: Long, status: PkgDownloadStatus?) {
        // Only the id and the downloaded byte count are forwarded; totalSize and status are not
        // passed on.
        progress?.onProgress(mgId.toString(), downloadedSize)
    }
}
