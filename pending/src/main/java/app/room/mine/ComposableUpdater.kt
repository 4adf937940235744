/*
 * Wraps a card's content, click action and flags into a composer callback that calls MyRoomCard
 * again with those same values.
 */
package app.room.mine

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.RowScope

class ComposableUpdater(private val content: (RowScope, Composer, Int) -> Unit, private val action: () -> Unit, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        MyRoomCard(content, action, composer, bw.b_2.W(flags or 1))
    }
}
