/*
 * Wraps the owner repository's user-cache evictAll call as a () -> Unit callback.
 */
package app.chat

internal class CancelLambda(private val owner: UserInfoRepository) : () -> Unit {
    override fun invoke() {
        owner.userCache.evictAll()
    }
}
