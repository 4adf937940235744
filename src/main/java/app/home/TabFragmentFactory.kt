/*
 * Creates the fragment for one main tab from the "tab" query parameter of the tab's uri, and
 * ignores the page position. Each call builds a new fragment. Chat tabs get a Bundle that holds
 * ChatSource.Home under "source".
 */
package app.home

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.chatlist.ChatTabsFragment
import com.dalrarel.live.app.ui.room.fragment.RecommendFragment
import com.live.darling.data.model.localmodel.im.ChatSource
import com.live.darling.data.model.mainpage.MainTabInfo
import app.discover.DiscoverGuideFragment
import app.lorvotra.loader.GameHallFragment
import app.di.fragment.HomeFragment
import app.avatar.MePage
import app.relation.RelationFragment

class TabFragmentFactory(private val tab: MainTabInfo) : (Int) -> Fragment? {
    override fun invoke(pos: Int): Fragment? {
        val uri = Uri.parse(tab.uri)
        // A uri with no tab parameter, or with an unlisted value, yields null. For example, "me"
        // gives MePage and "activity" gives RelationFragment.
        val pageName = uri.getQueryParameter("tab")
        return when (pageName) {
            "game" -> GameHallFragment()
            "home" -> HomeFragment()
            "room" -> RecommendFragment()
            "discover" -> DiscoverGuideFragment()
            "chat" -> {
                val args = Bundle()
                args.putSerializable("source", ChatSource.Home)
                ChatTabsFragment().apply { arguments = args }
            }
            "activity" -> RelationFragment()
            "me" -> MePage()
            else -> null
        }
    }
}
