/*
 * Maps an item index to one position per span of that item, numbering positions consecutively from
 * the item's startIndex and measuring each through sizeCalculator.
 */
package lazy.list

import app.ui.density.PackedSize

internal class SpanPositionMapper(
    private val itemProvider: WithdrawCancelRequest,
    private val sizeCalculator: SizeCalculator
) : (Int) -> List<Pair<Int, PackedSize>> {

    override fun invoke(index: Int): List<Pair<Int, PackedSize>> {
        val item: WithdrawCancelRequest.GridItem = itemProvider.getItem(index)
        val spans: List<GridItemSpan> = item.spans

        val positions = ArrayList<Pair<Int, PackedSize>>(spans.size)
        var positionIndex = item.startIndex
        var currentSpan = 0

        // currentSpan adds up span sizes; startIndex 5 with spans 1 and 2 gives (5, measure(0,1))
        // and (6, measure(1,2)).
        spans.forEach { span ->
            val spanSize = span.size.toInt()

            val packedSize: Long = sizeCalculator.measure(
                startIndexInList = currentSpan,
                spanSize = spanSize
            )

            positions += (positionIndex++) to PackedSize(packedSize)
            currentSpan += spanSize
        }

        return positions
    }
}
