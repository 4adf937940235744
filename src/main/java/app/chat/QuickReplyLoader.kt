package app.chat

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.im.ChatQuickReplyContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.proto.QuickReplyListResponse

class QuickReplyLoader(
    private val source: Flow<ApiResult<QuickReplyListResponse>>
) {
    // Maps the proto response, turns failures into an error result and returns the flow's result.
    suspend fun load(): Any? {
        val flow1 = source.filterNotNull()
        val flow2 = QuickReplyFlow(flow1)
        val catching = flow2.catch(QuickReplyErrorHandler())
        return catching.first()
    }

    /**
     * Every collect call collects the source again and maps each response it emits.
     */
    private class QuickReplyFlow(
        private val source: Flow<ApiResult<QuickReplyListResponse>>
    ) : Flow<ResponseResult<List<ChatQuickReplyContent>>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<List<ChatQuickReplyContent>>>) {
            source.collect(QuickReplyMapper(collector))
        }

        private class QuickReplyMapper(
            private val collector: FlowCollector<ResponseResult<List<ChatQuickReplyContent>>>
        ) : FlowCollector<ApiResult<QuickReplyListResponse>> {
            override suspend fun emit(value: ApiResult<QuickReplyListResponse>) {
                val contents = value.data.contents

                // Presized to the content count, with id and text copied one to one in server
                // order, so empty contents give an empty success list.
                val list = ArrayList<ChatQuickReplyContent>(contents.size)

                for (item in contents) {
                    list.add(
                        ChatQuickReplyContent(
                            id = item.id,
                            text = item.content
                        )
                    )
                }

                // Extras from the API result travel with the list unchanged.
                collector.emit(
                    SuccessResponseResult(list, value.extras)
                )
            }
        }
    }

    /**
     * Emits the throwable as an ErrorResponseResult on the same collector instead of rethrowing
     * it.
     */
    private class QuickReplyErrorHandler :
        suspend (FlowCollector<ResponseResult<List<ChatQuickReplyContent>>>, Throwable) -> Unit {
        override suspend fun invoke(
            collector: FlowCollector<ResponseResult<List<ChatQuickReplyContent>>>,
            error: Throwable
        ) {
            collector.emit(ErrorResponseResult(error))
        }
    }
}
