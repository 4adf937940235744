/*
 * Ignores the tab index and builds a new Friends page on every call.
 */
package app.relation

import com.live.darling.design.model.RelationPageType

object FriendsTabFactory : (Int) -> Any {
    override fun invoke(p0: Int): Any {
        val initFlag = RelationDefaults.INIT_FLAG
        return FollowFragmentFactory.newInstance(RelationPageType.Friends)
    }
}
