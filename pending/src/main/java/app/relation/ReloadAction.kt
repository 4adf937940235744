/*
 * Zero-argument callback that calls the visitor page's avatar handler with null.
 */
package app.relation

class ReloadAction(
    private val listState: VisitorPage,
) : () -> Unit {
    override fun invoke() {
        val op = listState.onAvatarClick
        op.invoke(null)
    }
}
