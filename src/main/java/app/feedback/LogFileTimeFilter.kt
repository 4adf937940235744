/*
 * Accepts a file whose last-modified time lies inside a millisecond window and whose name is in
 * the list, where a null or empty list matches any name; each check is logged.
 */
package app.feedback

import app.upload.LoggerProxy
import java.io.File
import java.util.LinkedHashSet

class LogFileTimeFilter(
    private val owner: LogRetrieveTask,
    private val logSet: LinkedHashSet<File>,
    private val fileNames: List<String>?,
    private val startTime: Long,
    private val endTime: Long
) :
    (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        val lastModified = file.lastModified()
        val fileName = file.name
        val result = if (!fileNames.isNullOrEmpty()) (fileNames.contains(fileName)) else true
        LoggerProxy.i(
            owner.tag2,
            "getMeetConditionPath filterLogPathList, file:${fileName} lastModified:$lastModified, task startTime:$startTime, endTime:$endTime"
        )
        // Both bounds are inclusive: with startTime 1000 and endTime 2000, files stamped exactly
        // 1000 or 2000 both pass.
        return startTime <= lastModified && endTime >= lastModified && result
    }
}
