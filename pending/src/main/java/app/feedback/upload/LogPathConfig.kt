package app.feedback.upload

import serialization.FieldKey

data class LogPathConfig(
    @FieldKey("log_paths") val logPaths: List<String>? = null,
    @FieldKey("log_file_names") val logFileNames: List<String>? = null
) {
    /**
     * Output is labelled Ext, not the class name; absent lists print as null.
     */
    override fun toString(): String = "Ext(logPaths=$logPaths, logFileNames=$logFileNames)"
}
