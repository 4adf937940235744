/*
 * Immutable value pairing an IM connection status type with a code and message.
 */
package im.status

import com.live.darling.libs.im.core.model.IMConnectStatusType

data class IMConnectionStatus(val type: IMConnectStatusType, val code: Int, val message: String)
