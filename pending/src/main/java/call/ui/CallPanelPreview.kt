package call.ui

class CallPanelPreview(private val panel: RandomMatchCardDialog) : Function2<x0.j_2, Int, Unit> {
    override fun invoke(composer: x0.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.D()
        } else {
            // A fixed flags value of 8 replaces the incoming changed value.
            val flags = 8
            RandomMatchCardDialog.dialogContent(panel, composer, flags)
        }
    }
}
