/*
 * Pairs an IM target id and token with the source it was obtained from.
 */
package com.live.darling.data.model.user

data class IMToken(val targetId: String, val token: String, val from: GetFrom) {
    enum class GetFrom(val alias: String) {
        Local("Local"),
        Network("Network"),
    }

    /**
     * True only when both strings contain at least one non-whitespace character.
     */
    fun available(): Boolean {
        return !targetId.isBlank() && !token.isBlank()
    }
}
