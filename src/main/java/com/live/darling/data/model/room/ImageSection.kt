/*
 * Holds one image part of a message with its size, action strings and extra JSON text, each
 * defaulting to empty or zero.
 */
package com.live.darling.data.model.room

data class ImageSection(
    val url: String = "",
    val width: Long = 0,
    val height: Long = 0,
    val action: List<String> = emptyList(),
    val ext_json: String = "",
) {
    override fun toString(): String {
        return "ImageSection(url='$url', width=$width, height=$height, action=$action, ext_json='$ext_json')"
    }
}
