/*
 * Playable message part in which id and result are required and the other fields default to empty
 * or zero.
 */
package com.live.darling.data.model.room

data class PlaySection(
    val id: Long,
    val result: String,
    val url: String = "",
    val width: Long = 0,
    val height: Long = 0,
    val action: List<String> = emptyList(),
    val extJson: String = "",
) {
    /**
     * Prints extJson under the label ext_json, matching ImageSection's text form.
     */
    override fun toString(): String {
        return "PlaySection(id=$id, url='$url', width=$width, height=$height, action=$action, " +
            "ext_json='$extJson', result='$result')"
    }
}
