package app.fentanex

import com.google.gson.annotations.SerializedName

/**
 * Serialized keys are snake_case via SerializedName, and both lists default to null.
 */
data class Ext(
    @SerializedName("log_paths") val logPaths: List<String>? = null,
    @SerializedName("log_file_names") val logFileNames: List<String>? = null
)
