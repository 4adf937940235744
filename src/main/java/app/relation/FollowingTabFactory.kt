/*
 * Ignores the tab index and builds a new Following page on every call.
 */
package app.relation

import com.live.darling.design.model.RelationPageType

object FollowingTabFactory : (Int) -> Any {
    override fun invoke(p0: Int): Any {
        val initFlag = RelationDefaults.INIT_FLAG
        return FollowFragmentFactory.newInstance(RelationPageType.Following)
    }
}
