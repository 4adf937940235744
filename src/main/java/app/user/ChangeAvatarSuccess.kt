/*
 * Carries the new avatar URL as the state emitted when an avatar save succeeds.
 */
package app.user

import app.viewmodel.job.BaseFeatureService

data class ChangeAvatarSuccess(val avatar: String) : BaseFeatureService()
