/*
 * Posts true on the swipe liked event, logs a "heart" click and dismisses the profile.
 */
package app.home

import events.ProfileEvents

internal class LikeAction(private val profile: UserProfileFragment) : Function0<Unit> {
    override fun invoke() {
        ProfileEvents.Swipe.liked.post(true)
        profile.reportButtonClick("heart")
        profile.dismiss()
    }
}
