/*
 * Used as a LazyRow key factory. It returns the numeric index converted to Int.
 */
package app.blur

internal object UnboxInt : (Any) -> Int {
    override operator fun invoke(value: Any) = (value as Number).toInt()
}
