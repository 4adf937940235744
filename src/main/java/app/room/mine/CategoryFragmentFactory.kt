/*
 * Builds a RoomListFragment for any pager position, passing the owner's category id (0 when no
 * category is set) and an empty sub-category id.
 */
package app.room.mine

import android.os.Bundle

import androidx.fragment.app.Fragment

class CategoryFragmentFactory(private val owner: RoomCategoryFragment2) : (Int) -> Fragment {
    override fun invoke(itemPosition: Int): Fragment {
        val categoryId = owner.roomCategory?.id ?: 0L
        val subCategoryId = ""
        return RoomListFragment().apply {
            this.arguments = Bundle().apply {
                putLong("category_id", categoryId)
                putString("sub_category_id", subCategoryId)
            }
        }
    }

}
