/*
 * Accepts a file when the name list is null or empty or contains its exact name, and logs each
 * file it checks; used as the name-only filter when logs are collected.
 */
package app.feedback

import app.upload.LoggerProxy
import java.io.File
import java.util.LinkedHashSet

class LogFileNameFilter(private val owner: LogRetrieveTask, private val logSet: LinkedHashSet<File>, private val fileNames: List<String>?) : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        val fileName = file.name
        val result = if (!fileNames.isNullOrEmpty()) fileNames.contains(fileName) else true
        LoggerProxy.i(owner.tag2, "getMeetConditionPath logPathList, file:$fileName")
        return result
    }
}
