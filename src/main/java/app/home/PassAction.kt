/*
 * Posts false on the swipe liked event, logs a "pass" click and dismisses the profile.
 */
package app.home

import events.ProfileEvents

internal class PassAction(private val profile: UserProfileFragment) : Function0<Unit> {
    override fun invoke() {
        ProfileEvents.Swipe.liked.post(false)
        profile.reportButtonClick("pass")
        profile.dismiss()
    }
}
