/*
 * Maps a grid index to a span: it takes the item at that index, casts the result of function for
 * that item to GridSpan, and wraps its packed value in a new GridSpan.
 */
package app.casual.ui

import grid.GridSpan
import grid.GridSpanScope

class ColorAtIndexLambda(
    val function: GridSpanProvider,
    val items: List<Any?>
) : Function2<GridSpanScope, Int, GridSpan> {
    override fun invoke(scope: GridSpanScope, index: Int): GridSpan {
        val span = (function(scope, items[index]) as GridSpan).packedValue
        return GridSpan(span)
    }
}
