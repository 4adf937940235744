/*
 * Starts the chat room screen. It builds a default intent for ChatRoomActivity when none is given,
 * copies the bundle's extras into the intent, and hands any launch exception to an optional
 * callback instead of rethrowing it.
 */
package com.dalrarel.feature.live.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class ChatRoomStarter {
    public static final void startChatRoom(Context context, Bundle bundle, Intent intent, Function1<? super Exception, ?> function1) {
        // A caller-supplied intent is used as it is, so that intent decides the target; only a
        // null intent falls back to ChatRoomActivity.
        if (intent == null) {
            intent = new Intent(context, ChatRoomActivity.class);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed when starting from a non-Activity context
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            Log.e("ChatRoomActivityExt", "start error: " + exception.getMessage());
            exception.printStackTrace();
            if (function1 != null) {
                function1.invoke(exception);
            }
        }
    }
}
