/*
 * Hands c0_2.a the scope and the list's size read at call time. It also passes one
 * ListItemContent, shared by every index and wrapped in a composable lambda instance with a fixed
 * key.
 */
package app.chat.ui

/**
 * 列表 items 构建的 lambda
 * 按列表大小注册列表项，每项内容由 ListItemContent 绘制
 */
class ListItemsBuilder(
    private val items: List<String>,
    private val onClick: (String) -> Unit
) : (j0.d0_2) -> Unit {
    override fun invoke(scope: j0.d0_2) {
        val size = items.size
        val itemContent = ListItemContent(items, onClick)
        androidx.appcompat.widget.c0_2.a(scope, size, null, androidx.compose.runtime.internal.composableLambdaInstance(-880065333, true, itemContent), 6)
    }
}
