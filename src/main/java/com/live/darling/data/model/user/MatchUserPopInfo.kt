/*
 * Parcelable pairing of a BizUserInfo with an integer duration, via @Parcelize.
 */
package com.live.darling.data.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchUserPopInfo(val userInfo: BizUserInfo, val duration: Int) : Parcelable
