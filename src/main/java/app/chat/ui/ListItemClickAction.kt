/*
 * Reads items[index] at click time, so the callback gets the list's current element at that
 * position.
 */
package app.chat.ui

/**
 * 列表项点击事件的 lambda
 * 以被点击项的文字回调 onClick
 */
class ListItemClickAction(
    private val index: Int,
    private val items: List<String>,
    private val onClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(items[index])
    }
}
