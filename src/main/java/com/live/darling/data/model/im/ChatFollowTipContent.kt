/*
 * Chat tip about following, holding text and a Scene. It parcels the text and then the scene's
 * name, and it rebuilds the scene with Scene.valueOf.
 */
package com.live.darling.data.model.im

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.ComposeUiUniqueKey

data class ChatFollowTipContent(
    val content: String,
    val scene: Scene
) : ChatMessageContent, NonActiveTransmissionMsg {

    /**
     * Excluded from equals and the parcel, so an instance rebuilt from a parcel gets a new key.
     */
    val key: Long by lazy { ComposeUiUniqueKey.INSTANCE.get() }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(scene.name)
    }

    /**
     * Each constant is stored by name, so renaming one makes valueOf throw for parcels written
     * under the old name.
     */
    enum class Scene {
        None, BeFollowed, FollowPrompt
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatFollowTipContent> {
            override fun createFromParcel(parcel: Parcel): ChatFollowTipContent {
                return ChatFollowTipContent(
                    parcel.readString()!!,
                    Scene.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ChatFollowTipContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
