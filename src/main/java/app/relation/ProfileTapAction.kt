/*
 * Handles a tap on a user row.
 */
package app.relation

import com.live.darling.data.model.user.BizUserInfo

class ProfileTapAction(
    private val fragment: RelationSubFragment,
) : (BizUserInfo) -> Unit {
    override fun invoke(info: BizUserInfo) {
        // Reporting and navigation use different list names: for Fans the report gets "fans_list"
        // while openProfile gets "likes_list".
        androidx.compose.material3.o0_2.reportRelationItemClick(RelationSubFragment.listNameFor(fragment.pageType), info.uid.toString(), "profile")
        val listName = RelationSubFragment.analyticsListName(fragment, fragment.pageType)
        androidx.compose.material.v1_2.openProfile(info.uid, listName, info)
    }
}
