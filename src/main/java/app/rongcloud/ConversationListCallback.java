/*
 * Maps a page of SDK conversations into IMConversation objects for the caller, or maps an SDK
 * error into an IMError for the failure function. Both outcomes are logged under the RongIM tag.
 */
package app.rongcloud;

import com.live.darling.libs.im.core.model.IMConversation;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import app.im.mapping.ImErrorMapper;
import app.im.mapping.ImMessageMapper;
import im.status.IMError;
import app.logging.AppLogger;

public final class ConversationListCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    public final Function1<List<IMConversation>, Unit> $onConversations;
    public final Function1<IMError, Unit> $onFailure;

    public ConversationListCallback(Function1<? super List<IMConversation>, Unit> onConversations, Function1<? super IMError, Unit> onFailure) {
        this.$onConversations = (Function1<List<IMConversation>, Unit>) (Function1) onConversations;
        this.$onFailure = (Function1<IMError, Unit>) onFailure;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        AppLogger.instance.log("RongIM", "getConversationListByPage onError " + errorCode);
        this.$onFailure.invoke(ImErrorMapper.toImError(errorCode));
    }

    @Override
    public final void onSuccess(List<Conversation> result) {
        List list = (List) result;
        Object obj;
        // The log shows the size, or null when the SDK returned no list.
        AppLogger.instance.log("RongIM", "getConversationListByPage result -> " + (list != null ? Integer.valueOf(list.size()) : null));
        Function1 function1 = this.$onConversations;
        if (list != null) {
            // For a List the capacity is its size, so three conversations give a list presized to
            // 3 that holds their mapped forms in the same order.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Conversation conversation : (Iterable<Conversation>) list) {
                arrayList.add(ImMessageMapper.toImConversation(conversation));
            }
            obj = arrayList;
        } else {
            // A null list counts as a success with no conversations, unlike the
            // single-conversation callback, which treats null as a failure.
            obj = EmptyList.INSTANCE;
        }
        function1.invoke(obj);
    }
}
