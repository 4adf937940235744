/*
 * Turns a flow of RPC replies into one home-tab config result. A custom Flow wraps each downstream
 * collector, so that every reply is cast to the proto response and converted to the app's tab
 * model before being emitted as a success. The invoke operator drops nulls, turns any failure into
 * an error result and returns the first result.
 */
package config

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.config.GetHomeTabConfResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.proto.GetHomeTabConfResp as HomeTabConfResponse
import com.dalrarel.biz.proto.AppPage
import com.live.darling.data.model.config.HomeTab
import app.rpc.ApiResult

class HomeTabConfigLambda(private val flow: Flow<*>) {
    class HomeTabConfigMapper(private val flow: Flow<*>) :
        Flow<ResponseResult<GetHomeTabConfResp>> {

        class HomeTabConfigCollector(private val collector: FlowCollector<ResponseResult<GetHomeTabConfResp>>) :
            FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                val result = value as ApiResult<*>
                // A wrong reply type throws here. A page with no HomeTab of the same name also
                // throws, because valueOf throws IllegalArgumentException. In both cases invoke
                // returns an ErrorResponseResult.
                val resp = result.data as HomeTabConfResponse
                val wrapper = GetHomeTabConfResp(
                    tabs = resp.tabs
                        .map(::toHomeTab),
                    selectTab = toHomeTab(resp.select_tab)
                )
                collector.emit(SuccessResponseResult(wrapper, result.extra))
            }
        }

        override suspend fun collect(collector: FlowCollector<ResponseResult<GetHomeTabConfResp>>) {
            flow.collect(HomeTabConfigCollector(collector))
        }
    }

    suspend operator fun invoke(): ResponseResult<GetHomeTabConfResp> {
        // A failed call is reported as an error result instead of being thrown
        return (HomeTabConfigMapper(flow.filterNotNull())).catch { emit(ErrorResponseResult(it)) }
            .first()
    }
}

/** The server's page as the app's home tab: FUN is the game tab, ACTIVE the activity tab. */
private fun toHomeTab(page: AppPage): HomeTab = when (page) {
    AppPage.APP_PAGE_FUN -> HomeTab.APP_PAGE_GAME
    AppPage.APP_PAGE_ACTIVE -> HomeTab.APP_PAGE_ACTIVITY
    else -> HomeTab.valueOf(page.name)
}
