/*
 * Turns the SDK's single-conversation result into either a mapped IMConversation for the success
 * function or an IMError for the failure function.
 */
package app.rongcloud;

import com.live.darling.libs.im.core.model.IMConversation;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import app.im.mapping.ImErrorMapper;
import app.im.mapping.ImMessageMapper;
import im.status.IMError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationCallback extends RongIMClient.ResultCallback<Conversation> {
    public final Function1<IMConversation, Unit> $onConversation;
    public final Function1<IMError, Unit> $onFailure;

    public ConversationCallback(Function1<? super IMConversation, Unit> onConversation, Function1<? super IMError, Unit> onFailure) {
        this.$onConversation = (Function1<IMConversation, Unit>) onConversation;
        this.$onFailure = (Function1<IMError, Unit>) onFailure;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        this.$onFailure.invoke(ImErrorMapper.toImError(errorCode));
    }

    @Override
    public final void onSuccess(Conversation obj) {
        Conversation conversation = obj;
        Unit unit;
        // unit serves as a flag: it stays null only when the SDK delivered no conversation, and
        // that case is then treated as a failure.
        if (conversation != null) {
            this.$onConversation.invoke(ImMessageMapper.toImConversation(conversation));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // A null conversation is reported as UNKNOWN_SDK_ERROR, so exactly one of the two
            // functions runs for each result.
            this.$onFailure.invoke(IMError.UNKNOWN_SDK_ERROR);
        }
    }
}
