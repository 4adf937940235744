/*
 * Resumption object for the suspending ChatNotificationManager.handleMessage, with result, label,
 * context, message and handler as public fields that hold state between suspensions.
 */
package app.im2;

import android.content.Context;

import com.live.darling.libs.im.core.model.IMMessage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendMessageContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public Context context;

    public IMMessage message;

    public ChatNotificationManager handler;

    public final ChatNotificationManager parent;

    public SendMessageContinuation(ChatNotificationManager parent, Continuation<? super SendMessageContinuation> completion) {
        super((Continuation) completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resume the top bit of label is set and handleMessage is re-entered with this object,
        // passing null for its two middle arguments.
        return ChatNotificationManager.handleMessage(parent, null, null, this);
    }
}
