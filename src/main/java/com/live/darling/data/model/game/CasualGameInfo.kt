package com.live.darling.data.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 休闲游戏信息
 */
@Parcelize
data class CasualGameInfo(

    val type: CasualGameType,
    val image: String,

    val cornerImage: String,

    val gameName: String,
) : Parcelable
