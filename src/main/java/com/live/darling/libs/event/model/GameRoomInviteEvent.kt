/*
 * Carries a game room invitation (room, inviting user, game, display duration, online count and
 * scene) across Android Parcel boundaries. writeToParcel and CREATOR must keep the same field
 * order, because the parcel stores values without field names. equals and hashCode use the same
 * six fields, so equal events get equal hashes.
 */
package com.live.darling.libs.event.model

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.game.CasualGameInfo
import com.live.darling.data.model.game.GameInviteScene
import com.live.darling.data.model.user.BizUserInfo

class GameRoomInviteEvent(val roomId: Long,
                          val bizUserInfo: BizUserInfo?,
                          val gameInfo: CasualGameInfo?,
                          val showDuration: Long,
                          val onlineNum: Int,
                          val scene: GameInviteScene) : Parcelable {

  override fun toString(): String {
    return "GameRoomInviteEvent(roomId=$roomId, bizUserInfo=$bizUserInfo, gameInfo=$gameInfo, showDuration=$showDuration, onlineNum=$onlineNum, scene=$scene)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun hashCode(): Int {
    var result = roomId.hashCode()
    // A null user or game adds 0 to the hash.
    result = 31 * result + (bizUserInfo?.hashCode() ?: 0)
    result = 31 * result + (gameInfo?.hashCode() ?: 0)
    result = 31 * result + showDuration.hashCode()
    result = 31 * result + onlineNum
    result = 31 * result + scene.hashCode()
    return result
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(roomId)
    // Both nullable objects go through writeParcelable, which records a null so that
    // readParcelable returns null again.
    dest.writeParcelable(bizUserInfo, flags)
    dest.writeParcelable(gameInfo, flags)
    dest.writeLong(showDuration)
    dest.writeInt(onlineNum)
    // The scene is stored by constant name, and reading rebuilds it with GameInviteScene.valueOf,
    // which throws if the name is unknown.
    dest.writeString(scene.name)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GameRoomInviteEvent) return false

    if (roomId != other.roomId) return false
    if (bizUserInfo != other.bizUserInfo) return false
    if (gameInfo != other.gameInfo) return false
    if (showDuration != other.showDuration) return false
    if (onlineNum != other.onlineNum) return false
    if (scene != other.scene) return false

    return true
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GameRoomInviteEvent> = object : Parcelable.Creator<GameRoomInviteEvent> {
      // Reads run in write order: long, two parcelables, long, int, then the scene name.
      // readString()!! throws if the name is absent.
      override fun createFromParcel(source: Parcel): GameRoomInviteEvent = GameRoomInviteEvent(source.readLong(), source.readParcelable(GameRoomInviteEvent::class.java.classLoader), source.readParcelable(GameRoomInviteEvent::class.java.classLoader), source.readLong(), source.readInt(), GameInviteScene.valueOf(source.readString()!!))
      override fun newArray(size: Int): Array<GameRoomInviteEvent?> = arrayOfNulls(size)
    }
  }
}
