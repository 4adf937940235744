/*
 * Turns the first element of a request flow into one page of users. Nulls are dropped, and the
 * element is read as ApiResult<ApplyEnterSeatUserListRsp>. Its user infos are mapped to
 * BizUserInfo and stored with a merged page in a SuccessResponseResult, while failures become
 * ErrorResponseResult. The requested Page goes from UserListRequest through UserListFlow into
 * UserListCollector, which needs it for merging.
 */
package app.room2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.rpc.ApiResult
import app.cache.AppConfig
import app.proto.ApplyEnterSeatUserListRsp
import app.user2.UserMappingKt.toBizUserInfo
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class UserListRequest(
    private val flow: Flow<*>,
    private val page: Page
) {

    class UserListFlow(
        private val flow: Flow<*>,
        private val page: Page
    ) : Flow<ResponseResult<ListResult<BizUserInfo>>> {

        suspend override fun collect(collector: FlowCollector<ResponseResult<ListResult<BizUserInfo>>>) {
            flow.collect(UserListCollector(collector, page))
        }
    }

    class UserListCollector<T>(
        private val collector: FlowCollector<ResponseResult<ListResult<BizUserInfo>>>,
        private val page: Page
    ) : FlowCollector<T> {

        suspend override fun emit(value: T) {
            val apiResult = value as ApiResult<ApplyEnterSeatUserListRsp>

            // map keeps order and size, so an empty user_infos list gives empty data and a count
            // of 0 for mergePage.
            val resultData = apiResult.data.user_infos.map { toBizUserInfo(it, null) }

            val listResult = ListResult(
                page = apiResult.data.page?.let { AppConfig.mergePage(it, page, resultData.size) },
                data = resultData
            )

            val result = SuccessResponseResult(
                value = listResult,
                toast = apiResult.toast
            )

            collector.emit(result)
        }
    }

    class UserListErrorHandler {

        suspend operator fun invoke(collector: FlowCollector<ResponseResult<ListResult<BizUserInfo>>>, error: Throwable) {
            collector.emit(ErrorResponseResult<ListResult<BizUserInfo>>(error))
        }
    }

    // Maps the wrapped request flow and emits an error result when it fails.
    suspend operator fun invoke(): Any {
        val baseRequest = UserListFlow(flow.filterNotNull(), page)
        val errorHandler = UserListErrorHandler()
        return (baseRequest.catch { errorHandler(this, it) }).first()
    }

}
