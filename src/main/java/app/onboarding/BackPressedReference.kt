/*
 * Returns a lambda that calls the activity's onBackPressed when invoked.
 */
package app.onboarding

import com.live.darling.login.info2.UserInfoRegisterActivity

fun backPressedReference(activity: UserInfoRegisterActivity) = { activity.onBackPressed() }
