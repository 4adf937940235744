package response

import app.connection.BackupInfo
import app.connection.ConnectionRecord
import com.live.darling.libs.raynet.base.publish.ContentType

/**
 * One HTTP answer of the gateway as ConnectionManager.sendAndAwait gives it back: http code and
 * message, the X-Rspcontrol-Bin text (content), the body and its type, the call's metrics and
 * the backup domain it used.
 */
class ResponseResult(
    val netCode: Int,
    val netMessage: String?,
    val content: ByteArray? = null,
    val body: ByteArray? = null,
    val contentType: ContentType = ContentType.JSON,
    val metrics: ConnectionRecord? = null,
    val backupInfo: BackupInfo? = null,
)
