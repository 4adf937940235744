/*
 * Reads items.size on each call, so later list changes show.
 */
package app.chat.ui

/**
 * 获取列表大小的 lambda
 * 每次调用都会返回列表当前大小
 */
class ListSizeProvider(
    private val items: List<String>
) : () -> Int {
    override fun invoke(): Int = items.size
}
