package app.discover

import com.live.darling.data.model.nearby.NearUser

/**
 * Calculate the user ID of this user
 */
class NearUserIdProvider(val user: NearUser): () -> String {
    /**
     * Without a uid, this gives the text "null", not a null value.
     */
    override fun invoke(): String = user.userInfo?.uid?.toString() ?: "null"
}
