package com.live.darling.data.model.user

import android.os.Parcelable
import com.live.darling.data.model.ColorValue
import com.live.darling.data.model.common.AnimationResource
import kotlinx.parcelize.Parcelize

/**
 * A chat or room message bubble of a user's privilege: its nine-patch background, text colour and
 * the four corner decorations.
 */
@Parcelize
data class MessageBubble(
    val ninePatchUrl: String?,
    val textColor: ColorValue?,
    val topLeft: AnimationResource?,
    val topRight: AnimationResource?,
    val bottomLeft: AnimationResource?,
    val bottomRight: AnimationResource?,
) : Parcelable {
    companion object {
        // Java (UserMappingKt) builds it here: a constructor taking a value class is hidden from Java.
        @JvmStatic
        @JvmName("create")
        fun create(
            ninePatchUrl: String?,
            textColor: ColorValue?,
            topLeft: AnimationResource?,
            topRight: AnimationResource?,
            bottomLeft: AnimationResource?,
            bottomRight: AnimationResource?,
        ): MessageBubble = MessageBubble(ninePatchUrl, textColor, topLeft, topRight, bottomLeft, bottomRight)
    }
}
