/*
 * Shifts a page number by a fixed offset, so offset 2 maps 3 to 5.
 */
package app.blur

class OffsetAdder(private val offset: Int) : (Int) -> Int {
    override fun invoke(pageNum: Int): Int {
        return pageNum + offset
    }
}
