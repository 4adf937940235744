package app.live.room

import app.viewmodel.job.BaseFeatureService

/**
 * A failed room request's net code, for the screen to act on (RoomCreateFragment opens the
 * nobility page for 40005).
 */
class ToastEventBuild(val resId: Long) : BaseFeatureService()
