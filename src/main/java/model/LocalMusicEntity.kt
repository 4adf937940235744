package model

/**
 * 本地音乐信息
 */
data class LocalMusicEntity(
    val id: Long = 0L,
    val displayName: String = "",
    val uri: String = "",
    val path: String = "",
    val size: Int = 0,
    val duration: Int = 0,
    val createTime: Long = 0L,
    val mineType: String = ""
)
