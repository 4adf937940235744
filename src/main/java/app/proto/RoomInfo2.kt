/*
 * Holds one room record as an immutable proto3 message and converts it to and from wire bytes
 * through the companion ADAPTER. Decoding reads tags in any order into local defaults and then
 * builds one instance. Encoding writes only the fields that differ from their defaults, plus each
 * element of tags and any unrecognized bytes kept from an earlier decode. equals and hashCode
 * cover all twenty fields plus unknownFields, and hashCode caches its result in the inherited
 * hashCode slot. Changes go through copy, which builds a new instance instead of mutating this
 * one.
 */
package app.proto

import com.dalrarel.biz.proto.LiveStatus
import com.dalrarel.biz.proto.RoomType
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
import privilege.UsingPrivilege
import okio.ByteString

/**
 * Constructor parameters follow schemaIndex order rather than tag order, so show_id (tag 11) comes
 * second. Each default is the proto3 identity value: 0L, the empty string, the NONE enum constant,
 * or null for nested messages. Under OMIT_IDENTITY these values are never written, so after a
 * round trip a field set to its default cannot be told apart from one that was never set.
 * Instances are not changed after construction; new values come from copy.
 */
class RoomInfo2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomId", schemaIndex = 0)
    val room_id: Long = 0L,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "showId", schemaIndex = 1)
    val show_id: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "ownerUid", schemaIndex = 2)
    val owner_uid: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.dalrarel.biz.proto.RoomType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomType", schemaIndex = 3)
    val room_type: RoomType = RoomType.ROOM_TYPE_NONE,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val name: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val intro: String = "",
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val cover: String = "",
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "bgImg", schemaIndex = 7)
    val bg_img: String = "",
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "bgImgSvga", schemaIndex = 8)
    val bg_img_svga: String = "",
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "createAt", schemaIndex = 9)
    val create_at: Long = 0L,
    tags: List<RoomTag2> = emptyList(),
    @field:WireField(tag = 12, adapter = "com.dalrarel.biz.proto.RoomTag#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "customTag", schemaIndex = 11)
    val custom_tag: RoomTag2? = null,
    @field:WireField(tag = 20, adapter = "com.dalrarel.biz.proto.LiveStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveStatus", schemaIndex = 12)
    val live_status: LiveStatus = LiveStatus.LIVE_STATUS_NONE,
    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "onlineCount", schemaIndex = 13)
    val online_count: Long = 0L,
    @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14)
    val cou: String = "",
    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val lan: String = "",
    @field:WireField(tag = 24, adapter = "com.dalrarel.biz.proto.RoomType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "bizRoomType", schemaIndex = 16)
    val biz_room_type: RoomType = RoomType.ROOM_TYPE_NONE,
    @field:WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "gameCode", schemaIndex = 17)
    val game_code: String = "",
    @field:WireField(tag = 30, adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 18)
    val privilege: UsingPrivilege? = null,
    @field:WireField(tag = 50, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 19)
    val timestamp: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomInfo2, Nothing>(ADAPTER, unknownFields) {
    // Declared in the body rather than as a constructor property so the incoming list can be
    // replaced by immutableCopyOf. Later changes to the caller's list, such as the mutable list
    // that decode fills, therefore never reach this message.
    @field:WireField(tag = 10, adapter = "com.dalrarel.biz.proto.RoomTag#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 10)
    val tags: List<RoomTag2> = immutableCopyOf("tags", tags)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Hidden from Kotlin callers and throws if reached from Java. Use copy to derive a changed
    // message.
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks identity and type first, then compares fields one at a time and returns false at the
    // first mismatch. tags is compared as a List, so the same tags in a different order make two
    // messages unequal.
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is RoomInfo2 -> false
        // Retained unknown bytes take part in equality. A message decoded from bytes that carried
        // an unrecognized tag or enum number never equals one built directly with the same known
        // fields.
        unknownFields != other.unknownFields -> false
        room_id != other.room_id -> false
        show_id != other.show_id -> false
        owner_uid != other.owner_uid -> false
        room_type != other.room_type -> false
        name != other.name -> false
        intro != other.intro -> false
        cover != other.cover -> false
        bg_img != other.bg_img -> false
        bg_img_svga != other.bg_img_svga -> false
        create_at != other.create_at -> false
        tags != other.tags -> false
        custom_tag != other.custom_tag -> false
        live_status != other.live_status -> false
        online_count != other.online_count -> false
        cou != other.cou -> false
        lan != other.lan -> false
        biz_room_type != other.biz_room_type -> false
        game_code != other.game_code -> false
        privilege != other.privilege -> false
        timestamp != other.timestamp -> false
        else -> true
    }

    // Computes the hash once and caches it in the inherited hashCode slot, with 0 meaning "not yet
    // computed". If the combined value happens to be 0, it is recomputed on each call, and the
    // result is still the same. The cache stays valid only because every field is a val and tags
    // is an immutable copy.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash. Int overflow wraps
            // silently, so large intermediate values are expected and harmless.
            result = result * 37 + room_id.hashCode()
            result = result * 37 + show_id.hashCode()
            result = result * 37 + owner_uid.hashCode()
            result = result * 37 + room_type.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + intro.hashCode()
            result = result * 37 + cover.hashCode()
            result = result * 37 + bg_img.hashCode()
            result = result * 37 + bg_img_svga.hashCode()
            result = result * 37 + create_at.hashCode()
            result = result * 37 + tags.hashCode()
            // A null nested message contributes 0, the same as a nested message whose own hash is
            // 0.
            result = result * 37 + (custom_tag?.hashCode() ?: 0)
            result = result * 37 + live_status.hashCode()
            result = result * 37 + online_count.hashCode()
            result = result * 37 + cou.hashCode()
            result = result * 37 + lan.hashCode()
            result = result * 37 + biz_room_type.hashCode()
            result = result * 37 + game_code.hashCode()
            result = result * 37 + (privilege?.hashCode() ?: 0)
            result = result * 37 + timestamp.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String fields pass through sanitize before printing. Empty tags and null custom_tag or
    // privilege are left out, and unknownFields is never shown. The printed prefix is "RoomInfo{",
    // not the Kotlin class name, so log searches should use that prefix.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "room_id=$room_id"
        result += "show_id=${sanitize(show_id)}"
        result += "owner_uid=$owner_uid"
        result += "room_type=$room_type"
        result += "name=${sanitize(name)}"
        result += "intro=${sanitize(intro)}"
        result += "cover=${sanitize(cover)}"
        result += "bg_img=${sanitize(bg_img)}"
        result += "bg_img_svga=${sanitize(bg_img_svga)}"
        result += "create_at=$create_at"
        if (tags.isNotEmpty()) result += "tags=$tags"
        if (custom_tag != null) result += "custom_tag=$custom_tag"
        result += "live_status=$live_status"
        result += "online_count=$online_count"
        result += "cou=${sanitize(cou)}"
        result += "lan=${sanitize(lan)}"
        result += "biz_room_type=$biz_room_type"
        result += "game_code=${sanitize(game_code)}"
        if (privilege != null) result += "privilege=$privilege"
        result += "timestamp=$timestamp"
        return result.joinToString(prefix = "RoomInfo{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so only the named fields change. A new tags
    // list is copied again by the constructor. unknownFields is carried over unless replaced, so a
    // copy of a decoded message still writes the unrecognized bytes back out.
    fun copy(
        room_id: Long = this.room_id,
        show_id: String = this.show_id,
        owner_uid: Long = this.owner_uid,
        room_type: RoomType = this.room_type,
        name: String = this.name,
        intro: String = this.intro,
        cover: String = this.cover,
        bg_img: String = this.bg_img,
        bg_img_svga: String = this.bg_img_svga,
        create_at: Long = this.create_at,
        tags: List<RoomTag2> = this.tags,
        custom_tag: RoomTag2? = this.custom_tag,
        live_status: LiveStatus = this.live_status,
        online_count: Long = this.online_count,
        cou: String = this.cou,
        lan: String = this.lan,
        biz_room_type: RoomType = this.biz_room_type,
        game_code: String = this.game_code,
        privilege: UsingPrivilege? = this.privilege,
        timestamp: Long = this.timestamp,
        unknownFields: ByteString = this.unknownFields
    ): RoomInfo2 = RoomInfo2(room_id, show_id, owner_uid, room_type, name, intro, cover, bg_img,
            bg_img_svga, create_at, tags, custom_tag, live_status, online_count, cou, lan,
            biz_room_type, game_code, privilege, timestamp, unknownFields)

    companion object {
        // @JvmField exposes the adapter as a static field. The adapter strings in the WireField
        // annotations refer to such fields. LENGTH_DELIMITED is used because an embedded RoomInfo2
        // is written as a length prefix followed by its bytes. The remaining arguments give the
        // type identifier, PROTO_3 syntax and the declaring .proto file path.
        @JvmField
        val ADAPTER: ProtoAdapter<RoomInfo2> = object : ProtoAdapter<RoomInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoomInfo2::class, 
            "type.googleapis.com/api.darling.RoomInfo", 
            Syntax.PROTO_3, 
            null, 
            "api/comm.proto"
        ) {
            // This must skip exactly the same default-valued fields that both encode methods skip.
            // Writers use it to produce the length prefix when this message is nested. For
            // example, with only room_id = 5 set, the total is 1 key byte plus 1 varint byte,
            // which is 2, plus the size of unknownFields. A negative INT64 always costs 10 value
            // bytes.
            override fun encodedSize(value: RoomInfo2): Int {
                var size = value.unknownFields.size
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
                if (value.show_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.show_id)
                if (value.owner_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.owner_uid)
                if (value.room_type != RoomType.ROOM_TYPE_NONE) size += RoomType.ADAPTER.encodedSizeWithTag(3, value.room_type)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
                if (value.intro != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.intro)
                if (value.cover != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.cover)
                if (value.bg_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.bg_img)
                if (value.bg_img_svga != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.bg_img_svga)
                if (value.create_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.create_at)
                // An empty list adds nothing. Each element adds its own key, length prefix and
                // body, because message elements are never packed.
                size += RoomTag2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.tags)
                if (value.custom_tag != null) size += RoomTag2.ADAPTER.encodedSizeWithTag(12, value.custom_tag)
                if (value.live_status != LiveStatus.LIVE_STATUS_NONE) size += LiveStatus.ADAPTER.encodedSizeWithTag(20, value.live_status)
                if (value.online_count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.online_count)
                if (value.cou != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.cou)
                if (value.lan != "") size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.lan)
                if (value.biz_room_type != RoomType.ROOM_TYPE_NONE) size += RoomType.ADAPTER.encodedSizeWithTag(24, value.biz_room_type)
                if (value.game_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.game_code)
                if (value.privilege != null) size += UsingPrivilege.ADAPTER.encodedSizeWithTag(30, value.privilege)
                // Tag 50 needs a two-byte key (50 shifted left 3 is 400, which does not fit in one
                // varint byte), so timestamp = 1 adds 3 bytes.
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(50, value.timestamp)
                return size
            }

            // Writes fields in schemaIndex order, so tag 11 precedes tag 2. Protobuf readers
            // accept fields in any order, and decode here does as well.
            override fun encode(writer: ProtoWriter, value: RoomInfo2) {
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
                if (value.show_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_id)
                if (value.owner_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.owner_uid)
                if (value.room_type != RoomType.ROOM_TYPE_NONE) RoomType.ADAPTER.encodeWithTag(writer, 3, value.room_type)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
                if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.intro)
                if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cover)
                if (value.bg_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bg_img)
                if (value.bg_img_svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.bg_img_svga)
                if (value.create_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.create_at)
                // Called without a size check, because the repeated adapter writes nothing for an
                // empty list.
                RoomTag2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.tags)
                if (value.custom_tag != null) RoomTag2.ADAPTER.encodeWithTag(writer, 12, value.custom_tag)
                if (value.live_status != LiveStatus.LIVE_STATUS_NONE) LiveStatus.ADAPTER.encodeWithTag(writer, 20, value.live_status)
                if (value.online_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 21, value.online_count)
                if (value.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.cou)
                if (value.lan != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lan)
                if (value.biz_room_type != RoomType.ROOM_TYPE_NONE) RoomType.ADAPTER.encodeWithTag(writer, 24, value.biz_room_type)
                if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 25, value.game_code)
                if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 30, value.privilege)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.timestamp)
                // Unknown bytes go last, so a re-encoded decoded message places fields it did not
                // recognize after all of its known fields.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the front, so the calls here
            // run in the exact reverse of the forward encode, starting with unknownFields. Both
            // writers then produce the same byte sequence. A new field must be added at mirrored
            // positions in both methods and in encodedSize.
            override fun encode(writer: ReverseProtoWriter, value: RoomInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 50, value.timestamp)
                if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 30, value.privilege)
                if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 25, value.game_code)
                if (value.biz_room_type != RoomType.ROOM_TYPE_NONE) RoomType.ADAPTER.encodeWithTag(writer, 24, value.biz_room_type)
                if (value.lan != "") ProtoAdapter.STRING.encodeWithTag(writer, 23, value.lan)
                if (value.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.cou)
                if (value.online_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 21, value.online_count)
                if (value.live_status != LiveStatus.LIVE_STATUS_NONE) LiveStatus.ADAPTER.encodeWithTag(writer, 20, value.live_status)
                if (value.custom_tag != null) RoomTag2.ADAPTER.encodeWithTag(writer, 12, value.custom_tag)
                RoomTag2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.tags)
                if (value.create_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.create_at)
                if (value.bg_img_svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.bg_img_svga)
                if (value.bg_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bg_img)
                if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cover)
                if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.intro)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
                if (value.room_type != RoomType.ROOM_TYPE_NONE) RoomType.ADAPTER.encodeWithTag(writer, 3, value.room_type)
                if (value.owner_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.owner_uid)
                if (value.show_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_id)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
            }

            // forEachTag calls the lambda once per field key on the wire and returns the bytes
            // that were set aside as unknown. A scalar or string field that appears more than once
            // keeps its last value. Every occurrence of tag 10 is appended to tags. A second
            // custom_tag or privilege replaces the first instead of being merged into it.
            override fun decode(reader: ProtoReader): RoomInfo2 {
                var room_id: Long = 0L
                var show_id: String = ""
                var owner_uid: Long = 0L
                var room_type: RoomType = RoomType.ROOM_TYPE_NONE
                var name: String = ""
                var intro: String = ""
                var cover: String = ""
                var bg_img: String = ""
                var bg_img_svga: String = ""
                var create_at: Long = 0L
                val tags = mutableListOf<RoomTag2>()
                var custom_tag: RoomTag2? = null
                var live_status: LiveStatus = LiveStatus.LIVE_STATUS_NONE
                var online_count: Long = 0L
                var cou: String = ""
                var lan: String = ""
                var biz_room_type: RoomType = RoomType.ROOM_TYPE_NONE
                var game_code: String = ""
                var privilege: UsingPrivilege? = null
                var timestamp: Long = 0L
                // Fields missing from the input keep the defaults set above. Empty input therefore
                // yields a message equal to one built with no arguments, apart from unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> room_id = ProtoAdapter.INT64.decode(reader)
                        11 -> show_id = ProtoAdapter.STRING.decode(reader)
                        2 -> owner_uid = ProtoAdapter.INT64.decode(reader)
                        // If the number under tag 3 is not a constant RoomType knows, room_type
                        // stays ROOM_TYPE_NONE. The raw number is stored as an unknown varint
                        // under the same tag, so encoding the message again writes it back
                        // unchanged.
                        3 -> try {
                            room_type = RoomType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> name = ProtoAdapter.STRING.decode(reader)
                        5 -> intro = ProtoAdapter.STRING.decode(reader)
                        6 -> cover = ProtoAdapter.STRING.decode(reader)
                        7 -> bg_img = ProtoAdapter.STRING.decode(reader)
                        8 -> bg_img_svga = ProtoAdapter.STRING.decode(reader)
                        9 -> create_at = ProtoAdapter.INT64.decode(reader)
                        10 -> tags.add(RoomTag2.ADAPTER.decode(reader))
                        12 -> custom_tag = RoomTag2.ADAPTER.decode(reader)
                        // Same handling as tag 3: an unrecognized live status number stays in
                        // unknownFields, and live_status stays LIVE_STATUS_NONE.
                        20 -> try {
                            live_status = LiveStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        21 -> online_count = ProtoAdapter.INT64.decode(reader)
                        22 -> cou = ProtoAdapter.STRING.decode(reader)
                        23 -> lan = ProtoAdapter.STRING.decode(reader)
                        // Same handling for biz_room_type. Because the tag is kept, the stored
                        // number still belongs to tag 24 and not to room_type.
                        24 -> try {
                            biz_room_type = RoomType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        25 -> game_code = ProtoAdapter.STRING.decode(reader)
                        30 -> privilege = UsingPrivilege.ADAPTER.decode(reader)
                        // Any tag not listed above is copied into unknownFields by
                        // readUnknownField rather than skipped, so it survives re-encoding.
                        50 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable tags list is handed to the constructor, which stores an immutable
                // copy of it.
                return RoomInfo2(
                    room_id = room_id,
                    show_id = show_id,
                    owner_uid = owner_uid,
                    room_type = room_type,
                    name = name,
                    intro = intro,
                    cover = cover,
                    bg_img = bg_img,
                    bg_img_svga = bg_img_svga,
                    create_at = create_at,
                    tags = tags,
                    custom_tag = custom_tag,
                    live_status = live_status,
                    online_count = online_count,
                    cou = cou,
                    lan = lan,
                    biz_room_type = biz_room_type,
                    game_code = game_code,
                    privilege = privilege,
                    timestamp = timestamp,
                    unknownFields = unknownFields
                )
            }

            // Redaction is applied only to nested messages: every element of tags, and custom_tag
            // and privilege when they are present. No field here carries a redacted flag, so
            // scalars and strings are returned unchanged. unknownFields is cleared, because its
            // contents cannot be inspected for redaction.
            override fun redact(value: RoomInfo2): RoomInfo2 = value.copy(
                tags = value.tags.redactElements(RoomTag2.ADAPTER),
                custom_tag = value.custom_tag?.let(RoomTag2.ADAPTER::redact),
                privilege = value.privilege?.let(UsingPrivilege.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed Java serialization version for this message class. Serialized forms stay
        // compatible only while this value is unchanged.
        private const val serialVersionUID: Long = 0L
    }
}
