/*
 * Gson maps log_paths and log_file_names onto two nullable lists defaulting to null; toString
 * prints them under Ext.
 */
package app.feedback.upload

import com.google.gson.annotations.SerializedName

data class LogPathConfig(
    @SerializedName("log_paths") val logPaths: List<String>? = null,
    @SerializedName("log_file_names") val logFileNames: List<String>? = null
) {
    override fun toString(): String = "Ext(logPaths=$logPaths, logFileNames=$logFileNames)"
}
