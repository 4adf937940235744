/*
 * Represents a failed network call with its transport code and message, a business code and
 * message, a toast map and raw extra bytes. The exception message is bizMessage when it is
 * non-null, else netMessage. Equality, hashing and printing treat extraData by its contents.
 */
package com.live.darling.libs.wire.publish

class NetException(
    val netCode: Int,
    val netMessage: String?,
    val code: Long,
    val bizMessage: String?,
    val toast: Map<String, String?>?,
    private val extraData: ByteArray?
) : Exception(bizMessage ?: netMessage) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires exactly the same runtime class, so a subclass instance never equals a
        // NetException, even with equal fields.
        if (other == null || NetException::class.java != other.javaClass) {
            return false
        }
        other as NetException
        if (netCode != other.netCode) {
            return false
        }
        if (netMessage != other.netMessage) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (bizMessage != other.bizMessage) {
            return false
        }
        if (toast != other.toast) {
            return false
        }
        // Arrays compare by identity under ==, so extraData is checked with contentEquals. Two
        // null arrays count as equal; one null and one non-null do not.
        if (extraData != null) {
            if (other.extraData == null) {
                return false
            }
            if (!extraData.contentEquals(other.extraData)) {
                return false
            }
        } else if (other.extraData != null) {
            return false
        }
        return true
    }

    /**
     * Folds the fields into the result with multiplier 31, in the same order as equals. A null
     * field adds 0, and extraData is hashed by content, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = netCode
        result = 31 * result + (netMessage?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        result = 31 * result + (bizMessage?.hashCode() ?: 0)
        result = 31 * result + (toast?.hashCode() ?: 0)
        result = 31 * result + (extraData?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("NetException(netCode=").append(netCode).append(", netMessage=")
            .append(netMessage).append(", code=").append(code).append(", bizMessage=").append(bizMessage)
            .append(", toast=").append(toast).append(", extraData=")
        return builder.append(extraData?.contentToString()).append(')').toString()
    }
}
