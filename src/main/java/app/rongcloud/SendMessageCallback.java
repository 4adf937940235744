/*
 * Relays the SDK's send events for one message to the caller's three functions. Each SDK message
 * first passes through the owner's notify methods, which produce the app-side message. A null
 * result from a notify method suppresses the caller's function and any tracking for that event.
 * Errors and successes are tracked under the send type label Text.
 */
package app.rongcloud;

import com.live.darling.libs.im.core.model.IMMessage;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import im.status.IMError;
import app.logging.AppLogger;
import app.tracking.ImReportTracker;

public final class SendMessageCallback implements IRongCallback.ISendMessageCallback {
    public final Function1<IMMessage, Unit> $onAttached;
    public final Function2<IMMessage, IMError, Unit> $onError;
    public final Function1<IMMessage, Unit> $onSuccess;
    public final RongCloudMessageImpl this$0;

    public SendMessageCallback(RongCloudMessageImpl rongCloudMessageImpl, Function1<? super IMMessage, Unit> onAttached, Function1<? super IMMessage, Unit> onSuccess, Function2<? super IMMessage, ? super IMError, Unit> onError) {
        this.this$0 = rongCloudMessageImpl;
        this.$onAttached = (Function1<IMMessage, Unit>) onAttached;
        this.$onSuccess = (Function1<IMMessage, Unit>) onSuccess;
        this.$onError = (Function2<IMMessage, IMError, Unit>) onError;
    }

    @Override
    public final void onAttached(Message message) {
        IMMessage notifyAttached = this.this$0.notifyAttached(message);
        // A null from notifyAttached means no attach notice reaches the caller.
        if (notifyAttached != null) {
            this.$onAttached.invoke(notifyAttached);
        }
    }

    @Override
    public final void onError(Message message, RongIMClient.ErrorCode errorCode) {
        // The code and text are read null-safely, so a missing error code logs null for both.
        AppLogger.instance.warn(this.this$0.tag, "sendMsg Err code " + (errorCode != null ? Integer.valueOf(errorCode.code) : null) + " msg " + (errorCode != null ? errorCode.msg : null));
        Pair notifySendError = this.this$0.notifySendError(message, errorCode);
        if (notifySendError != null) {
            ((Function2) this.$onError).invoke(notifySendError.getFirst(), notifySendError.getSecond());
            int code = errorCode != null ? errorCode.code : -1;
            String msg = errorCode != null ? errorCode.msg : null;
            // A missing error code is tracked as -1, and a missing text as an empty string.
            ImReportTracker.trackSend("Text", code, msg == null ? "" : msg);
        }
    }

    @Override
    public final void onSuccess(Message message) {
        AppLogger.instance.log(this.this$0.tag, "send msg suc " + (message != null ? message.getTargetId() : null));
        IMMessage notifySendSuccess = this.this$0.notifySendSuccess(message);
        if (notifySendSuccess != null) {
            this.$onSuccess.invoke(notifySendSuccess);
            // Success is tracked with code 0 and no message text.
            ImReportTracker.trackSend("Text", 0);
        }
    }
}
