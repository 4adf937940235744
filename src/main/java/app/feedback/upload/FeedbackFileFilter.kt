/*
 * Predicate that logs each file it checks and accepts it only when its bare name is in
 * specifyPathList, or accepts every file when that list is null or empty.
 */
package app.feedback.upload

import app.upload.LoggerProxy
import java.io.File

class FeedbackFileFilter(private val uploader: LogUploader, private val logPathSet: Set<File>, private val specifyPathList: List<String>?) : (File) -> Boolean {

    override fun invoke(file: File): Boolean {
        LoggerProxy.i(uploader.getTag2(), "getMeetConditionPath logPathList, file:" + file.name)
        return if (!specifyPathList.isNullOrEmpty()) {
            specifyPathList.contains(file.name)
        } else {
            true
        }
    }
}
