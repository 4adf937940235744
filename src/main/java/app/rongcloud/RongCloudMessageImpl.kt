/*
 * Connects the app's IM layer to the RongCloud client. On reset it registers custom content types
 * and installs SDK listeners. It wraps app receive listeners so incoming SDK messages are mapped
 * to IMMessage and routed as signals or ordinary messages. It builds outgoing messages with
 * provider extras and push settings. Media sends go through SendMediaCallback, which reports
 * attach, success and error through notifyAttached, notifySendSuccess and notifySendError; these
 * map the SDK message once and pass it to every registered MessageSendListener before the caller's
 * own lambda gets the same IMMessage.
 */
package app.rongcloud

import android.net.Uri
import android.os.SystemClock
import android.util.Log

import com.live.darling.data.model.im.MediaUploadContent
import com.live.darling.libs.im.core.model.ConversationType
import com.live.darling.libs.im.core.model.IMMessage
import com.live.darling.libs.im.core.model.IMMessageContent
import com.live.darling.libs.im.rongcloud.custom.RongPbCommandMessage
import com.live.darling.libs.im.rongcloud.custom.RongPbIsCountedMessage
import com.live.darling.libs.im.rongcloud.custom.RongPbIsPersistedMessage
import com.live.darling.libs.im.rongcloud.custom.RongPbSignalMessage

import app.device.JsonUtils
import app.im.ImEventListener
import extras.MessageExtraProvider
import app.im.listener.IMEventListener
import app.im.listener.MessageBlockListener
import app.im.listener.MessageExpansionListener
import app.im.listener.MessageListener
import app.im.listener.MessageSendListener
import app.im.listener.PendingMessageListener
import app.im.listener.MediaUploadHandler
import app.im.mapping.ImErrorMapper
import app.im.mapping.ImMessageMapper
import app.im.mapping.RongConversationTypeMapper
import app.logging.AppLogger
import app.logging.Logger2
import app.tracking.TrackEventUtil
import im.BaseImManager
import im.status.IMError
import tasks.MessageBlockWrapper
import tasks.RecallListenerWrapper
import app.locator.ServiceLocator

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.AndroidConfig
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage

class RongCloudMessageImpl : ImEventListener {
    companion object {
        @JvmStatic
        fun getLogger(): Logger2 {
            val service = ServiceLocator.get(Logger2::class.java)
                    ?: throw IllegalStateException("Need impl ${Logger2::class.java.name} interface")
            return service as Logger2
        }
    }

    @JvmField
    val tag: String = "RongCloudIM"
    /**
     * Holds only one listener; onMessageSent replaces it. It gets onMessageReceived for each
     * non-null incoming message, before that message is dispatched.
     */
    private var listener: IMEventListener? = null

    /**
     * The cast runs on first access through getConfig, converterLazy or pushLazy; if
     * BaseImManager's client is another type, that access throws ClassCastException.
     */
    private val configLazy by lazy {
        BaseImManager.instance.client
                as RongCloudConfigImpl
    }
    val converterLazy by lazy { getConfig().contentConvertor }
    /**
     * The push convertor supplies push data from the converted content and the title, text and FCM
     * image from the app content; see buildMessage.
     */
    private val pushLazy by lazy { getConfig().pushConvertor }
    /**
     * Stores the SDK wrapper made for each MessageListener. Registering the same MessageListener
     * twice leaves only the newer wrapper in this map, although both were passed to
     * addOnReceiveMessageListener.
     */
    val listenerMap =
            LinkedHashMap<
                    MessageListener,
                    OnReceiveMessageWrapperListener>()
    /**
     * Insertion-ordered sets: a listener added twice is still notified only once, and listeners
     * are notified in the order they were registered.
     */
    private val sendListeners =
            LinkedHashSet<MessageSendListener>()
    private val pendingListeners =
            LinkedHashSet<PendingMessageListener>()
    val expansionListeners =
            LinkedHashSet<MessageExpansionListener>()
    /**
     * onReset installs this single SDK expansion listener. A key removal and a map update both
     * become the same onExpansionChanged call with the mapped message; the removed keys or changed
     * map are only logged, not passed on.
     */
    private val expansionListener =
            object : RongIMClient.MessageExpansionListener {
                override fun onMessageExpansionRemove(list: List<String>?, message: Message?) {
                    AppLogger.log(tag, "onMessageExpansionRemove: $list, $message")
                    notifyExpansionChanged(message)
                }

                override fun onMessageExpansionUpdate(
                        map: Map<String, String>?,
                        message: Message?
                ) {
                    AppLogger.log(tag, "onMessageExpansionUpdate: $map, $message")
                    notifyExpansionChanged(message)
                }
            }
    /**
     * Created once per instance, so each onReset call installs the same wrapper object again.
     */
    private val messageBlockListener = MessageBlockWrapper(this, 6)

