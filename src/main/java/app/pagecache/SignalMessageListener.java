/*
 * IM listener that passes the payload of signal messages to SignalDispatcher and ignores ordinary
 * messages. onSignal logs every message first, then filters by content type and offline state
 * before dispatching.
 */
package app.pagecache;

import app.im.listener.MessageListener;
import app.logging.AppLogger;
import com.live.darling.data.model.im.OnlineSignalMessageContent;
import com.live.darling.data.model.im.SignalMessageContent;
import com.live.darling.libs.im.core.model.IMMessage;
import com.live.darling.libs.im.core.model.IMMessageContent;
import java.util.ArrayList;
import signal.dispatch.SignalDispatcher;

/**
 * IM 消息监听：收到信令消息时把载荷交给 SignalDispatcher 分发
 */
public final class SignalMessageListener implements MessageListener {

    @Override
    public final void onSignal(IMMessage message) {
        AppLogger.INSTANCE.d("ImSignal", "onReceivedSignal message " + message);

        IMMessageContent iMMessageContent = message.getContent();
        // Content that is not a SignalMessageContent stops here without dispatch.
        if (!(iMMessageContent instanceof SignalMessageContent)) return;

        // An OnlineSignalMessageContent delivered as an offline message is dropped. Example:
        // online content with isOffline() true never reaches the dispatcher.
        if (iMMessageContent instanceof OnlineSignalMessageContent && message.isOffline()) {
            return;
        }

        ArrayList listeners = SignalDispatcher.INSTANCE.getBizListeners();
        SignalMessageContent messageContent = (SignalMessageContent) iMMessageContent;
        SignalDispatcher.INSTANCE.onSignal(messageContent.getPayloadData());
    }

    @Override
    public final void onMessage(IMMessage message) {

    }
}
