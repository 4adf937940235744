/*
 * Delivers locally stored message history to the caller. Each SDK Message is mapped to an
 * IMMessage, and an error code is mapped to an IMError for the failure function. The owning
 * message manager supplies the logger tag.
 */
package app.rongcloud;

import com.live.darling.libs.im.core.model.IMMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import app.im.mapping.ImErrorMapper;
import app.im.mapping.ImMessageMapper;
import im.status.IMError;
import app.logging.Logger2;

public final class LocalHistoryCallback extends RongIMClient.ResultCallback {
    public final Function1<IMError, Unit> $onFailure;
    public final Function1<List<IMMessage>, Unit> $onMessages;
    public final RongCloudMessageImpl this$0;

    public LocalHistoryCallback(RongCloudMessageImpl rongCloudMessageImpl, Function1<? super List<IMMessage>, Unit> onMessages, Function1<? super IMError, Unit> onFailure) {
        this.this$0 = rongCloudMessageImpl;
        this.$onMessages = (Function1<List<IMMessage>, Unit>) (Function1) onMessages;
        this.$onFailure = (Function1<IMError, Unit>) onFailure;
    }

    @Override
    public final void onError(RongIMClient.ErrorCode errorCode) {
        this.$onFailure.invoke(ImErrorMapper.toImError(errorCode));
    }

    @Override
    public final void onSuccess(Object result) {
        // The result arrives untyped, so anything other than a List or null throws
        // ClassCastException here.
        List list = (List) result;
        Object obj;
        Logger2 logger = RongCloudMessageImpl.getLogger();
        String str = this.this$0.tag;
        logger.i(str, "getLocalHistoryMessages: size = " + (list != null ? Integer.valueOf(list.size()) : null));
        Function1 function1 = this.$onMessages;
        // Messages keep their SDK order, and the new list is presized to the incoming list's size.
        if (list != null) {
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Message message : (Iterable<Message>) list) {
                arrayList.add(ImMessageMapper.toImMessage(message, null));
            }
            obj = arrayList;
        } else {
            // With no list the caller still gets a success call, with an empty list, and the
            // failure function is not called.
            obj = EmptyList.INSTANCE;
        }
        function1.invoke(obj);
    }
}
