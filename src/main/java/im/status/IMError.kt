/*
 * Immutable IM error value with a type, code and message, plus a shared fallback instance for
 * unknown SDK errors.
 */
package im.status

import com.live.darling.libs.im.core.model.IMErrorType

data class IMError(val type: IMErrorType, val code: Int, val message: String) {

    override fun toString(): String = "IMError(type=$type, code=$code, message='$message')"

    companion object {
        @JvmField
        val UNKNOWN_SDK_ERROR = IMError(
            type = IMErrorType.UNKNOWN,
            code = -1,
            message = "Unknown Sdk Error?"
        )
    }
}
