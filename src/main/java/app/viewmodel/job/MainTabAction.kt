/*
 * View state carrying the tabs to show and the index of the tab to select.
 */
package app.viewmodel.job

import app.base2.BaseViewState
import com.live.darling.data.model.mainpage.MainTabInfo

public sealed class MainTabAction : BaseViewState() {
    public data class UpdateMainTab(
        val mainTabs: List<MainTabInfo>,
        val selectIndex: Int
    ) : MainTabAction()
}
