package app.discover2

import app.logging.AppLogger
import app.sharing.CatchingFlow
import app.sharing.DataFlow
import app.sharing.FlowWrapper

/**
 * 将上游结果映射为 ResponseResult<Unit>，异常时发出错误结果
 */
suspend fun fetchPages(flow: DataFlow<*>): Any? {
    // Upstream failures come back as an ErrorResponseResult instead of being thrown.
    val pipeline = CatchingFlow(PagesResultFlow(FlowWrapper(flow)), PagesErrorHandler()::invoke)
    return AppLogger.awaitResult(pipeline)
}
