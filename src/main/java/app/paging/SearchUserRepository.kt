/*
 * Runs a user search and returns one page of SearchUser entries, each marked with whether that
 * user is followed. fetchSearchUsers builds the request from the keyword and page, then collects
 * the RPC flow on the IO dispatcher through SearchUserFetch, SearchUserPageFlow and its mapper. It
 * then asks UserRelationRepository for the relations of the returned uids. Both stages pass errors
 * forward as ErrorResponseResult, so a failed search skips the relation lookup. The toast on the
 * final result comes from the relation result, not from the search result.
 */
package app.paging

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import app.rpc.ApiResult
import app.cache.AppConfig
import app.proto.LiveService
import app.proto.SearchUserReq
import app.proto.SearchUserRsp
import com.live.darling.libs.scommon.RPCReason
import app.user2.UserRelationRepository
import app.user2.toBizUserInfo
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.PageListResult
import com.live.darling.data.model.PagingListResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.search.SearchUser
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.UserRelation
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SearchUserRepository(
    val api: LiveService,
    private val userRelationRepository: UserRelationRepository
) {

    suspend fun fetchSearchUsers(
        keyword: String,
        page: Page
    ): ResponseResult<PageListResult<List<SearchUser>>> {
        val req = SearchUserReq(
            AppConfig.toProtoPage(page),
            keyword
        )
        // The call result is cast to a flow of search responses before it is handed to
        // SearchUserFetch.
        val source = api.stopLive(
            req,
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            ""
        ) as Flow<ApiResult<SearchUserRsp>>
        // Only the collection of the search flow runs on Dispatchers.IO; the relation lookup that
        // follows runs in the caller's context.
        val result = withContext(Dispatchers.IO) {
            SearchUserFetch(
                source,
                page
            ).invoke()
        }
        // Pairs the found users with their follow relations, then builds the search result page.
        return when (result) {
            is SuccessResponseResult -> {
                val data = result.value
                // The uid list keeps the page order and any duplicates exactly as the search
                // returned them.
                val uids = data.data.map { it.uid }
                when (val relations = userRelationRepository.fetchRelations(uids)) {
                    is SuccessResponseResult -> try {
                        SuccessResponseResult(data to relations.value, relations.toast)
                    } catch (e: Exception) {
                        ErrorResponseResult(e)
                    }
                    is ErrorResponseResult -> ErrorResponseResult(relations.exception)
                }
            }
            is ErrorResponseResult -> ErrorResponseResult(result.exception)
        }.let { result2 ->
            when (result2) {
                is SuccessResponseResult -> try {
                    // The pair built in the previous step is unpacked here with an unchecked cast
                    // back to the page and the uid-to-relation map.
                    val (data, relations) = result2.value as Pair<PageListResult<List<BizUserInfo>>, Map<Long, UserRelation>>
                    SuccessResponseResult(
                        PageListResult(
                            data.page,
                            data.data.map {
                                SearchUser(
                                    it,
                                    relations[it.uid]?.isFollowed == true
                                )
                            }
                        ),
                        result2.toast
                    )
                } catch (e: Exception) {
                    ErrorResponseResult(e)
                }
                is ErrorResponseResult -> ErrorResponseResult(result2.exception)
            }
        }
    }

    private class SearchUserFetch(
        private val source: Flow<ApiResult<SearchUserRsp>>,
        private val page: Page
    ) {
        /**
         * filterNotNull drops null items, and catch turns any exception from collecting or mapping
         * into an ErrorResponseResult. first then returns the first remaining item and throws
         * NoSuchElementException if none arrives.
         */
        suspend operator fun invoke(): ResponseResult<PageListResult<List<BizUserInfo>>> = (SearchUserPageFlow(
                source.filterNotNull(),
                page
            )).catch(SearchUserErrorHandler()::invoke).first()
    }

    private class SearchUserErrorHandler {
        suspend operator fun invoke(
            collector: FlowCollector<ResponseResult<PageListResult<List<BizUserInfo>>>>,
            e: Throwable
        ) {
            collector.emit(ErrorResponseResult(e))
        }
    }

    private class SearchUserPageFlow(
        private val wrapped: Flow<ApiResult<SearchUserRsp>>,
        private val page: Page
    ) : Flow<ResponseResult<PageListResult<List<BizUserInfo>>>> {
        override suspend fun collect(collector: FlowCollector<ResponseResult<PageListResult<List<BizUserInfo>>>>) =
            wrapped.collect(SearchUserPageMapper<Any>(collector, page))

        class SearchUserPageMapper<T> internal constructor(
            private val collector: FlowCollector<ResponseResult<PageListResult<List<BizUserInfo>>>>,
            private val page: Page
        ) : FlowCollector<ApiResult<SearchUserRsp>> {
            override suspend fun emit(t: ApiResult<SearchUserRsp>) {
                val rsp = t.data
                // The page is null when the response has none. Each user's privileges are looked
                // up by the uid of its user_info, so a user without user_info gets null
                // privileges.
                val result = PageListResult(
                    rsp.page?.let { AppConfig.mergePage(it, page, rsp.users.size) },
                    rsp.users.map {
                        it.toBizUserInfo(
                            it.user_info?.let { info -> rsp.user_privileges[info.uid] }
                        )
                    }
                )
                // The toast from the ApiResult is carried over onto the success result.
                collector.emit(SuccessResponseResult(result, t.toast))
            }
        }
    }

}
