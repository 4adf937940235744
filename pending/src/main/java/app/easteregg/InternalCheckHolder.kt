package app.easteregg

object InternalCheckHolder {
    /**
     * The JSON names come from the annotations: isofficial, ts and sign.
     */
    data class InternalCheckData(
        @field:tn.b_2("isofficial") val isOfficial: Boolean = false,
        @field:tn.b_2("ts") val timestamp: Long = 0,
        @field:tn.b_2("sign") val sign: String? = null
    ) {
        override fun toString(): String {
            return "InternalCheck(isofficial=$isOfficial, ts=$timestamp, sign='$sign')"
        }
    }
}
