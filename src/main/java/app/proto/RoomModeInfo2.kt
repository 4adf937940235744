/*
 * Holds one proto3 room mode record as an immutable Wire message and converts it to and from
 * protobuf bytes. The record has two ids, a name and an icon that each come with a
 * string-to-string map, a background image, a play URL and three codes. The companion ADAPTER does
 * all sizing, encoding and decoding, while the class itself only stores, compares and prints
 * values. Scalar fields equal to 0L or "" are never written. Tags the decoder does not know are
 * kept as raw bytes in unknownFields and written back on encode, so a decode then encode round
 * trip keeps them.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * name_i18n and icon_i18n are plain constructor parameters rather than properties, so the class
 * body can store read-only copies of them. Every default here matches the starting value used in
 * decode, so decoding an empty byte string yields a message equal to RoomModeInfo2().
 */
class RoomModeInfo2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomModePublishId",
        schemaIndex = 0,
    )
    val room_mode_publish_id: Long = 0L,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomModeConfigId",
        schemaIndex = 1,
    )
    val room_mode_config_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val name: String = "",
    name_i18n: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val icon: String = "",
    icon_i18n: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomBgImgUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val room_bg_img_url: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomBgImgType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val room_bg_img_type: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "playUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val play_url: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomModeCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val room_mode_code: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomLayoutCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val room_layout_code: String = "",
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "playCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val play_code: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomModeInfo2, Nothing>(ADAPTER, unknownFields) {
    // This map field has no OMIT_IDENTITY label because a map has no single default value. The map
    // adapter writes one tagged entry per key, so an empty map adds no bytes. The entry's key and
    // value are both STRING.
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "nameI18n",
        schemaIndex = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    // Built with immutableCopyOf, so the message keeps its own read-only map. Later changes to the
    // caller's map, such as the mutable map that decode fills, do not reach the message.
    val name_i18n: Map<String, String> =
        immutableCopyOf("name_i18n", name_i18n)

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "iconI18n",
        schemaIndex = 5,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    // Read-only copy of the tag 5 map, built the same way as name_i18n.
    val icon_i18n: Map<String, String> =
        immutableCopyOf("icon_i18n", icon_i18n)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // DeprecationLevel.HIDDEN keeps this out of Kotlin source entirely. A call through the Message
    // type still reaches it and throws AssertionError, so messages are built with the constructor
    // or copy.
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Value equality over unknownFields plus all twelve fields. Maps compare by entries, so entry
    // order in the encoded bytes does not matter. unknownFields compare as raw bytes, so the same
    // unknown data in a different order makes two messages unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomModeInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (room_mode_publish_id != other.room_mode_publish_id) return false
        if (room_mode_config_id != other.room_mode_config_id) return false
        if (name != other.name) return false
        if (name_i18n != other.name_i18n) return false
        if (icon != other.icon) return false
        if (icon_i18n != other.icon_i18n) return false
        if (room_bg_img_url != other.room_bg_img_url) return false
        if (room_bg_img_type != other.room_bg_img_type) return false
        if (play_url != other.play_url) return false
        if (room_mode_code != other.room_mode_code) return false
        if (room_layout_code != other.room_layout_code) return false
        if (play_code != other.play_code) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means the hash has not been computed yet. A
        // message whose computed hash is exactly 0 is therefore recomputed on every call. Each
        // step multiplies by 37 before adding the next field, so field order affects the result,
        // and Int overflow simply wraps.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + room_mode_publish_id.hashCode()
            result = result * 37 + room_mode_config_id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + name_i18n.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + icon_i18n.hashCode()
            result = result * 37 + room_bg_img_url.hashCode()
            result = result * 37 + room_bg_img_type.hashCode()
            result = result * 37 + play_url.hashCode()
            result = result * 37 + room_mode_code.hashCode()
            result = result * 37 + room_layout_code.hashCode()
            result = result * 37 + play_code.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Scalar fields are always listed, even at their defaults. Strings pass through sanitize, and
    // the two maps appear only when they are non-empty. unknownFields are never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "room_mode_publish_id=$room_mode_publish_id"
        result += "room_mode_config_id=$room_mode_config_id"
        result += "name=${sanitize(name)}"
        if (name_i18n.isNotEmpty()) result += "name_i18n=$name_i18n"
        result += "icon=${sanitize(icon)}"
        if (icon_i18n.isNotEmpty()) result += "icon_i18n=$icon_i18n"
        result += "room_bg_img_url=${sanitize(room_bg_img_url)}"
        result += "room_bg_img_type=${sanitize(room_bg_img_type)}"
        result += "play_url=${sanitize(play_url)}"
        result += "room_mode_code=${sanitize(room_mode_code)}"
        result += "room_layout_code=${sanitize(room_layout_code)}"
        result += "play_code=${sanitize(play_code)}"
        return result.joinToString(prefix = "RoomModeInfo{", separator = ", ", postfix = "}")
    }

    /** Copies every field, replacing only the unknown fields. */
    fun copy(unknownFields: ByteString): RoomModeInfo2 = RoomModeInfo2(
        room_mode_publish_id, room_mode_config_id, name, name_i18n, icon, icon_i18n, room_bg_img_url,
        room_bg_img_type, play_url, room_mode_code, room_layout_code, play_code, unknownFields)

    companion object {
        // The same adapter instance is passed to the Message superclass by every constructor call.
        // LENGTH_DELIMITED means that when this message is nested in another one, it is written as
        // a length-prefixed block.
        @JvmField
        val ADAPTER: ProtoAdapter<RoomModeInfo2> = object : ProtoAdapter<RoomModeInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomModeInfo2::class,
            "type.googleapis.com/api.darling.RoomModeInfo",
            Syntax.PROTO_3,
            null,
            "api/comm.proto"
        ) {
            // Both map adapters are created on first use and then shared by every later size,
            // encode and decode call on this singleton.
            private val nameI18nAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }
            private val iconI18nAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }
            // The result must equal the number of bytes encode writes, so it applies the same skip
            // rules for 0L and "". Example: publish id 5 and name "ab", with everything else at
            // defaults, gives 2 bytes for tag 1 (a 1-byte key plus a 1-byte varint) and 4 bytes
            // for tag 2 (a 1-byte key, a 1-byte length and 2 bytes of text), 6 bytes in total. Tag
            // 12's key is 96, which still fits in one byte.
            override fun encodedSize(value: RoomModeInfo2): Int {
                var size = value.unknownFields.size
                if (value.room_mode_publish_id != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_mode_publish_id)
                if (value.room_mode_config_id != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(12, value.room_mode_config_id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                size += nameI18nAdapter.encodedSizeWithTag(3, value.name_i18n)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
                size += iconI18nAdapter.encodedSizeWithTag(5, value.icon_i18n)
                if (value.room_bg_img_url != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(6, value.room_bg_img_url)
                if (value.room_bg_img_type != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(7, value.room_bg_img_type)
                if (value.play_url != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(8, value.play_url)
                if (value.room_mode_code != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(9, value.room_mode_code)
                if (value.room_layout_code != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(10, value.room_layout_code)
                if (value.play_code != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(11, value.play_code)
                return size
            }

            // Writes fields in the order 1, 12, 2 through 11, then appends the kept unknown bytes
            // last. Default scalars are skipped, and the maps are always handed to their adapters,
            // which write nothing for an empty map.
            override fun encode(writer: ProtoWriter, value: RoomModeInfo2) {
                if (value.room_mode_publish_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.room_mode_publish_id)
                if (value.room_mode_config_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12,
                        value.room_mode_config_id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                nameI18nAdapter.encodeWithTag(writer, 3, value.name_i18n)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
                iconI18nAdapter.encodeWithTag(writer, 5, value.icon_i18n)
                if (value.room_bg_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.room_bg_img_url)
                if (value.room_bg_img_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                        value.room_bg_img_type)
                if (value.play_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.play_url)
                if (value.room_mode_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.room_mode_code)
                if (value.room_layout_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                        value.room_layout_code)
                if (value.play_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
                        value.play_code)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end backwards. Steps run in the exact
            // opposite order of the forward encode, with unknownFields first and tag 1 last, so
            // both writers produce the same byte order. Any field added to one encode method must
            // be mirrored in the other, in reverse position.
            override fun encode(writer: ReverseProtoWriter, value: RoomModeInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.play_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
                        value.play_code)
                if (value.room_layout_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
                        value.room_layout_code)
                if (value.room_mode_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.room_mode_code)
                if (value.play_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                        value.play_url)
                if (value.room_bg_img_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                        value.room_bg_img_type)
                if (value.room_bg_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.room_bg_img_url)
                iconI18nAdapter.encodeWithTag(writer, 5, value.icon_i18n)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
                nameI18nAdapter.encodeWithTag(writer, 3, value.name_i18n)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.room_mode_config_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12,
                        value.room_mode_config_id)
                if (value.room_mode_publish_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.room_mode_publish_id)
            }

            // Locals start at the field defaults, so a tag that never appears leaves its field at
            // 0L, "" or an empty map. If a scalar tag appears more than once, the last value read
            // wins.
            override fun decode(reader: ProtoReader): RoomModeInfo2 {
                var roomModePublishId: Long = 0L
                var roomModeConfigId: Long = 0L
                var name: String = ""
                val nameI18n = mutableMapOf<String, String>()
                var icon: String = ""
                val iconI18n = mutableMapOf<String, String>()
                var roomBgImgUrl: String = ""
                var roomBgImgType: String = ""
                var playUrl: String = ""
                var roomModeCode: String = ""
                var roomLayoutCode: String = ""
                var playCode: String = ""
                // forEachTag runs the block once per tag and returns the bytes gathered by
                // readUnknownField. These become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roomModePublishId = ProtoAdapter.INT64.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 3 carries one map entry, so putAll merges the
                        // entries. A repeated key keeps the later value.
                        3 -> nameI18n.putAll(nameI18nAdapter.decode(reader))
                        4 -> icon = ProtoAdapter.STRING.decode(reader)
                        5 -> iconI18n.putAll(iconI18nAdapter.decode(reader))
                        6 -> roomBgImgUrl = ProtoAdapter.STRING.decode(reader)
                        7 -> roomBgImgType = ProtoAdapter.STRING.decode(reader)
                        8 -> playUrl = ProtoAdapter.STRING.decode(reader)
                        9 -> roomModeCode = ProtoAdapter.STRING.decode(reader)
                        10 -> roomLayoutCode = ProtoAdapter.STRING.decode(reader)
                        11 -> playCode = ProtoAdapter.STRING.decode(reader)
                        // Tag 12 is decoded here even though it sits second in the constructor and
                        // in both encode orders. Dispatch goes by tag number, not by position in
                        // the bytes.
                        12 -> roomModeConfigId = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable maps passed here are copied into read-only maps by the constructor,
                // so the locals are not shared with the returned message.
                return RoomModeInfo2(
                    room_mode_publish_id = roomModePublishId,
                    room_mode_config_id = roomModeConfigId,
                    name = name,
                    name_i18n = nameI18n,
                    icon = icon,
                    icon_i18n = iconI18n,
                    room_bg_img_url = roomBgImgUrl,
                    room_bg_img_type = roomBgImgType,
                    play_url = playUrl,
                    room_mode_code = roomModeCode,
                    room_layout_code = roomLayoutCode,
                    play_code = playCode,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. Every known field is kept unchanged, because
            // none of them is marked for redaction.
            override fun redact(value: RoomModeInfo2): RoomModeInfo2 = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        // Fixed serialization id for the companion object, left at 0L.
        private const val serialVersionUID: Long = 0L
    }
}
