/*
 * Returns the banner's composeKey, read again on every call.
 */
package app.casual.ui

import lorvotra.GameHallBanner

class StateValueGetter(
    val game: GameHallBanner
) : Function0<Any?> {
    override fun invoke(): Any? {
        return game.composeKey
    }
}
