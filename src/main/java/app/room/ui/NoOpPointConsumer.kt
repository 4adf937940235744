/*
 * Shared callback that accepts an index and a Point and does nothing.
 */
package app.room.ui

import android.graphics.Point

object NoOpPointConsumer: (Int, Point) -> Unit {

    override fun invoke(index: Int, point: Point) = Unit

}
