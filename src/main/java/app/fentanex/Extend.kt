/*
 * Gson model whose optional fileNameList serializes under the file_name_list key.
 */
package app.fentanex

import com.google.gson.annotations.SerializedName

data class Extend(
    @SerializedName("file_name_list") var fileNameList: List<String>? = null
)
