/*
 * Pager item factory that ignores its position and returns a Mine fragment of the Recently
 * sub-type.
 */
package app.room.mine

import androidx.fragment.app.Fragment

import com.dalrarel.live.app.ui.room.fragment.MineSubType

object RecentlySubTypeProvider : (Int) -> Fragment {
    override fun invoke(itemPosition: Int): Fragment {
        return MineFragmentFactory.newInstance(MineSubType.Recently)
    }
}
