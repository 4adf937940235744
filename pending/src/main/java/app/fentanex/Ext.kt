package app.fentanex

import serialization.FieldKey

/**
 * Serialized keys are snake_case via FieldKey, and both lists default to null.
 */
data class Ext(
    @FieldKey("log_paths") val logPaths: List<String>? = null,
    @FieldKey("log_file_names") val logFileNames: List<String>? = null
)
