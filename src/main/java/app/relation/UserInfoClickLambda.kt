/*
 * Opens a tapped user's profile using the fragment's analytics list name. It then reports a
 * relation user click tagged user_profile under the page's list name.
 */
package app.relation

import com.live.darling.data.model.user.BizUserInfo

class UserInfoClickLambda(
    private val fragment: RelationSubFragment
) : Function1<BizUserInfo, Unit> {

    override fun invoke(userInfo: BizUserInfo) {
        val analyticsListName = RelationSubFragment.analyticsListName(fragment, fragment.pageType)
        androidx.compose.material.v1_2.openProfile(userInfo, analyticsListName)
        val listName = RelationSubFragment.listNameFor(fragment.pageType)
        androidx.compose.material3.o0_2.reportRelationUserClick(listName, userInfo.uid.toString(), "user_profile")
    }
}
