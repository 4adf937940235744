/*
 * Builds the fragment for the gift pager's trailing bag page, handing it the room, scene and
 * user-bar setting from the host's panel arguments.
 */
package gift.panel

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.live.darling.data.model.revenue.GiftTab

class BagTabFragmentFactory(private val host: GiftTabsFragment, private val tabs: List<GiftTab>) : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment {
        return GiftPanelFragment().apply {
            arguments = Bundle().apply {
                // The index passed is tabs.size, one past the last normal tab. With 3 tabs the bag
                // page gets index 3.
                putSerializable("key_info", GiftPageInfo(this@BagTabFragmentFactory.host.panelArgs.roomId, tabs.size, this@BagTabFragmentFactory.host.panelArgs.giftScene, this@BagTabFragmentFactory.host.panelArgs.showUserBar))
            }
        }
    }

}
