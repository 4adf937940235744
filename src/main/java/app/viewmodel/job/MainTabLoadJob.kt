/*
 * Loads the main tab configuration and turns it into the tab list that the main view model emits.
 * The request uses the custom network channel when one is set, otherwise the install channel, and
 * the call result is awaited on the IO dispatcher. A success maps each known tab to a MainTabInfo,
 * drops the rest and works out the selected position. An error other than cancellation falls back
 * to a fixed four-tab list with the first tab selected. Either outcome reaches the UI as one
 * UpdateMainTab state.
 */
package app.viewmodel.job

import app.activation2.ActivationDataReader
import app.proto.GetHomeTabConfReq
import app.storage.DeviceEasterEggStore
import com.live.darling.libs.scommon.RPCReason
import com.dalrarel.live.app.viewmodel.MainViewModel
import com.live.darling.R
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.config.HomeTab
import com.live.darling.data.model.mainpage.MainTabInfo
import com.live.darling.libs.raynet.base.publish.Priority
import config.ConfigRepositoryImpl
import config.HomeTabConfigLambda
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainTabLoadJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = DeviceEasterEggStore.customNetworkChannel
            ?: ActivationDataReader.getInstallChannel()
        // Only the wrapper's invocation below runs on IO; building the request and this client
        // call happen on the caller's dispatcher.
        val homeTabConf = HomeTabConfigLambda(
            ConfigRepositoryImpl.client.getHomeTabConf(GetHomeTabConfReq(channel), RPCReason.RPC_REASON_NONE.value, null, null, Priority.MIDDLE, "")
        )
        when (val result = withContext(Dispatchers.IO) { homeTabConf() }) {
            is SuccessResponseResult -> {
                // mapNotNull drops server tabs that no branch recognises, so unknown tab types
                // never appear in the emitted list.
                val tabs = result.value.tabs.mapNotNull { tab ->
                    when (tab) {
                        HomeTab.APP_PAGE_HOME -> viewModel.homeTab()
                        HomeTab.APP_PAGE_DISCOVER -> viewModel.discoverTab()
                        HomeTab.APP_PAGE_ACTIVITY -> viewModel.activityTab()
                        HomeTab.APP_PAGE_CHAT -> viewModel.chatTab()
                        HomeTab.APP_PAGE_ME -> viewModel.meTab()
                        // The game tab is built inline from resources rather than by a view model
                        // factory, with priority 2 and the key "game", which is also used to build
                        // its URL.
                        HomeTab.APP_PAGE_GAME -> {
                            val theme_tab_activity_normal_ = viewModel.context.getString(R.string.a)
                            val normalColor_ = MainViewModel.toHexColor(viewModel.context.getColor(R.color.qx))
                            val tabItemSelectTextColor_ = MainViewModel.toHexColor(viewModel.context.getColor(R.color.gj))
                            val bgTab_ = MainViewModel.toHexColor(viewModel.context.getColor(R.color.bs))

                            val selectedUrl =  MainViewModel.buildTabUrl("game")
                            MainTabInfo(
                                priority = 2,
                                name = theme_tab_activity_normal_,
                                colorSelected = normalColor_,
                                colorUnselected = tabItemSelectTextColor_,
                                animRes = "images",
                                animJson = "tab_fun.json",
                                key = "game",
                                uri = selectedUrl,
                                pageBgColor = bgTab_
                            )
                        }
                        else -> null
                    }
                }
                // Position of selectTab among the recognised tabs; -1 becomes 0. For example,
                // selectTab ME with tabs [DISCOVER, CHAT] gives 0.
                val recognisedTabs = listOf(
                    HomeTab.APP_PAGE_HOME, HomeTab.APP_PAGE_DISCOVER, HomeTab.APP_PAGE_ACTIVITY,
                    HomeTab.APP_PAGE_CHAT, HomeTab.APP_PAGE_ME, HomeTab.APP_PAGE_GAME
                )
                // Filtering with the same set of tabs as the when branches keeps this index
                // aligned with tabs; if selectTab appears more than once, indexOf picks the first
                // match.
                val selectedIndex = result.value.tabs.filter { it in recognisedTabs }.indexOf(result.value.selectTab).let { index ->
                    if (index == -1) 0 else index
                }
                viewModel.emitState(MainTabAction.UpdateMainTab(tabs, selectedIndex))
            }
            is ErrorResponseResult -> {
                // A cancelled load emits nothing, so the tabs already shown stay; any other error
                // shows the fallback list.
                if (result.exception is CancellationException) return
                // The fallback has no home or game tab and selects discover at index 0.
                val tabs = arrayListOf(
                    viewModel.discoverTab(),
                    viewModel.activityTab(),
                    viewModel.chatTab(),
                    viewModel.meTab()
                )
                viewModel.emitState(MainTabAction.UpdateMainTab(tabs, 0))
            }
        }
    }
}
