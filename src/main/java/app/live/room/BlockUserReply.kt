package app.live.room

import app.viewmodel.job.BaseFeatureService

/**
 * A user was kicked out of the room ([uid]): RtcAudioViewModel's answer to KickedState, which the
 * user card shows as done.
 */
class BlockUserReply(val uid: Long) : BaseFeatureService()
