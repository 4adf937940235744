/*
 * Room sub-category with localized names, an icon and a display style; @Parcelize generates its
 * Parcel code.
 */
package com.live.darling.data.model.mainpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubRoomCategory(
    val id: String = "",
    val name: String = "",
    val i18nNames: Map<String, String> = emptyMap(),
    val icon: String = "",
    val style: RoomCategoryStyle = RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT
) : Parcelable
