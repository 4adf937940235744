package app.fentanex

import serialization.FieldKey

/**
 * The serialized key is file_name_list, and the list defaults to null.
 */
data class Extend(
    @FieldKey("file_name_list") var fileNameList: List<String>? = null
)
