/*
 * Returns AppRuntime.context as an untyped value on each call.
 */
package servicelocator

import app.runtime.AppRuntime

object ReportInfoSupplier : () -> Any? {
    override fun invoke(): Any? {
        return AppRuntime.context
    }
}
