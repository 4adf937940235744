// Stand-in for the outside file log library (its file and encrypted writers; not served): the log
// folder and file are made where AppLogger.setup names them; the app's lines go to android.util.Log
// (Logger2.AndroidLogger), nothing is written encrypted.
package logwriter

import java.io.File

object LogFileStandIn : LogFileWriter, LogWriter {
    var file: File? = null

    override fun initialize(maxItems: Int, name: String, path: String, maxSizeBytes: Long) {
        file = File(name, path).apply { parentFile?.mkdirs(); createNewFile() }
    }

    override fun start() {}
}
