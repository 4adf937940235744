/*
 * Adds both offsets to the number's Int value: 3 with offsets 4 and 5 gives 12.
 */
package app.blur

class OffsetMapper(
    private val startOffset: Int,
    private val endOffset: Int
) : Function1<Any, Int> {
    override fun invoke(p1: Any): Int {
        return (p1 as Number).toInt() + startOffset + endOffset
    }
}
