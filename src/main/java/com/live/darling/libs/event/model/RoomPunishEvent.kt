/*
 * Carries a room punishment (ban type, user, room, reason, duration, start time, ban name and
 * description) as an Android Parcelable. writeToParcel and CREATOR share one field order, which
 * the parcel relies on because it stores no names. equals and hashCode cover all eight fields.
 */
package com.live.darling.libs.event.model

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.room.BanOptType

class RoomPunishEvent(
  val banType: BanOptType,
  val uid: Long,
  val roomId: Long,
  val reason: String,
  val duration: Long,
  val beginTs:Long,
  val banName:String,
  val punishDesc:String,
) : Parcelable {
  /**
   * Builds an empty event with ACCOUNT_BAN_OPT_NONE, zero ids and times, and empty strings.
   */
  constructor():this(BanOptType.ACCOUNT_BAN_OPT_NONE,0,0,"", 0,0,"", "")

  override fun toString(): String {
    return "RoomPunishEvent(banType=$banType, uid=$uid, roomId=$roomId, reason=$reason, duration=$duration, beginTs=$beginTs, banName=$banName, punishDesc=$punishDesc)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun hashCode(): Int {
    var result = banType.hashCode()
    result = 31 * result + uid.hashCode()
    result = 31 * result + roomId.hashCode()
    result = 31 * result + reason.hashCode()
    result = 31 * result + duration.hashCode()
    result = 31 * result + beginTs.hashCode()
    result = 31 * result + banName.hashCode()
    result = 31 * result + punishDesc.hashCode()
    return result
  }

  /**
   * If two long writes swap places here, such as uid and roomId, their values are swapped on read
   * without any error, because both are longs.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The ban type is written by constant name and rebuilt with BanOptType.valueOf, which throws
    // on an unknown name.
    dest.writeString(banType.name)
    dest.writeLong(uid)
    dest.writeLong(roomId)
    dest.writeString(reason)
    dest.writeLong(duration)
    dest.writeLong(beginTs)
    dest.writeString(banName)
    dest.writeString(punishDesc)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is RoomPunishEvent) return false

    if (banType != other.banType) return false
    if (uid != other.uid) return false
    if (roomId != other.roomId) return false
    if (reason != other.reason) return false
    if (duration != other.duration) return false
    if (beginTs != other.beginTs) return false
    if (banName != other.banName) return false
    if (punishDesc != other.punishDesc) return false

    return true
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RoomPunishEvent> = object : Parcelable.Creator<RoomPunishEvent> {
      // Reads follow the write order exactly: type name, uid, roomId, reason, duration, beginTs,
      // banName, punishDesc. Each readString()!! holds because the string fields are non-null when
      // written.
      override fun createFromParcel(source: Parcel): RoomPunishEvent = RoomPunishEvent(BanOptType.valueOf(source.readString()!!), source.readLong(), source.readLong(), source.readString()!!, source.readLong(),source.readLong(),source.readString()!!,source.readString()!!)
      override fun newArray(size: Int): Array<RoomPunishEvent?> = arrayOfNulls(size)
    }
  }
}
