/*
 * Keeps the flags and, when called with a composer, calls MyRoomCardPreview again with them.
 */
package app.room.mine

import androidx.compose.runtime.Composer

internal class RecomposeRequest(private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(value: Composer, ignored: Int) {
        MyRoomCardPreview(value, bw.b_2.W(flags or 1))
    }
}
