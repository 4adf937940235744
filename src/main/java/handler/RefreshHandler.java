/*
 * Runs ReportManager.INSTANCE.upload() for every message whose what is 9999 and ignores all other
 * messages.
 */
package handler;

import android.os.Handler;
import android.os.Message;

public final class RefreshHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 9999) {
            ReportManager.INSTANCE.upload();
        }
    }
}
