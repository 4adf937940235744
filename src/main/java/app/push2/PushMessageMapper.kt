/*
 * Converts a Rong push SDK PushNotificationMessage into the IM module's IMPushMessage. It copies
 * the title, content and FCM image into a push config, picks a conversation id and maps the
 * conversation type. It parses the JSON push data into IMPushData and hands that to the converter
 * held by the IM client. The converter is looked up through two chained lazies, so the cast of
 * BaseImManager's client to RongCloudConfigImpl happens on the first conversion, not when the
 * object loads.
 */
package app.push2

import com.live.darling.libs.im.core.model.ConversationType
import com.live.darling.libs.im.core.model.IMPushConfig
import com.live.darling.libs.im.core.model.IMPushData
import com.live.darling.libs.im.core.model.IMPushMessage

import app.rongcloud.PushMessageConverter
import app.rongcloud.RongCloudConfigImpl

import app.device.JsonUtils
import app.logging.AppLogger
import im.BaseImManager

import io.rong.push.RongPushClient
import io.rong.push.notification.PushNotificationMessage

object PushMessageMapper {

    // 从 BaseImManager 实例中取出融云服务实现
    private val serviceLazy: Lazy<RongCloudConfigImpl> = lazy { BaseImManager.instance.client as RongCloudConfigImpl }

    // 融云服务实现中的推送消息转换器
    private val configLazy: Lazy<PushMessageConverter> = lazy { serviceLazy.value.pushConvertor }

    /**
     * @param message Rong Push SDK 提供的 PushNotificationMessage
     * @return SDK 模块内部使用的 IMPushMessage
     */
    fun toIMPushMessage(message: PushNotificationMessage): IMPushMessage {
        // 构建推送配置
        val pushConfig = IMPushConfig(
            title = message.pushTitle,
            content = message.pushContent,
            fcmImgUrl = message.imageUrlFCM
        )

        // targetId 为空白时以 senderId 作为 conversationId，否则用 targetId
        val conversationId = if (message.targetId.isNullOrBlank()) message.senderId else message.targetId

        // 对话类型转换
        val conversationType = when (message.conversationType) {
            // Only PRIVATE and SYSTEM have counterparts; every other Rong type becomes
            // UNSUPPORTED.
            RongPushClient.ConversationType.PRIVATE -> ConversationType.PRIVATE
            RongPushClient.ConversationType.SYSTEM -> ConversationType.SYSTEM
            else -> ConversationType.UNSUPPORTED
        }

        // 处理发布者
        val senderId = message.senderId

        // 解析消息数据并转换为消息内容
        var data: IMPushData? = null
        // A parse failure is logged and not rethrown, so conversion continues with a null result.
        try {
            data = JsonUtils.fromJson(IMPushData::class.java, message.pushData) as IMPushData?
        } catch (e: Exception) {
            AppLogger.instance.logThrowable("PushNotificationMessage", e)
        }
        // Null from parsing or from a caught exception becomes an empty IMPushData, so the
        // converter always receives a value.
        if (data == null) {
            data = IMPushData()
        }
        AppLogger.instance.info("PushNotificationMessage", data.toString())

        // The first call here resolves both lazies; a client of another type throws
        // ClassCastException at this point.
        val messageContent = configLazy.value.toMessageContent(data)

        // senderUid always carries the raw senderId, even when targetId is blank and senderId also
        // serves as the conversation id.
        return IMPushMessage(
            pushId = message.pushId,
            targetId = conversationId,
            conversationType = conversationType,
            senderUid = senderId,
            messageType = message.objectName,
            content = messageContent,
            push = pushConfig
        )
    }
}
