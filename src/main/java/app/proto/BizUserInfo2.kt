/*
 * Holds one user's service-side profile as an immutable protobuf message and converts it to and
 * from the proto3 wire format through the companion ADAPTER. Callers build instances through the
 * constructor or copy, which store immutable copies of the two repeated fields. decode fills local
 * variables from a ProtoReader and ends in that same constructor. encodedSize and both encode
 * paths skip a null user_info and any scalar or enum field equal to its default, so all three must
 * keep identical skip conditions. Unknown tags and unrecognised enum numbers survive decoding in
 * unknownFields and are written back after the known fields.
 */
package app.proto

import account2.UserInfo2
import com.dalrarel.biz.proto.AnchorCertificateStatus
import com.dalrarel.biz.proto.OfficialIdentity
import com.dalrarel.biz.proto.SelfCertificateStatus
import com.dalrarel.biz.proto.SelfVideoStatus
import com.dalrarel.biz.proto.SexualOrientation
import com.dalrarel.biz.proto.UserUtype
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * BizUserInfo 是一个用于承载用户在业务侧身份信息相关的一些字段
 *
 * BizUserInfo is a structure for holding some service-related user information
 */
class BizUserInfo2(
    @field:WireField(
            tag = 1, adapter = "com.live.darling.libs.pbaccount.UserInfo#ADAPTER",
            schemaIndex = 0, jsonName = "userInfo",
            label = WireField.Label.OMIT_IDENTITY
    )
    val user_info: UserInfo2? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.dalrarel.biz.proto.SexualOrientation#ADAPTER",
            schemaIndex = 1,
            jsonName = "sexualOrientation",
            label = WireField.Label.OMIT_IDENTITY
    )
    val sexual_orientation: SexualOrientation = SexualOrientation.SEXUAL_ORIENTATION_NONE,
    @field:WireField(
            tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2,
            label = WireField.Label.OMIT_IDENTITY
    )
    val age: Int = 0,
    @field:WireField(
            tag = 4, adapter = "com.dalrarel.biz.proto.UserUtype#ADAPTER", schemaIndex = 3,
            label = WireField.Label.OMIT_IDENTITY
    )
    val utype: UserUtype = UserUtype.UTYPE_NONE,
    @field:WireField(
            tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4,
            label = WireField.Label.OMIT_IDENTITY
    )
    val language: String = "",
    @field:WireField(
            tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5,
            jsonName = "anchorVideoUrl", label = WireField.Label.OMIT_IDENTITY
    )
    val anchor_video_url: String = "",
    photo_urls: List<PhotoUrl2> = emptyList(),
    @field:WireField(
            tag = 8,
            adapter = "com.dalrarel.biz.proto.AnchorCertificateStatus#ADAPTER",
            schemaIndex = 7,
            jsonName = "anchorCertificateStatus",
            label = WireField.Label.OMIT_IDENTITY
    )
    val anchor_certificate_status: AnchorCertificateStatus = AnchorCertificateStatus.ANCHOR_CERTIFICATE_STATUS_NONE,
    @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 8,
            label = WireField.Label.OMIT_IDENTITY
    )
    val intro: String = "",
    @field:WireField(
            tag = 10,
            adapter = "com.dalrarel.biz.proto.SelfCertificateStatus#ADAPTER",
            schemaIndex = 9,
            jsonName = "selfCertificateStatus",
            label = WireField.Label.OMIT_IDENTITY
    )
    val self_certificate_status: SelfCertificateStatus = SelfCertificateStatus.SELF_CERTIFICATE_STATUS_NONE,
    @field:WireField(
            tag = 11,
            adapter = "com.dalrarel.biz.proto.SelfVideoStatus#ADAPTER",
            schemaIndex = 10,
            jsonName = "selfVideoStatus",
            label = WireField.Label.OMIT_IDENTITY
    )
    val self_video_status: SelfVideoStatus = SelfVideoStatus.SELF_VIDEO_STATUS_NONE,
    @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 11,
            jsonName = "latestVideoUrl",
            label = WireField.Label.OMIT_IDENTITY
    )
    val latest_video_url: String = "",
    @field:WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 12,
            jsonName = "videoFirstFrame",
            label = WireField.Label.OMIT_IDENTITY
    )
    val video_first_frame: String = "",
    @field:WireField(
            tag = 14,
            adapter = "com.dalrarel.biz.proto.OfficialIdentity#ADAPTER",
            schemaIndex = 13,
            jsonName = "officialIdentity",
            label = WireField.Label.OMIT_IDENTITY
    )
    val official_identity: OfficialIdentity = OfficialIdentity.OFFICIAL_IDENTITY_NONE,
    @field:WireField(
            tag = 15, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 14, jsonName = "nobilityLevel"
    )
    val nobility_level: Int = 0,
    looking_datas: List<LookingForData> = emptyList(),
    @field:WireField(
            tag = 17, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 16, jsonName = "realUid"
    )
    val real_uid: Long = 0L,
    @field:WireField(
            tag = 18, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 17, jsonName = "haveAvatar"
    )
    val have_avatar: Boolean = false,
    @field:WireField(
            tag = 19, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 18, jsonName = "isChatAgency"
    )
    val is_chat_agency: Boolean = false,
    unknownBytes: ByteString = ByteString.EMPTY
) : Message<BizUserInfo2, Nothing>(ADAPTER, unknownBytes) {

    // Repeated fields are constructor parameters without val and are declared again here, so the
    // stored list is an immutable copy made by immutableCopyOf. A caller that later changes the
    // list it passed in does not change this message. The REPEATED label means each element is
    // written under its own tag 7 rather than packed into one record.
    @field:WireField(
            tag = 7, adapter = "com.dalrarel.biz.proto.PhotoUrl#ADAPTER", schemaIndex = 6,
            jsonName = "photoUrls", label = WireField.Label.REPEATED
    )
    val photo_urls: List<PhotoUrl2> = immutableCopyOf("photo_urls", photo_urls)

    // Each LookingForData element is a separate tag-16 record on the wire, and decode appends them
    // in arrival order, so element order survives a round trip.
    @field:WireField(
            tag = 16, adapter = "com.dalrarel.biz.proto.LookingForData#ADAPTER", label = WireField.Label.REPEATED,
            schemaIndex = 15, jsonName = "lookingDatas"
    )
    val looking_datas: List<LookingForData> = immutableCopyOf("looking_datas", looking_datas)

    override fun equals(other: Any?): Boolean {
        // The identity check is only a fast path; the full comparison below would give the same
        // answer.
        if (other === this) return true
        if (other !is BizUserInfo2) return false
        // Unknown fields take part in equality. Two messages with the same known fields differ if
        // one was decoded from bytes that carried extra tags or unrecognised enum numbers. Lists
        // compare element by element, in order.
        return unknownFields == other.unknownFields
                && user_info == other.user_info
                && sexual_orientation == other.sexual_orientation
                && age == other.age
                && utype == other.utype
                && language == other.language
                && anchor_video_url == other.anchor_video_url
                && photo_urls == other.photo_urls
                && anchor_certificate_status == other.anchor_certificate_status
                && intro == other.intro
                && self_certificate_status == other.self_certificate_status
                && self_video_status == other.self_video_status
                && latest_video_url == other.latest_video_url
                && video_first_frame == other.video_first_frame
                && official_identity == other.official_identity
                && nobility_level == other.nobility_level
                && looking_datas == other.looking_datas
                && real_uid == other.real_uid
                && have_avatar == other.have_avatar
                && is_chat_agency == other.is_chat_agency
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result on the Message base, and 0 means not yet computed. A
        // message whose hash really works out to 0 is therefore recomputed on every call. The
        // cache stays valid only because no field can change after construction.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for
        // a null user_info.
        result = result * 37 + (user_info?.hashCode() ?: 0)
        result = result * 37 + sexual_orientation.hashCode()
        // Int fields are added as their own value. If result is 2 after sexual_orientation and age
        // is 30, this line gives 2 * 37 + 30 = 104. Int overflow wraps silently, which only mixes
        // the bits further.
        result = result * 37 + age
        result = result * 37 + utype.hashCode()
        result = result * 37 + language.hashCode()
        result = result * 37 + anchor_video_url.hashCode()
        result = result * 37 + photo_urls.hashCode()
        result = result * 37 + anchor_certificate_status.hashCode()
        result = result * 37 + intro.hashCode()
        result = result * 37 + self_certificate_status.hashCode()
        result = result * 37 + self_video_status.hashCode()
        result = result * 37 + latest_video_url.hashCode()
        result = result * 37 + video_first_frame.hashCode()
        result = result * 37 + official_identity.hashCode()
        result = result * 37 + nobility_level
        result = result * 37 + looking_datas.hashCode()
        result = result * 37 + real_uid.hashCode()
        result = result * 37 + have_avatar.hashCode()
        result = result * 37 + is_chat_agency.hashCode()
        // The result is stored before returning, so later calls take the early exit above.
        super.hashCode = result
        return result
    }

    // This method always throws. To change fields, call copy, which builds a new instance with the
    // chosen arguments replaced.
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }


    override fun toString(): String {
        // Builds "BizUserInfo{field=value, ...}". user_info appears only when non-null, and each
        // list only when non-empty. Every other field is printed even at its default value.
        val result = mutableListOf<String>()
        if (user_info != null) result += """user_info=$user_info"""
        result += """sexual_orientation=$sexual_orientation"""
        result += """age=$age"""
        result += """utype=$utype"""
        // String fields go through sanitize, which escapes separator characters such as commas and
        // braces, so text inside a value cannot be mistaken for the structure of this output.
        result += """language=${sanitize(language)}"""
        result += """anchor_video_url=${sanitize(anchor_video_url)}"""
        if (photo_urls.isNotEmpty()) result += """photo_urls=$photo_urls"""
        result += """anchor_certificate_status=$anchor_certificate_status"""
        result += """intro=${sanitize(intro)}"""
        result += """self_certificate_status=$self_certificate_status"""
        result += """self_video_status=$self_video_status"""
        result += """latest_video_url=${sanitize(latest_video_url)}"""
        result += """video_first_frame=${sanitize(video_first_frame)}"""
        result += """official_identity=$official_identity"""
        result += """nobility_level=$nobility_level"""
        if (looking_datas.isNotEmpty()) result += """looking_datas=$looking_datas"""
        result += """real_uid=$real_uid"""
        result += """have_avatar=$have_avatar"""
        result += """is_chat_agency=$is_chat_agency"""
        return result.joinToString(prefix = "BizUserInfo{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so naming only the changed fields returns a
    // new message. Lists pass through the constructor again and are copied afresh. unknownFields
    // carry over unless unknownBytes is given.
    fun copy(
            user_info: UserInfo2? = this.user_info,
            sexual_orientation: SexualOrientation = this.sexual_orientation,
            age: Int = this.age,
            utype: UserUtype = this.utype,
            language: String = this.language,
            anchor_video_url: String = this.anchor_video_url,
            photo_urls: List<PhotoUrl2> = this.photo_urls,
            anchor_certificate_status: AnchorCertificateStatus = this.anchor_certificate_status,
            intro: String = this.intro,
            self_certificate_status: SelfCertificateStatus = this.self_certificate_status,
            self_video_status: SelfVideoStatus = this.self_video_status,
            latest_video_url: String = this.latest_video_url,
            video_first_frame: String = this.video_first_frame,
            official_identity: OfficialIdentity = this.official_identity,
            nobility_level: Int = this.nobility_level,
            looking_datas: List<LookingForData> = this.looking_datas,
            real_uid: Long = this.real_uid,
            have_avatar: Boolean = this.have_avatar,
            is_chat_agency: Boolean = this.is_chat_agency,
            unknownBytes: ByteString = this.unknownFields
    ): BizUserInfo2 = BizUserInfo2(user_info, sexual_orientation, age, utype, language, anchor_video_url,
            photo_urls, anchor_certificate_status, intro, self_certificate_status, self_video_status,
            latest_video_url, video_first_frame, official_identity, nobility_level, looking_datas, real_uid,
            have_avatar, is_chat_agency, unknownBytes)

    companion object {
        // @JvmField lets Java callers read ADAPTER as a plain static field. The constructor
        // arguments declare a length-delimited encoding, because a nested message is always framed
        // by its byte length. They also give the type URL, proto3 syntax and the source .proto
        // path.
        @JvmField
        val ADAPTER: ProtoAdapter<BizUserInfo2> = object : ProtoAdapter<BizUserInfo2>(
                FieldEncoding.LENGTH_DELIMITED,
                BizUserInfo2::class,
                "type.googleapis.com/api.darling.BizUserInfo",
                Syntax.PROTO_3,
                null,
                "api/comm.proto"
        ) {
            // This must count exactly what encode(ProtoWriter) writes. The writer uses this number
            // as the length prefix when the message is nested, so a field counted here but skipped
            // there, or the reverse, corrupts every byte that follows.
            override fun encodedSize(value: BizUserInfo2): Int {
                // Unknown fields are already-encoded bytes, so their raw length is added
                // unchanged.
                var size = value.unknownFields.size
                if (value.user_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(1, value.user_info)
                if (value.sexual_orientation != SexualOrientation.SEXUAL_ORIENTATION_NONE) size += SexualOrientation.ADAPTER.encodedSizeWithTag(2, value.sexual_orientation)
                // Each term includes the tag key. An age of 25 costs 2 bytes: 1 key byte plus 1
                // varint byte. A negative age such as -1 costs 11 bytes, because INT32
                // sign-extends negatives to a 10-byte varint.
                if (value.age != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.age)
                if (value.utype != UserUtype.UTYPE_NONE) size += UserUtype.ADAPTER.encodedSizeWithTag(4, value.utype)
                if (value.language != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.language)
                if (value.anchor_video_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.anchor_video_url)
                // No emptiness check is needed here. The repeated adapter sums one tagged,
                // length-prefixed entry per element and returns 0 for an empty list.
                size += PhotoUrl2.ADAPTER.asRepeated().encodedSizeWithTag(7, value.photo_urls)
                if (value.anchor_certificate_status != AnchorCertificateStatus.ANCHOR_CERTIFICATE_STATUS_NONE) size += AnchorCertificateStatus.ADAPTER.encodedSizeWithTag(8, value.anchor_certificate_status)
                if (value.intro != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.intro)
                if (value.self_certificate_status != SelfCertificateStatus.SELF_CERTIFICATE_STATUS_NONE) size += SelfCertificateStatus.ADAPTER.encodedSizeWithTag(10, value.self_certificate_status)
                if (value.self_video_status != SelfVideoStatus.SELF_VIDEO_STATUS_NONE) size += SelfVideoStatus.ADAPTER.encodedSizeWithTag(11, value.self_video_status)
                if (value.latest_video_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.latest_video_url)
                if (value.video_first_frame != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.video_first_frame)
                if (value.official_identity != OfficialIdentity.OFFICIAL_IDENTITY_NONE) size += OfficialIdentity.ADAPTER.encodedSizeWithTag(14, value.official_identity)
                if (value.nobility_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(15, value.nobility_level)
                size += LookingForData.ADAPTER.asRepeated().encodedSizeWithTag(16, value.looking_datas)
                // Tags 16 and above need a 2-byte key. A real_uid of 300 therefore costs 4 bytes:
                // 2 key bytes plus 2 varint bytes.
                if (value.real_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.real_uid)
                // Booleans are counted only when true. Each costs 3 bytes here: a 2-byte key and
                // one value byte.
                if (value.have_avatar) size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.have_avatar)
                if (value.is_chat_agency) size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.is_chat_agency)
                return size
            }

            // Writes fields in ascending tag order using the same skip rules as encodedSize. It
            // then appends unknownFields, so a message that is decoded and re-encoded keeps the
            // bytes it did not understand.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: BizUserInfo2) {
                // Only a null user_info is skipped. A present but empty nested message still
                // writes tag 1 with length 0, so null and empty stay distinct on the wire.
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                if (value.sexual_orientation != SexualOrientation.SEXUAL_ORIENTATION_NONE) SexualOrientation.ADAPTER.encodeWithTag(writer, 2, value.sexual_orientation)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.age)
                if (value.utype != UserUtype.UTYPE_NONE) UserUtype.ADAPTER.encodeWithTag(writer, 4, value.utype)
                if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.language)
                if (value.anchor_video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.anchor_video_url)
                // Writes one tag-7 record per element, and nothing for an empty list.
                PhotoUrl2.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.photo_urls)
                if (value.anchor_certificate_status != AnchorCertificateStatus.ANCHOR_CERTIFICATE_STATUS_NONE) AnchorCertificateStatus.ADAPTER.encodeWithTag(writer, 8, value.anchor_certificate_status)
                if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.intro)
                if (value.self_certificate_status != SelfCertificateStatus.SELF_CERTIFICATE_STATUS_NONE) SelfCertificateStatus.ADAPTER.encodeWithTag(writer, 10, value.self_certificate_status)
                if (value.self_video_status != SelfVideoStatus.SELF_VIDEO_STATUS_NONE) SelfVideoStatus.ADAPTER.encodeWithTag(writer, 11, value.self_video_status)
                if (value.latest_video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.latest_video_url)
                if (value.video_first_frame != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.video_first_frame)
                if (value.official_identity != OfficialIdentity.OFFICIAL_IDENTITY_NONE) OfficialIdentity.ADAPTER.encodeWithTag(writer, 14, value.official_identity)
                if (value.nobility_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.nobility_level)
                LookingForData.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.looking_datas)
                if (value.real_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.real_uid)
                if (value.have_avatar) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.have_avatar)
                if (value.is_chat_agency) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.is_chat_agency)
                // Unknown fields are written last, after every known field.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run in the opposite
            // order: unknown fields first, then tags 19 down to 1. The finished bytes have the
            // same layout as the forward encoder's. When adding a field, keep this list the exact
            // mirror of encode(ProtoWriter).
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: BizUserInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.is_chat_agency) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.is_chat_agency)
                if (value.have_avatar) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.have_avatar)
                if (value.real_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.real_uid)
                LookingForData.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.looking_datas)
                if (value.nobility_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 15, value.nobility_level)
                if (value.official_identity != OfficialIdentity.OFFICIAL_IDENTITY_NONE) OfficialIdentity.ADAPTER.encodeWithTag(writer, 14, value.official_identity)
                if (value.video_first_frame != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.video_first_frame)
                if (value.latest_video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.latest_video_url)
                if (value.self_video_status != SelfVideoStatus.SELF_VIDEO_STATUS_NONE) SelfVideoStatus.ADAPTER.encodeWithTag(writer, 11, value.self_video_status)
                if (value.self_certificate_status != SelfCertificateStatus.SELF_CERTIFICATE_STATUS_NONE) SelfCertificateStatus.ADAPTER.encodeWithTag(writer, 10, value.self_certificate_status)
                if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.intro)
                if (value.anchor_certificate_status != AnchorCertificateStatus.ANCHOR_CERTIFICATE_STATUS_NONE) AnchorCertificateStatus.ADAPTER.encodeWithTag(writer, 8, value.anchor_certificate_status)
                PhotoUrl2.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.photo_urls)
                if (value.anchor_video_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.anchor_video_url)
                if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.language)
                if (value.utype != UserUtype.UTYPE_NONE) UserUtype.ADAPTER.encodeWithTag(writer, 4, value.utype)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.age)
                if (value.sexual_orientation != SexualOrientation.SEXUAL_ORIENTATION_NONE) SexualOrientation.ADAPTER.encodeWithTag(writer, 2, value.sexual_orientation)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
            }

            // Every field starts at the value the encoders omit. A field absent from the input
            // therefore ends at its default, and a round trip gives an equal message.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): BizUserInfo2 {
                var user_info: UserInfo2? = null
                var sexual_orientation: SexualOrientation = SexualOrientation.SEXUAL_ORIENTATION_NONE
                var age = 0
                var utype: UserUtype = UserUtype.UTYPE_NONE
                var language = ""
                var anchor_video_url = ""
                // Repeated fields collect into mutable lists, which the constructor then copies
                // into immutable ones.
                val photo_urls = mutableListOf<PhotoUrl2>()
                var anchor_certificate_status: AnchorCertificateStatus = AnchorCertificateStatus.ANCHOR_CERTIFICATE_STATUS_NONE
                var intro = ""
                var self_certificate_status: SelfCertificateStatus = SelfCertificateStatus.SELF_CERTIFICATE_STATUS_NONE
                var self_video_status: SelfVideoStatus = SelfVideoStatus.SELF_VIDEO_STATUS_NONE
                var latest_video_url = ""
                var video_first_frame = ""
                var official_identity: OfficialIdentity = OfficialIdentity.OFFICIAL_IDENTITY_NONE
                var nobility_level = 0
                val looking_datas = mutableListOf<LookingForData>()
                var real_uid = 0L
                var have_avatar = false
                var is_chat_agency = false
                // beginMessage returns a token that must be passed to
                // endMessageAndGetUnknownFields after the loop. That pairing limits reading to
                // this message's own bytes when it is nested inside another.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 marks the end of this message's bytes.
                    if (tag == -1) break
                    when (tag) {
                        // A repeated occurrence of a non-list tag overwrites the earlier value, so
                        // the last occurrence wins. For user_info, the earlier nested message is
                        // replaced, not merged.
                        1 -> user_info = UserInfo2.ADAPTER.decode(reader)
                        // An enum number with no matching constant raises
                        // EnumConstantNotFoundException. The field keeps its default, and the raw
                        // number is stored as a VARINT unknown field, so re-encoding writes it
                        // back under tag 2. The same pattern guards tags 4, 8, 10, 11 and 14.
                        2 -> try {
                            sexual_orientation = SexualOrientation.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> age = ProtoAdapter.INT32.decode(reader)
                        4 -> try {
                            utype = UserUtype.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> language = ProtoAdapter.STRING.decode(reader)
                        6 -> anchor_video_url = ProtoAdapter.STRING.decode(reader)
                        // Each tag-7 record adds one element, appended in the order it was read.
                        7 -> photo_urls.add(PhotoUrl2.ADAPTER.decode(reader))
                        8 -> try {
                            anchor_certificate_status = AnchorCertificateStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        9 -> intro = ProtoAdapter.STRING.decode(reader)
                        10 -> try {
                            self_certificate_status = SelfCertificateStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> try {
                            self_video_status = SelfVideoStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        12 -> latest_video_url = ProtoAdapter.STRING.decode(reader)
                        13 -> video_first_frame = ProtoAdapter.STRING.decode(reader)
                        14 -> try {
                            official_identity = OfficialIdentity.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        15 -> nobility_level = ProtoAdapter.INT32.decode(reader)
                        16 -> looking_datas.add(LookingForData.ADAPTER.decode(reader))
                        17 -> real_uid = ProtoAdapter.INT64.decode(reader)
                        18 -> have_avatar = ProtoAdapter.BOOL.decode(reader)
                        19 -> is_chat_agency = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes recorded by readUnknownField and addUnknownField during the
                // loop and closes the message opened by beginMessage.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Decoding ends in the same constructor that callers use, so the mutable lists
                // built above are copied into immutable ones there.
                return BizUserInfo2(
                        user_info = user_info,
                        sexual_orientation = sexual_orientation,
                        age = age,
                        utype = utype,
                        language = language,
                        anchor_video_url = anchor_video_url,
                        photo_urls = photo_urls,
                        anchor_certificate_status = anchor_certificate_status,
                        intro = intro,
                        self_certificate_status = self_certificate_status,
                        self_video_status = self_video_status,
                        latest_video_url = latest_video_url,
                        video_first_frame = video_first_frame,
                        official_identity = official_identity,
                        nobility_level = nobility_level,
                        looking_datas = looking_datas,
                        real_uid = real_uid,
                        have_avatar = have_avatar,
                        is_chat_agency = is_chat_agency,
                        unknownBytes = unknownFields
                )
            }

            // Redacts nested messages and drops unknown fields; scalar fields are kept.
            override fun redact(value: BizUserInfo2): BizUserInfo2 = value.copy(
                    user_info = value.user_info?.let(UserInfo2.ADAPTER::redact),
                    photo_urls = value.photo_urls.redactElements(PhotoUrl2.ADAPTER),
                    looking_datas = value.looking_datas.redactElements(LookingForData.ADAPTER),
                    unknownBytes = ByteString.EMPTY
            )
        }

        // Fixes the serialization version for the Java-serializable Message base, so serialized
        // forms are checked against this value rather than a computed one.
        private const val serialVersionUID: Long = 0L
    }
}
