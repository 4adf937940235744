package app.game.casual

class GameNameComposable(
    val owner: ExitConfirmDialogFragment,
    val name: String,
    val changed: Int,
) : (x0.j_2, Int) -> Unit {
    /**
     * The incoming int is ignored. The captured changed value is passed on with bit 0 set.
     */
    override fun invoke(composer: x0.j_2, ignored: Int) {
        ExitConfirmDialogFragment.ExitConfirmContent(owner, name, composer, bw.b_2.W(changed or 1))
    }
}
