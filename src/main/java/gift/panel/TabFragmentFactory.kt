/*
 * Builds the gift page fragment for one normal tab. It passes the fixed tab index given at
 * construction, not the pager position, along with the room, scene and user-bar setting.
 */
package gift.panel

import android.os.Bundle
import androidx.fragment.app.Fragment

class TabFragmentFactory(private val host: GiftTabsFragment, private val tabIndex: Int) : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment {
        return GiftPanelFragment().apply {
            arguments = Bundle().apply {
                putSerializable("key_info", GiftPageInfo(this@TabFragmentFactory.host.panelArgs.roomId, tabIndex, this@TabFragmentFactory.host.panelArgs.giftScene, this@TabFragmentFactory.host.panelArgs.showUserBar))
            }
        }
    }

}
