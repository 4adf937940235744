/*
 * Builds the pager's fragments for a fixed pageType.
 */
package app.relation

import androidx.fragment.app.Fragment
import com.live.darling.design.model.RelationPageType

class RelationTypeMapper(
    private val pageType: RelationPageType,
) : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment {
        // The position is ignored, so every page is a new fragment of the same type.
        return FollowFragmentFactory.newInstance(pageType)
    }
}
