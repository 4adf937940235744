package result

import app.connection.BackupInfo
import com.live.darling.libs.scommon.RspNotifyControl

/**
 * The outcome of putting one request on the long link (ConnectionManager.upload): sent or not,
 * the net code of a failure (100010: no connection), the control the link refused it with, and
 * the backup domain of the link.
 */
class RequestResult(
    val isSuccess: Boolean,
    val netCode: Int = 0,
    val control: RspNotifyControl? = null,
    val backupDomainInfo: BackupInfo? = null,
)
