package app.event

import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.user.BizUserInfo

/**
 * 匹配结果事件。
 *
 * userInfo: 对方用户信息（可为空）
 * matchType: 匹配类型
 */
data class MatchEvent(
    val fuid: Long,
    val mid: String,
    val userInfo: BizUserInfo?,
    val matchType: VideoMatchType
)
