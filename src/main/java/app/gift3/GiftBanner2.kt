/*
 * Describes a gift banner: image size, image and link, sponsors, a map of i18n images by key, and
 * a dotId.
 */
package app.gift3

/**
 * 横幅信息
 */
data class GiftBanner2(
    val width: Int,
    val height: Int,
    val image: String,
    val link: String,
    val sponsors: List<UserInfo2>,
    val i18nImage: Map<String, String>,
    val dotId: String
) {
    constructor() : this(
        0, 0, "", "", listOf(), mapOf<String, String>(), ""
    )

    /**
     * Prints snake_case names for i18nImage and dotId.
     */
    override fun toString(): String =
        "GiftBanner(width=$width, height=$height, image=$image, link=$link, sponsors=$sponsors, " +
            "i18n_image=$i18nImage, dot_id=$dotId)"
}
