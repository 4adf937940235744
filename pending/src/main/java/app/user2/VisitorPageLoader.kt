package app.user2

import app.rpc.ApiResult
import app.cache.AppConfig
import app.proto.VisitorListResp
import kotlinx.coroutines.flow.Flow
import app.sharing.FlowWrapper
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizVisitorInfo
import com.live.darling.data.model.user.VisitorList
import app.logging.AppLogger

class VisitorPageLoader(
    private val source: Flow<ApiResult<VisitorListResp>>,
    private val page: Page
) {

    suspend fun load(): Any? {
        val flow = FlowWrapper(source)
            .map { value ->
                val rsp = value.value

                // A visitor without userInfo keeps a null userInfo; each entry's own privilege is
                // passed to toBizUserInfo.
                val visitorList = rsp.visitors.map {
                    // visitTs is multiplied by 1000, e.g. 42 becomes 42000; the more list below
                    // uses the same scaling.
                    BizVisitorInfo(
                        user = it.userInfo?.let { userInfo ->
                            userInfo.toBizUserInfo(it.privilege)
                        },
                        visitTimes = it.visitTimes,
                        lastVisitTime = it.visitTs * 1000
                    )
                }.let {
                    // recentVisitor and more are mapped the same way from separate response lists.
                    VisitorList(
                        recentVisitor = it,
                        more = rsp.more.map { more ->
                            BizVisitorInfo(
                                user = more.userInfo?.let { userInfo ->
                                    userInfo.toBizUserInfo(more.privilege)
                                },
                                visitTimes = more.visitTimes,
                                lastVisitTime = more.visitTs * 1000
                            )
                        }
                    )
                }

                SuccessResponseResult(
                    data = PageListResult(
                        page = rsp.page?.let {
                            // Runs only when the response has a page; otherwise page is null. The
                            // count covers both lists, e.g. 4 recent plus 6 more gives 10.
                            AppConfig.mergePage(
                                it,
                                page,
                                visitorList.more.size + visitorList.recentVisitor.size
                            )
                        },
                        data = visitorList
                    ),
                    headers = value.headers
                )
            }
            .catching { error ->
                emit(ErrorResponseResult(error))
            }

        return AppLogger.v(flow)
    }

}
