package handler

import android.os.Handler
import android.os.Looper
import android.os.Message

/** ReportManager's timer thread: message 9999 (scheduleUpload) runs the upload. */
class ReportHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 9999) ReportManager.upload()
    }
}
