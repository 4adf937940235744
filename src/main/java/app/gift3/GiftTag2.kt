/*
 * Pairs a tag name with its icon, both empty by default.
 */
package app.gift3

/**
 * 礼物标签
 */
data class GiftTag2(
    val name: String,
    val icon: String
) {
    constructor() : this("", "")

    override fun toString(): String = "GiftTag(name=$name, icon=$icon)"
}
