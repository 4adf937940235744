/*
 * Gson-mapped shape of the check reply: an official flag, a timestamp and a signature, each with a
 * constructor default.
 */
package app.easteregg

object InternalCheckHolder {
    data class InternalCheckData(
        @field:com.google.gson.annotations.SerializedName("isofficial") val isOfficial: Boolean = false,
        @field:com.google.gson.annotations.SerializedName("ts") val timestamp: Long = 0,
        @field:com.google.gson.annotations.SerializedName("sign") val sign: String? = null
    ) {
        override fun toString(): String {
            return "InternalCheck(isofficial=$isOfficial, ts=$timestamp, sign='$sign')"
        }
    }
}
