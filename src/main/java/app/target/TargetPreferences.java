/*
 * Opens a named SharedPreferences file once, at construction, in private mode. Every instance
 * works on the same file, which only this app can access.
 */
package app.target;

import android.content.Context;
import android.content.SharedPreferences;

public final class TargetPreferences {

    public final SharedPreferences preferences;

    public TargetPreferences(Context context) {
        preferences = context.getSharedPreferences(
                "com.live.darling.libs.raynet.biz.utils.TargetSp",
                Context.MODE_PRIVATE
        );
    }
}
