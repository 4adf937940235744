/*
 * Pager item factory that ignores its position and returns a Mine fragment of the Following
 * sub-type.
 */
package app.room.mine

import androidx.fragment.app.Fragment

import com.dalrarel.live.app.ui.room.fragment.MineSubType

object FollowingSubTypeProvider : (Int) -> Fragment {
    override fun invoke(itemPosition: Int): Fragment {
        return MineFragmentFactory.newInstance(MineSubType.Following)
    }
}
