/*
 * Logs the outcome of a gaze issue post: code 0 logs success, and any other code logs an error
 * with the status.
 */
package app.startup

import app.logging.AppLogger
import app.report.DetectIssueStatus

/**
 * 视线问题上报结果日志记录器。
 */
object GazeIssueResultLogger : (DetectIssueStatus) -> Unit {
    override fun invoke(status: DetectIssueStatus) {
        if (status.code == 0) {
            AppLogger.log("LogManager", "postGazeIssue success")
        } else {
            AppLogger.error("LogManager", "postGazeIssue fail $status")
        }
    }
}
