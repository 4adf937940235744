/*
 * Stores the arguments of one ItemCard call so invoke can repeat it. The composer's int argument
 * is ignored, and changed gets its lowest bit set before going through bw.b_2.W.
 */
package app.chat.ui

/**
 * 列表内容的重组 lambda
 * 构造时捕获参数，通过 invoke 重新调用列表渲染函数
 */
class ComposeListContent(
    private val changed: Int,
    private val flags: Int,
    private val modifier: androidx.compose.ui.Modifier,
    private val items: List<String>,
    private val onClick: (String) -> Unit
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, nothing: Int) {
        ItemCard(bw.b_2.W(changed or 1), flags, composer, modifier, items, onClick)
    }
}
