/*
 * Re-runs state.renderHeader on the given composer, ignoring invoke's int argument and passing
 * changed, with its lowest bit set, through bw.b_2.W.
 */
package app.chat.ui

/**
 * 学习要点：
 * 渲染函数模式：构造时捕获参数，通过 invoke 重新调用渲染函数
 */
class ComposeRendererChanged(
    private val state: ChatFragment,
    private val changed: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, nothing: Int) {
        state.renderHeader(composer, bw.b_2.W(changed or 1))
    }
}
