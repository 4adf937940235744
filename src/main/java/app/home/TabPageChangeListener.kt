/*
 * Recolours the main screen when the pager selects a tab. The root takes the tab's pageBgColor.
 * The tab bar takes R.color.jz for the "game" key and R.color.tg for any other key.
 */
package app.home

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.data.model.mainpage.MainTabInfo
import databinding.ActivityMainBinding

class TabPageChangeListener(
    private val tabs: List<MainTabInfo>,
    private val activity: MainActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The position indexes tabs directly, so tabs must match the pager's pages in order and
        // count.
        val tab = tabs[position]
        val bgColorHex = tab.pageBgColor
        // A null or malformed color string falls back to R.color.xrr.
        val bgColor = if (bgColorHex != null) runCatching { Color.parseColor(bgColorHex) }.getOrNull() else null
        val act = activity
        val root = (act.binding as ActivityMainBinding).root
        val resolvedBg = bgColor ?: act.getColor(R.color.xrr)
        root.setBackgroundColor(resolvedBg)
        val tabStyle = if (tab.key == "game") R.color.jz else R.color.tg
        (act.binding as ActivityMainBinding).tabLayout.setBackgroundColor(act.getColor(tabStyle))
    }
}