    /**
     * Registers the four custom Pb content classes plus SightMessage with the SDK. It then
     * installs the shared expansion and block listeners on the RongIMClient singleton.
     */
    override fun onReset() {
        val start = SystemClock.elapsedRealtime()
        RongIMClient.registerMessageType(
                listOf(
                        RongPbIsCountedMessage::class.java,
                        RongPbIsPersistedMessage::class.java,
                        RongPbSignalMessage::class.java,
                        RongPbCommandMessage::class.java,
                        SightMessage::class.java
                ).toMutableList()
        )
        // elapsedRealtime is monotonic, so the difference is the registration time in milliseconds
        // even if the wall clock changes meanwhile.
        Log.d("RongCloudMessageImpl", "initCustomMessages use ${SystemClock.elapsedRealtime() - start}")
        RongIMClient.getInstance().setMessageExpansionListener(expansionListener)
        RongIMClient.getInstance()
                .setMessageBlockListener(
                        messageBlockListener
                )
    }

    override fun onConversationChanged(blockListener: MessageBlockListener) {
        // Each call creates a new RecallListenerWrapper around the given block listener and passes
        // it to the SDK's static recall-listener setter.
        RongIMClient.setOnRecallMessageListener(RecallListenerWrapper(blockListener, 5))
    }

    override fun onMessageRecalled(changeListener: MessageExpansionListener) {
        // Receivers of notifyExpansionChanged; the set ignores duplicates.
        expansionListeners.add(changeListener)
    }

    override fun onReadReceipt(sendListener: MessageSendListener) {
        // Adds to the listeners notified by notifyAttached, notifySendSuccess and notifySendError;
        // removeSendListener takes one out again.
        sendListeners.add(sendListener)
    }

    override fun onMessageSent(eventListener: IMEventListener) {
        listener = eventListener
    }

