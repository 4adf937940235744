// Stand-in for the Spay pay SDK's uid callback (the SDK is not served): the SDK asks it for the
// signed-in user's id.
package app.spay

interface IUidProvider {
    fun getUid(): String
}
