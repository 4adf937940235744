/*
 * Wraps a throwable in a BaseFeatureService data class, so instances compare by that throwable.
 */
package app.live.room

import app.viewmodel.job.BaseFeatureService

data class UploadFileFail(val throwable: Throwable) : BaseFeatureService()
