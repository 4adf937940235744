/*
 * Handles the answer to the sent-status update that is logged as onMessageBlock, writing the
 * outcome under the owner's tag.
 */
package app.rongcloud;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import app.logging.AppLogger;

public final class MessageSentStatusCallback extends RongIMClient.ResultCallback<Boolean> {
    public final Message $message;
    public final RongCloudMessageImpl this$0;

    public MessageSentStatusCallback(RongCloudMessageImpl rongCloudMessageImpl, Message message) {
        this.this$0 = rongCloudMessageImpl;
        this.$message = message;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        // A failure is logged and still reported as a send error.
        AppLogger.instance.log(this.this$0.tag, "onMessageBlock setMessageSentStatus error: " + errorCode);
        this.this$0.notifySendError(this.$message, null);
    }

    @Override
    public final void onSuccess(Boolean bool) {
        AppLogger.instance.log(this.this$0.tag, "onMessageBlock setMessageSentStatus success");
        // The success path also ends in notifySendError with no error code, so the message is
        // reported as failed whatever the update returned.
        this.this$0.notifySendError(this.$message, null);
    }
}
