/*
 * Predicate that logs each candidate file and accepts it when specifyPathList is null or empty,
 * otherwise only when the list contains its bare name.
 */
package app.feedback.upload

import app.upload.LoggerProxy
import java.io.File

class XLogFileFilter(private val uploader: LogUploader, private val specifyPathList: List<String>?) : (File) -> Boolean {

    override fun invoke(file: File): Boolean {
        LoggerProxy.i(uploader.getTag2(), "getMeetConditionXLogPath, file:" + file.name)
        return if (!specifyPathList.isNullOrEmpty()) {
            specifyPathList.contains(file.name)
        } else {
            true
        }
    }
}
