/*
 * Shares one coroutine scope on the default dispatcher and two flows of context and push message
 * pairs. The flows have no replay, so values emitted while nobody collects are lost.
 */
package app.im

import android.content.Context
import com.live.darling.libs.im.core.model.IMPushMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 推送相关的协程作用域与事件流
 */
object PushChannels {

    val scope = CoroutineScope(Dispatchers.Default)

    val pushEvents = MutableSharedFlow<Pair<Context, IMPushMessage>>()

    val reconnectEvents = MutableSharedFlow<Pair<Context, IMPushMessage>>()

}
