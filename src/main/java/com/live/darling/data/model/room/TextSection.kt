/*
 * A styled text segment; only content is a var, so it can be reassigned after construction.
 */
package com.live.darling.data.model.room

data class TextSection(
    var content: String = "",
    val color: String = "",
    val bg_color: String = "",
    val action: List<String> = emptyList(),
    val font: String = "",
    val font_size: Long = 0L,
    val ext_json: String = "",
    val multi_lan_content: Map<String, String> = emptyMap()
){
    /**
     * Quotes string fields, e.g. content='hi', unlike the generated data class form.
     */
    override fun toString(): String {
        return "TextSection(content='$content', color='$color', bg_color='$bg_color', action=$action, font='$font', font_size=$font_size, ext_json='$ext_json', multi_lan_content=$multi_lan_content)"
    }
}
