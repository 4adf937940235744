package call.ui

class CallPanelRetryAction(
    private val panel: RandomMatchCardDialog,
    private val changed: Int
) : Function2<x0.j_2, Int, Unit> {
    override fun invoke(composer: x0.j_2, force: Int) {
        // The incoming force value is ignored; bit 0 is always set on the stored flags.
        val forced = changed or 1
        val flags = bw.b_2.W(forced)
        RandomMatchCardDialog.dialogContent(panel, composer, flags)
    }
}
