package com.live.darling.data.model.room

data class DynamicSection(
    val url: String = "",    // origin: URL
    val icon: String = "",    // origin: 图标 URL
    val width: Long = 0L,   // origin: 宽度
    val height: Long = 0L,   // origin: 高度
    val action: List<String> = emptyList(),    // origin: 动作列表
    val ext_json: String = ""     // origin: 扩展 JSON
) {
    /**
     * Unlike the generated toString, string fields are quoted, so empty values stay visible.
     */
    override fun toString(): String =
        "DynamicSection(url='$url', icon='$icon', width=$width, height=$height, action=$action, ext_json='$ext_json')"
}
