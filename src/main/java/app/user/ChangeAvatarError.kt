package app.user

import app.viewmodel.job.BaseFeatureService

/**
 * Carries the server's error code when saving the avatar failed with a NetException.
 */
data class ChangeAvatarError(val code: Long) : BaseFeatureService()
