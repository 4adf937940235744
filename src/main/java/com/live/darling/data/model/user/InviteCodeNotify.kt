/*
 * Parcelable holder of an invite code, a coin count and a worth string.
 */
package com.live.darling.data.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InviteCodeNotify(
    val code: String,
    val coin: Long,
    val worth: String
) : Parcelable
