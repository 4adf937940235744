package app.casual.ui

import lorvotra.LorvoTraBanner

/**
 * Reads composeKey on each call rather than capturing it at construction.
 */
class StateValueGetter(
    val game: LorvoTraBanner
) : Function0<Any?> {
    override fun invoke(): Any? {
        return game.composeKey
    }
}
