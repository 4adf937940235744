/*
 * Page-count supplier that reads the fragment's tabs size on every call.
 */
package app.relation

/**
 * tab 个数
 */
class TabCountProvider(val viewModel: RelationFragment) : () -> Int {
    override fun invoke(): Int {
        return viewModel.tabs.size
    }

}
