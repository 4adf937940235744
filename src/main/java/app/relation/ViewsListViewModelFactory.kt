/*
 * Page factory that ignores index and returns a new LikeListFragment on each call.
 */
package app.relation

/**
 * 页面创建器
 */
object ViewsListViewModelFactory : (Int) -> LikeListFragment {
    override fun invoke(index: Int): LikeListFragment {
        return LikeListFragment()
    }

}
