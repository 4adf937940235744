/*
 * Holds a user's profile on top of a CoreUserInfo, adds role checks and album helpers, and copies
 * the whole profile across an Android Parcel by hand. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order, so the two must
 * always change together. Enums travel as their name strings, and booleans travel as ints. The
 * nullable lists and privilege are each written as a 0/1 presence int, followed by their data when
 * present.
 */
package com.live.darling.data.model.user

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.live.darling.data.model.relation.LookingItem
import com.google.gson.annotations.SerializedName

/**
 * In Gson mapping, privilege is marked transient, so Gson neither reads it from JSON nor writes it
 * out, but it still goes through the Parcel.
 */
data class BizUserInfo(
    val core: CoreUserInfo = CoreUserInfo(),
    val sexualOrientation: SexualOrientation = SexualOrientation.SEXUAL_ORIENTATION_NONE,
    val age: Int = 0,
    val identity: UserIdentity = UserIdentity.UTYPE_NONE,
    val verificationStatus: VerificationStatus = VerificationStatus.VERIFICATION_STATUS_NONE,
    val introduceVideoUrl: String? = null,
    val album: List<PhotoUrl>? = null,
    val introduce: String? = null,
    val introduceVideoVerifyStatus: VerificationStatus = VerificationStatus.VERIFICATION_STATUS_NONE,
    val latestVideoUrl: String? = null,
    val lanCode: String? = null,
    val videoFirstFrameUrl: String? = null,
    /** 官方身份 */
    val officialIdentity: OfficialIdentity = OfficialIdentity.NONE,
    /** 就是目前交友目的 */
    val lookingItems: List<LookingItem>? = null,
    val realUid: Long = 0,

    @SerializedName("nobility_level_0")
    val nobilityLevel: Int = 0,
    @Transient
    val privilege: UserPrivilege? = null,
    //是否已设置头像
    val haveAvatar: Boolean = false,
    val isChatAgency: Boolean = false,//是否代聊
) : Parcelable {

    val isAnchor get() = identity == UserIdentity.UTYPE_ANCHOR

    val isAudience get() = identity == UserIdentity.UTYPE_NORMAL

    val isOfficialAccount get() = officialIdentity == OfficialIdentity.OFFICIAL_ACCOUNT

    /**
     * Any level above zero counts, so the default of 0 means no privilege.
     */
    val isPrivilege get() = nobilityLevel > 0

    /**
     * These delegates read and write straight through to core, so assigning avatar, gender or
     * nickname here changes the shared CoreUserInfo object itself.
     */
    var avatar by core::avatar
    var gender by core::gender
    val birthday get() = core.birthday
    val country get() = core.country
    var nickname by core::nickname
    val showUid get() = core.showUid
    val uid get() = core.uid


    fun albumFirstImage() : String? {
        // Skips entries whose type is not a picture and returns null when album is null or holds
        // no picture.
        return album?.firstOrNull { it.ptype == PhotoType.PhotoType_PIC }?.url

    }

    fun albumPhotoOnly() =
        album?.filter { it.ptype == PhotoType.PhotoType_PIC }

    fun findFirstLookingItem(): LookingItem? {
        // Returns null both when lookingItems is null and when it is empty.
        return lookingItems?.firstOrNull()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            core.writeToParcel(this, flags)
            // The name is written here, and the reader turns it back with valueOf, which throws if
            // the name is not a constant of that enum.
            writeString(sexualOrientation.name)
            writeInt(age)
            writeString(identity.name)
            writeString(verificationStatus.name)
            writeString(introduceVideoUrl)
            // Writes 0 for null, or 1 then the size then each photo, so the reader can tell null
            // from an empty list.
            if (album == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(album.size)
                album.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(introduce)
            writeString(introduceVideoVerifyStatus.name)
            writeString(latestVideoUrl)
            writeString(lanCode)
            writeString(videoFirstFrameUrl)
            writeString(officialIdentity.name)
            if (lookingItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lookingItems.size)
                lookingItems.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeLong(realUid)
            writeInt(nobilityLevel)
            // Writes 0 for null, or 1 followed by the privilege's own parcel data.
            if (privilege == null) {
                writeInt(0)
            } else {
                writeInt(1)
                privilege.writeToParcel(this, flags)
            }
            // Writes 1 for true and 0 for false, and the reader treats any nonzero value as true.
            writeInt(if (haveAvatar) 1 else 0)
            writeInt(if (isChatAgency) 1 else 0)//是否代聊
        }
    }

    class Creator : Parcelable.Creator<BizUserInfo> {

        override fun createFromParcel(source: Parcel): BizUserInfo {
            return with(source) {
                // Arguments are positional, so each read must sit at the constructor slot and
                // stream position of its field, and a missing or extra read shifts every later
                // field.
                BizUserInfo(
                    CoreUserInfo.CREATOR.createFromParcel(source),
                    SexualOrientation.valueOf(source.readString()!!),
                    readInt(),
                    UserIdentity.valueOf(source.readString()!!),
                    VerificationStatus.valueOf(source.readString()!!),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        // Sizes the list to the written count, then reads exactly that many
                        // photos.
                        val len = readInt()
                        ArrayList<PhotoUrl>(len).also { list ->
                            repeat(len) { list += PhotoUrl.CREATOR.createFromParcel(source) }
                        }
                    },
                    readString(),
                    VerificationStatus.valueOf(source.readString()!!),
                    readString(),
                    readString(),
                    readString(),
                    OfficialIdentity.valueOf(source.readString()!!),
                    if (readInt() == 0) {
                        null
                    } else {
                        val len = readInt()
                        ArrayList<LookingItem>(len).also { list ->
                            repeat(len) { list += LookingItem.CREATOR.createFromParcel(source) }
                        }
                    },
                    readLong(),
                    readInt(),
                    if(readInt()==0){
                        null
                    }else{
                        // Uses the parcelize-generated creator of UserPrivilege to read what
                        // privilege.writeToParcel wrote.
                        parcelableCreator<UserPrivilege>().createFromParcel(source)
                    },
                    readInt()!=0,
                    readInt()!=0
                )
            }
        }

        override fun newArray(size: Int): Array<BizUserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The static CREATOR field is where Android's Parcel looks up the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BizUserInfo> = Creator()

        /**
         * Builds a new instance on every access: uid 123, a 40-character nickname, female, age 18,
         * anchor identity, both verifications passed.
         */
        val MOCK: BizUserInfo
            get() = BizUserInfo(
                core = CoreUserInfo(
                    123, "NicknameNicknameNicknameNicknameNickname",
                    gender = Gender.Female,
                ),
                sexualOrientation = SexualOrientation.SEXUAL_ORIENTATION_BOTTOM,
                identity = UserIdentity.UTYPE_ANCHOR,
                age = 18,
                verificationStatus = VerificationStatus.VERIFICATION_STATUS_PASS,
                introduceVideoVerifyStatus = VerificationStatus.VERIFICATION_STATUS_PASS,
                privilege = UserPrivilege()
            )
    }
}
