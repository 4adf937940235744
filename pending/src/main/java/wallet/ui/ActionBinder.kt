package wallet.ui

import tasks.AdapterTask

/** Applies an [AdapterTask] to the [CardViewHolder]. */
class ActionBinder(
    private val holder: CardViewHolder,
) : (AdapterTask) -> Unit {
    override fun invoke(action: AdapterTask) {
        // Every action passed in is bound to the one holder given at construction.
        action.__replaceParentAdapter(holder)
    }
}
