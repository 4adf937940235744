/*
 * Zips the given log files and uploads the archive, returning a server-side path, or an empty
 * string on failure. uploadLog first fetches an upload URL for a random zip name. It then zips on
 * the IO dispatcher and tries the upload three times, waiting five seconds after each failure.
 */
package app.upload

import android.app.Application
import app.cache.AppConfig
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object UploadLogUtil {
    private val TAG = AppConfig.logTag("UploadLogUtil")

    /**
     * 上传日志
     *
     * @param appKey 当前APP注册自己的APPKey
     * @param filePaths 要上报的文件文件路径地址集合
     * @param serviceHost 上传文件服务host
     * @param uploadPath 上传文件路径
     * @param feedbackPath 反馈服务路径
     * @return 上传成功后的文件访问的url
     */
    suspend fun uploadLog(
        application: Application,
        appKey: String,
        filePaths: ArrayList<String>,
        serviceHost: String,
        uploadPath: String,
        feedbackPath: String
    ): String {
        // The same random name keys the URL fetch, names the local zip and ends the returned path.
        val uuid = UUID.randomUUID().toString() + ".zip"
        val url   = UploadUrlFetcher.fetchUploadUrl(appKey, uuid, serviceHost, uploadPath, feedbackPath);
        if (url.isEmpty()) {
            //获取地址失败
            return ""
        }

        val outPutFile = File(application.getExternalFilesDir(null).toString() + File.separator, uuid).absolutePath
        return withContext(Dispatchers.IO) {
            //压缩日志文件，不存在的文件跳过
            val isSuc = suspendCancellableCoroutine<Boolean> { cont ->
                val zipOut = ZipOutputStream(FileOutputStream(outPutFile))
                try {
                    for (path in filePaths) {
                        val file = File(path)
                        if (file.exists()) {
                            // Passes the parent directory with a trailing separator plus the bare
                            // name. A file without a parent gets only the separator.
                            FileUtils.addToZip((file.parent ?: "") + File.separator, file.name, zipOut)
                            continue
                        }
                        LoggerProxy.w(FileUtils.TAG, "zipFolder, file is no exit, file:" + file.path)
                    }
                    cont.resume(true)
                } catch (e: Exception) {
                    LoggerProxy.e(FileUtils.TAG, "zipFolder, e:" + e.message, e)
                    cont.resume(false)
                } finally {
                    // Runs on both success and failure, so the file is closed before the failure
                    // branch deletes it.
                    zipOut.finish()
                    zipOut.close()
                }
            }

            val uploadFile = File(outPutFile)
            if (!isSuc) {
                uploadFile.delete()
                LoggerProxy.w(TAG, "zip log fail")
                return@withContext ""
            }
            LoggerProxy.i(TAG, "zip log Success file size = " + uploadFile.length())

            var flag = false
            // Indices 0 to 2 give three attempts, and flag keeps the last attempt's result.
            for (i in 0..2) {
                flag = withContext(Dispatchers.IO) {
                    //上传文件
                    FileUpload.uploadFile(
                        file = uploadFile,
                        appCode = feedbackPath,
                        appName = uploadPath,
                        serverHost = serviceHost,
                        uploadUrl = url
                    )
                }
                if (flag) {
                    break;
                }
                //失败的话，等待5S重试,一共3次
                delay(5000)
            }
            // The zip is removed whether or not any attempt succeeded.
            uploadFile.delete()
            // On success the result is a fixed prefix plus the zip name, not the fetched url.
            if (flag == false) return@withContext ""
            "tmp/recycle/1m/client/upload/apm/feedback/$uuid"
        }
    }
}
