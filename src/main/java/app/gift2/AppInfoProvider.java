/*
 * Contract through which a host supplies app identity, a state view, dialog styling, the user id,
 * a count, a channel and key lookups.
 */
package app.gift2;

import android.content.Context;

import app.gift.dialog.DialogUiConfig;

import com.live.darling.design.view.UIStateView;

import kotlin.coroutines.Continuation;

public interface AppInfoProvider {
    String getAppName();

    String getVersion();

    UIStateView createStateView(Context context);

    DialogUiConfig getConfig();

    long getUserId();

    /**
     * Follows the Kotlin suspend style: it returns either the Long or a suspension marker and
     * resumes the continuation later.
     */
    Object fetchCount(Continuation<? super Long> continuation);

    String getChannel();

    String resolveKey(String key);

    String getPackageName();
}
