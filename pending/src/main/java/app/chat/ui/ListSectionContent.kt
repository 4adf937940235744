/*
 * Stores one WeightedItemRow call's arguments so invoke can repeat it; changed gets its lowest bit
 * set through bw.b_2.W, and invoke's int is unused.
 */
package app.chat.ui

/**
 * 学习要点：
 * 渲染函数模式：构造时捕获参数，通过 invoke 重新调用渲染函数
 */
class ListSectionContent(
    private val changed: Int,
    private val index: Int,
    private val modifier: androidx.compose.ui.Modifier,
    private val items: List<String>
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, nothing: Int) {
        WeightedItemRow(bw.b_2.W(changed or 1), index, composer, modifier, items)
    }
}
