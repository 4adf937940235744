/*
 * Returns the first result from the upstream after PagesResultFlow maps it.
 */
package app.discover2

import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * 将上游结果映射为 ResponseResult<Unit>，异常时发出错误结果
 */
suspend fun fetchPages(flow: Flow<*>): ResponseResult<out Unit> {
    val pipeline = PagesResultFlow(flow).catch { PagesErrorHandler()(this, it) }
    // If the upstream completes without emitting, first() throws NoSuchElementException instead of
    // returning an error result.
    return pipeline.first()
}
