/*
 * Opens the become-anchor screen, or the caller's own Intent when one is given, and copies the
 * options bundle into its extras. A failed start is logged and handed to the callback instead of
 * being thrown.
 */
package com.dalrarel.live.app.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class BecomeAnchorStarter {
    public static final void startBecomeAnchor(
            Context context,
            Bundle options,
            Intent intent,
            kotlin.jvm.functions.Function1 callback) {
        Intent intent2 = intent != null ? intent : new Intent(context, BecomeAnchorActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context
        // starts an activity.
        if (!(context instanceof Activity)) {
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The flag above and these extras change the caller's Intent object itself when one was
        // passed in.
        intent2.putExtras(options);

        try {
            context.startActivity(intent2);
        } catch (Exception e) {
            Log.e("BecomeAnchorActivityExt", "start error: " + e.getMessage());
            e.printStackTrace();
            if (callback != null) {
                callback.invoke(e);
            }
        }
    }

}
