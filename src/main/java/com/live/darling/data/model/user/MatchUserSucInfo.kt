/*
 * Parcelable pairing of a BizUserInfo with a list of quick-send strings.
 */
package com.live.darling.data.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchUserSucInfo(val userInfo: BizUserInfo, val quickSend: List<String>) : Parcelable
