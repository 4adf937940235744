/*
 * Reports a batch of exposed swipe-card user ids to the server, with the call run on the IO
 * dispatcher. On success the reported ids are removed from the shared exposedUids collection under
 * its lock. On an error that is not a cancellation, the ids stay in place and the failure is
 * logged.
 */
package discover.swipe

import app.logging.AppLogger
import app.discover2.fetchPages
import app.proto.ReportSwipeExposeReq
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.raynet.base.publish.Priority
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SwipeCardViewModel.reportSwipeExpose(exposedIdsHolder: Ref.ObjectRef<List<Long>>) {

    val exposeFlow = repository.api.reportSwipeExpose(
        ReportSwipeExposeReq(exposedIdsHolder.element), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, ""
    )
    val result = withContext(Dispatchers.IO) { fetchPages(exposeFlow) }
    when (result) {
        is SuccessResponseResult -> {
            AppLogger.info("SwipeCardData", "net call reportSwipeExpose success:${exposedIdsHolder.element}")
            // Locking on exposedUids matches the card loader, which removes ids from the same
            // collection under this monitor.
            synchronized(exposedUids) {
                exposedUids.removeAll(exposedIdsHolder.element)
            }
        }
        else -> { }
    }

    if (result is ErrorResponseResult) {
        if (result.exception !is CancellationException) {
            AppLogger.error("SwipeCardData", "net call reportSwipeExpose fail:${exposedIdsHolder.element}")
        }
    }
}
