/*
 * Pairs a duration text with a seconds count, defaulting to empty and zero.
 */
package app.gift3

/**
 * 礼物时长
 */
data class GiftDuration2(
    val duration: String,
    val seconds: Long
) {
    constructor() : this(
        "", 0,
    )

    override fun toString(): String = "GiftDuration(duration=$duration, seconds=$seconds)"
}
