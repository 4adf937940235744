/*
 * Immutable bundle of the context and message for one toast.
 */
package app.toast;

import android.content.Context;

public final class ToastParams {

    public final Context context;
    public final int duration;

    public final String message;

    public ToastParams(Context context, String str) {
        this.context = context;
        this.message = str;
        // 0 equals Toast.LENGTH_SHORT, and the constructor offers no way to choose another length.
        this.duration = 0;
    }
}
