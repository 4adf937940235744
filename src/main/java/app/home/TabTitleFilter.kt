/*
 * Matches a tab whose text equals the string resource R.string.ed, which is resolved again on
 * every call; all other text gives false.
 */
package app.home

import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.design.view.LottieTabLayout

class TabTitleFilter(private val activity: MainActivity) : (LottieTabLayout.Tab) -> Boolean {
    override fun invoke(tab: LottieTabLayout.Tab): Boolean {
        val title = tab.text
        val chatTitle = activity.getString(R.string.ed)
        return title == chatTitle
    }
}