    /**
     * Wraps the MessageListener in an SDK receive listener, records the pair in listenerMap and
     * adds the wrapper to RongCoreClient. Null messages from the SDK are dropped without any
     * callback.
     */
    override fun onTyping(messageListener: MessageListener) {
        val receiveListener =
                object : OnReceiveMessageWrapperListener() {
                    override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                        AppLogger.d(tag, "onReceiveMsg $message")
                        if (message != null) {
                            val imMessage = ImMessageMapper.toImMessage(message, profile)
                            listener?.onMessageReceived()
                            // Both the content and its flag can be null; either case goes to
                            // onMessage, because null == true is false. Only an explicit true
                            // counts as a signal.
                            if (imMessage.content?.isSignal == true) {
                                messageListener.onSignal(imMessage)
                            } else {
                                messageListener.onMessage(imMessage)
                            }
                        }
                    }
                }
        listenerMap[messageListener] = receiveListener
        RongCoreClient.addOnReceiveMessageListener(receiveListener)
    }

    fun addPendingListener(pendingListener: PendingMessageListener) {
        pendingListeners.add(pendingListener)
    }

    fun removePendingListener(pendingListener: PendingMessageListener) {
        pendingListeners.remove(pendingListener)
    }

    fun removeSendListener(sendListener: MessageSendListener) {
        sendListeners.remove(sendListener)
    }

    fun getConfig(): RongCloudConfigImpl {
        return configLazy
    }

    /**
     * Returns an unsent Message: the content is converted to the SDK form, stamped with the
     * provider's extra, allowed to carry expansions, and given push settings. Callers may still
     * change fields such as Message.extra before sending.
     */
    fun buildMessage(
            type: ConversationType,
            content: IMMessageContent,
            targetId: String
    ): Message {
        val content2 = converterLazy.toRongContent(content)
        // With no MessageExtraProvider registered this throws IllegalStateException, so no message
        // can be built. Otherwise describe() replaces whatever extra the converted content
        // carried.
        content2.extra = (ServiceLocator.get(MessageExtraProvider::class.java)
                ?: throw IllegalStateException("Need impl ${MessageExtraProvider::class.java.name} interface")).describe()
        val message =
                Message.obtain(
                        targetId,
                        RongConversationTypeMapper.toRongConversationType(type),
                        content2
                )
        // Lets expansion key/value pairs be attached to this message later, which later expansion
        // updates depend on.
        message.setCanIncludeExpansion(true)
        // Push data comes from the converted SDK content, while title, text and FCM image come
        // from the original app content and the target id.
        val data = pushLazy.toPushData(content2)
        val config2 =
                pushLazy.toPushConfig(
                        content,
                        targetId
                )
        message.messagePushConfig =
                MessagePushConfig.Builder()
                        .apply {
                            setPushTitle(config2.title)
                            setPushContent(config2.content)
                            // The push data object is serialised to a JSON string before it goes
                            // into the push config.
                            setPushData(JsonUtils.toJson(data))
                            setAndroidConfig(
                                    AndroidConfig.Builder()
                                            .setFcmImageUrl(config2.fcmImgUrl)
                                            .build()
                            )
                        }
                        .build()
        return message
    }

    fun sendMessage(
            targetId: String,
            type: ConversationType,
            content: IMMessageContent,
            onAttached: ((IMMessage) -> Unit),
            onSuccess: ((IMMessage) -> Unit),
            onError: (IMMessage, IMError) -> Unit
    ) {
        // The two null arguments give no push content or data directly; push settings for this
        // message are those set on messagePushConfig in buildMessage.
        val message = buildMessage(type, content, targetId)
        RongIMClient.getInstance().sendMessage(
                message,
                null,
                null,
                SendMessageCallback(
                        this,
                        onAttached,
                        onSuccess,
                        onError
                )
        )
    }

    /**
     * Message.extra must be non-null. When it is null the method only logs and returns, and none
     * of the caller's lambdas ever fire for that message. The non-null extra goes to
     * SendMediaCallback, which stores it on the saved message and passes it to the upload handler.
     */
    fun sendMediaMessageInternal(
            message: Message,
            handler: MediaUploadHandler?,
            onAttached: ((IMMessage) -> Unit),
            onSuccess: ((IMMessage) -> Unit),
            onProgress: (IMMessage, Int) -> Unit,
            onError: (IMMessage, IMError) -> Unit,
            onCanceled: (IMMessage) -> Unit
    ) {
        val extra = message.extra
        if (extra == null) {
            getLogger().e(tag, "extra is null, need set MINE_TYPE")
            return
        }
        getLogger().d(tag, "sendMediaMessage $message")
        RongIMClient.getInstance().sendMediaMessage(
                message,
                null,
                null,
                SendMediaCallback(
                        this,
                        attachedCallback = onAttached,
                        handler = handler,
                        extra = extra,
                        progressCallback = onProgress,
                        successCallback = onSuccess,
                        errorCallback = onError,
                        canceledCallback = onCanceled
                ),
        )
    }

    /**
     * The order matters. buildMessage creates the Message, then the caller's extra goes onto
     * Message.extra (separate from the content extra set in buildMessage) before
     * sendMediaMessageInternal checks it. Since extra is non-null here, that check always passes
     * on this path.
     */
    fun sendMediaContent(
            targetId: String,
            type: ConversationType,
            content: MediaUploadContent,
            extra: String,
            onAttached: (IMMessage) -> Unit,
            onSuccess: (IMMessage) -> Unit,
            onProgress: (IMMessage, Int) -> Unit,
            onError: (IMMessage, IMError) -> Unit,
            onCanceled: (IMMessage) -> Unit
    ) {
        val message = buildMessage(type, content, targetId)
        // If this yields no handler, SendMediaCallback reports an upload error to the SDK in
        // onAttached instead of uploading.
        val handler = getConfig().contentConvertor.toMediaRequest(content)
        message.extra = extra
        sendMediaMessageInternal(
                message,
                handler,
                onAttached = onAttached,
                onSuccess = onSuccess,
                onProgress = onProgress,
                onError = onError,
                onCanceled = onCanceled
        )
    }

    /**
     * Media-send callback that does the upload itself. The SDK passes an uploader to onAttached;
     * the handler uploads the local file, and its progress, remote URI or failure are reported
     * back through that uploader. The SDK's later progress, success, error and cancel events then
     * reach the caller's lambdas.
     */
    class SendMediaCallback(
            private val manager: RongCloudMessageImpl,
            private val attachedCallback: ((IMMessage) -> Unit),
            private val handler: MediaUploadHandler?,
            private val extra: String,
            private val progressCallback: (IMMessage, Int) -> Unit,
            private val successCallback: ((IMMessage) -> Unit),
            private val errorCallback: (IMMessage, IMError) -> Unit,
            private val canceledCallback: (IMMessage) -> Unit
    ) : IRongCallback.ISendMediaMessageCallbackWithUploader() {
        /**
         * The result of storing the extra is ignored in both cases, so a failed setMessageExtra
         * does not stop the send.
         */
        class SetExtraCallback : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
            }

            override fun onError(code: RongIMClient.ErrorCode?) {
            }
        }

        override fun onAttached(message: Message?, uploader: IRongCallback.MediaMessageUploader?) {
            message ?: return
//             设置扩展信息
            RongIMClient.getInstance().setMessageExtra(message.messageId, extra, SetExtraCallback())
            // Send listeners see the attached message before the caller's attachedCallback does.
            val imMessage = manager.notifyAttached(message) ?: return
            attachedCallback(imMessage)
            val content = message.content
            // Only MediaMessageContent has a local path. Any other content type, a missing path or
            // a missing handler fails the upload at once through uploader.error(), after the
            // caller was already told about the attach.
            val contentUri = (content as? MediaMessageContent)?.localPath
            if (contentUri == null || handler == null) {
                uploader?.error()
                return
            }
            // Progress values are converted with toInt() before they reach the uploader. On
            // success the returned string is parsed and passed to uploader.success as the remote
            // Uri.
            handler.upload(
                    contentUri,
                    extra,
                    progressCallback = {
                        uploader?.update(it.toInt())
                    },
                    successCallback = {
                        getLogger().i(manager.tag, "mediaUploader success $it")
                        uploader?.success(Uri.parse(it))
                    },
                    errorCallback = {
                        getLogger().e(manager.tag, "mediaUploader error", it)
                        uploader?.error()
                    }
            )
        }

        /**
         * Cancel and progress skip the send listeners and go straight to the caller's lambdas.
         */
        override fun onCanceled(message: Message?) {
            message ?: return
            val imMessage = ImMessageMapper.toImMessage(message, null)
            canceledCallback(imMessage)
        }

        override fun onError(message: Message?, code: RongIMClient.ErrorCode?) {
            // Send listeners are told first through notifySendError. A null message returns early
            // and skips the caller callback, the tracking event and the log.
            val pair = manager.notifySendError(message, code) ?: return
            errorCallback(pair.first, pair.second)
            // When the SDK gives no error code, the event is tracked with -1 and an empty message.
            TrackEventUtil.trackExtensionNetRes(
                    "Image",
                    code?.code ?: -1,
                    code?.msg ?: ""
            )
            getLogger()
                    .e(manager.tag, "sendMediaMessage error $code")
        }

        override fun onProgress(message: Message?, progress: Int) {
            message ?: return
            val imMessage = ImMessageMapper.toImMessage(message, null)
            progressCallback(imMessage, progress)
        }

        override fun onSuccess(message: Message?) {
            // The tracking event with code 0 and the log follow the listener and caller
            // notifications; a null message skips all of them.
            val pair = manager.notifySendSuccess(message) ?: return
            successCallback(pair)
            TrackEventUtil.trackExtensionNetRes("Image", 0)
            getLogger().d(manager.tag, "sendMediaMessage success $message")
        }
    }

    /**
     * On success the fetched message is marked FAILED locally and that status is written back
     * through setMessageSentStatus, with MessageSentStatusCallback taking the result. A null
     * message or an error is only logged.
     */
    class SentStatusCallback(
            private val manager: RongCloudMessageImpl,
            private val client: RongIMClient
    ) : RongIMClient.ResultCallback<Message>() {
        override fun onSuccess(message: Message?) {
            AppLogger.d(manager.tag, "onMessageBlock getMessage success: $message")
            message ?: return
            message.sentStatus = Message.SentStatus.FAILED
            client.setMessageSentStatus(
                    message,
                    MessageSentStatusCallback(
                            manager,
                            message
                    )
            )
        }

        override fun onError(code: RongIMClient.ErrorCode?) {
            AppLogger.d(manager.tag, "onMessageBlock getMessage error: $code")
        }
    }

    /**
     * Each notify helper maps the SDK message once and gives that same IMMessage to every send
     * listener and back to the caller. Each returns null for a null message so the caller can stop
     * early.
     */
    fun notifyAttached(message: Message?): IMMessage? {
        message ?: return null
        val imMessage = ImMessageMapper.toImMessage(message, null)
        sendListeners.forEach {
            it.onAttached(
                    imMessage
            )
        }
        return imMessage
    }

    fun notifySendSuccess(message: Message?): IMMessage? {
        message ?: return null
        val imMessage = ImMessageMapper.toImMessage(message, null)
        sendListeners.forEach {
            it.onSuccess(
                    imMessage
            )
        }
        return imMessage
    }

    /**
     * The error code is mapped once here. The returned pair gives SendMediaCallback the same
     * IMMessage and IMError that the listeners saw.
     */
    fun notifySendError(
            message: Message?,
            code: RongIMClient.ErrorCode?
    ): Pair<IMMessage, IMError>? {
        message ?: return null
        val imMessage = ImMessageMapper.toImMessage(message, null)
        val error = ImErrorMapper.toImError(code)
        sendListeners.forEach {
            it.onError(
                    imMessage,
                    error
            )
        }
        return imMessage to error
    }

    /**
     * Used for both expansion events; a null message from the SDK is ignored.
     */
    private fun notifyExpansionChanged(message: Message?) {
        message ?: return
        val imMessage = ImMessageMapper.toImMessage(message, null)
        expansionListeners.forEach { it.onExpansionChanged(imMessage) }
    }
}
