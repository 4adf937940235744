package servicelocator

import app.device.ProcessUtils
import app.runtime.AppRuntime

/**
 * Looks up the current process name again on each invocation and caches nothing.
 */
object ReportInfoHashSupplier : () -> Any? {
    override fun invoke(): Any? {
        return ProcessUtils.getProcessName(AppRuntime.getContext())
    }
}
