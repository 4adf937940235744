/*
 * Converts a Number argument to Int by casting; any non-Number argument throws ClassCastException.
 */
package app.chatlist

object NumberToInt : (Any) -> Int {
    override fun invoke(p1: Any): Int {
        return (p1 as Number).toInt()
    }
}
