/*
 * Holds a gift's default name plus a map of alternative names by key.
 */
package app.gift3

/**
 * 礼物名称
 */
data class GiftName2(
    val name: String,
    val names: Map<String, String>
) {
    constructor() : this(
        "", mapOf()
    )

    override fun toString(): String = "GiftName(name=$name, names=$names)"
}
