/*
 * Returns the current process name, worked out from AppRuntime.context, on each call.
 */
package servicelocator

import app.upload.ProcessInfo
import app.runtime.AppRuntime

object ReportInfoHashSupplier : () -> Any? {
    override fun invoke(): Any? {
        return ProcessInfo.processName(AppRuntime.context)
    }
}
