/*
 * Launches an UploadResultReporter built from the received status as a main-scope coroutine body,
 * casting it to a suspend block.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.report.DetectIssueStatus

/**
 * 收到状态后在 MainScope 中启动处理协程。
 */
object ChatLaunchHandler : (DetectIssueStatus) -> Unit {
    override fun invoke(status: DetectIssueStatus) {
        @Suppress("UNCHECKED_CAST")
        MainScope().launch(block = UploadResultReporter(status, null) as suspend CoroutineScope.() -> Unit)
    }
}
