package app.pagecache

import com.live.darling.libs.im.core.model.IMMessage

/**
 * 空实现 IM 消息回调
 */
val NoOpMessageHandler: (IMMessage) -> Unit = { }
