/*
 * Builds a RoomListFragment for one sub-category tab and ignores the position. It passes the
 * owner's category id (0 when none is set) and the sub-category id when there is one.
 */
package app.room.mine

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.live.darling.data.model.mainpage.SubRoomCategory

class SubCategoryFragmentFactory(private val owner: RoomCategoryFragment2, private val subCategory: SubRoomCategory) : (Int) -> Fragment {
    override fun invoke(itemPosition: Int): Fragment {
        val categoryId = owner.roomCategory?.id ?: 0L
        val subCategoryId = subCategory.id
        return RoomListFragment().apply {
            this.arguments = Bundle().apply {
                putLong("category_id", categoryId)
                // With a null id the key is left out of the bundle entirely rather than stored as
                // null.
                subCategoryId?.let {
                    putString("sub_category_id", it)
                }
            }
        }
    }

}
