/*
 * Logs whether a feedback log upload succeeded, treating status code 0 as success and any other
 * code as failure.
 */
package app.startup

import app.logging.AppLogger
import app.report.DetectIssueStatus

/**
 * 反馈日志上传结果日志记录器。
 */
object FeedbackUploadResultLogger : (DetectIssueStatus) -> Unit {
    override fun invoke(status: DetectIssueStatus) {
        if (status.code == 0) {
            AppLogger.log("LogManager", "uploadFeedbackLog success")
        } else {
            AppLogger.error("LogManager", "uploadFeedbackLog fail")
        }
    }
}
