package app.device

import java.io.File
import java.io.FileFilter

/** Accepts the per-core entries of /sys/devices/system/cpu ("cpu0", "cpu1", …). */
class CpuDirFilter : FileFilter {
    override fun accept(file: File): Boolean = file.name.matches(Regex("cpu[0-9]+"))
}
