/*
 * Builds a paged visitor result from the first element of a visitor-list response stream. Entries
 * in both the visitors and more lists become BizVisitorInfo. The response's page info is merged
 * with the requested page using the combined entry count. Exceptions from the source or the
 * mapping are emitted as an ErrorResponseResult, so first() returns that value instead of
 * throwing.
 */
package app.user2

import app.rpc.ApiResult
import app.cache.AppConfig
import app.proto.VisitorListResp
import kotlinx.coroutines.flow.Flow
import com.live.darling.data.model.ResponseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.user.BizVisitorInfo
import com.live.darling.data.model.user.VisitorList

class VisitorPageLoader(
    private val source: Flow<ApiResult<VisitorListResp>>,
    private val page: Page
) {

    suspend fun load(): ResponseResult<PageListResult<VisitorList>> {
        val flow = source
            .map<_, ResponseResult<PageListResult<VisitorList>>> { value ->
                val rsp = value.data

                val visitorList = rsp.visitors.map {
                    // user stays null when an entry has no user_info. visit_ts is scaled by 1000,
                    // so 5 becomes 5000.
                    BizVisitorInfo(
                        user = it.user_info?.let { userInfo ->
                            userInfo.toBizUserInfo(it.privilege)
                        },
                        visitTimes = it.visit_times,
                        lastVisitTime = it.visit_ts * 1000
                    )
                }.let {
                    // visitors and more are mapped the same way from separate response lists.
                    VisitorList(
                        visitors = it,
                        more = rsp.more.map { more ->
                            BizVisitorInfo(
                                user = more.user_info?.let { userInfo ->
                                    userInfo.toBizUserInfo(more.privilege)
                                },
                                visitTimes = more.visit_times,
                                lastVisitTime = more.visit_ts * 1000
                            )
                        }
                    )
                }

                SuccessResponseResult(
                    PageListResult(
                        page = rsp.page?.let {
                            // The count is both lists together, so 8 visitors plus 2 more gives
                            // 10. If the response has no page, page is null and no merge happens.
                            AppConfig.mergePage(
                                it,
                                page,
                                visitorList.more.size + visitorList.visitors.size
                            )
                        },
                        data = visitorList
                    ),
                    value.toast
                )
            }
            .catch { error ->
                emit(ErrorResponseResult(error))
            }

        // first() stops collection after one element. An empty source makes it throw
        // NoSuchElementException, which the catch above does not intercept.
        return flow.first()
    }

}
