package app.user

import app.viewmodel.job.BaseFeatureService

/** UserProfileViewModel's count state: 0 once a user is unfollowed, the followed-room count after a load. */
class FollowingCountState(@JvmField val count: Long) : BaseFeatureService()
