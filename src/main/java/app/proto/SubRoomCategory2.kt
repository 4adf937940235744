/*
 * Represents a proto3 sub-category record with an id, a name, a string-to-string map of names, an
 * icon and a style, and converts it to and from the protobuf wire format through the companion
 * ADAPTER. encodedSize and both encode methods apply the same per-field checks. The map goes
 * through a single string-to-string map adapter that is built lazily. decode gathers values into
 * locals, merging map entries as they arrive, and passes them to the constructor. Unrecognised
 * tags and enum numbers are kept in unknownFields so they survive a decode and re-encode, and copy
 * derives changed instances.
 */
package app.proto

import com.dalrarel.biz.proto.RoomCategoryStyle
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
 * Scalar fields at their default (empty string, or the TEXT style) are omitted when encoding, and
 * decoding a message without them gives back those defaults.
 */
class SubRoomCategory2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val name: String = "",
    i18n_names: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val icon: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.dalrarel.biz.proto.RoomCategoryStyle#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val style: RoomCategoryStyle = RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SubRoomCategory2, Nothing>(ADAPTER, unknownFields) {
    /**
     * The annotation sits on this body property because the constructor parameter of the same name
     * is not stored directly; the decoder hands in its mutable map, and the property holds the
     * result of immutableCopyOf. jsonName gives the camel-case key used for JSON.
     */
    @field:WireField(
        tag = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "i18nNames",
        schemaIndex = 2,
    )
    val i18n_names: Map<String, String> = immutableCopyOf("i18n_names", i18n_names)

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubRoomCategory2) return false
        // Unknown bytes count toward equality, and the map comparison ignores entry order, so maps
        // holding the same pairs inserted differently are equal.
        if (unknownFields != other.unknownFields) return false
        return id == other.id &&
               name == other.name &&
               i18n_names == other.i18n_names &&
               icon == other.icon &&
               style == other.style
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field after the first call; a computed 0
        // is indistinguishable from "not yet computed" and is redone each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + i18n_names.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + style.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=${sanitize(id)}"
        result += "name=${sanitize(name)}"
        // The map is listed only when it has entries, and its values are printed without sanitize,
        // unlike id, name and icon.
        if (i18n_names.isNotEmpty()) result += "i18n_names=$i18n_names"
        result += "icon=${sanitize(icon)}"
        result += "style=$style"
        return result.joinToString(
            separator = ", ",
            prefix = "SubRoomCategory{",
            postfix = "}"
        )
    }

    /**
     * A passed map goes through the constructor again, so it is handled the same way as at
     * creation; unknownFields carry over unless replaced.
     */
    fun copy(
        id: String = this.id,
        name: String = this.name,
        i18n_names: Map<String, String> = this.i18n_names,
        icon: String = this.icon,
        style: RoomCategoryStyle = this.style,
        unknownFields: ByteString = this.unknownFields
    ): SubRoomCategory2 = SubRoomCategory2(id, name, i18n_names, icon, style, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubRoomCategory2> = object : ProtoAdapter<SubRoomCategory2>(
            FieldEncoding.LENGTH_DELIMITED,
            SubRoomCategory2::class,
            "type.googleapis.com/api.darling.SubRoomCategory",
            Syntax.PROTO_3,
            null,
            "api/room_list.proto"
        ) {
            // by lazy builds the adapter on first use and returns that same instance afterwards,
            // with Kotlin's default synchronized initialisation.
            private val i18nNamesAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            override fun encodedSize(value: SubRoomCategory2): Int {
                var size = value.unknownFields.size
                if (value.id != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                }
                if (value.name != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                }
                // No emptiness check is needed: the map adapter writes one tag-3 record per entry,
                // so an empty map adds 0 bytes. Example: "en" to "Hi" gives an entry body of 8
                // bytes (key field 4, value field 4), plus a key byte and a length byte for 10
                // bytes in all.
                size += i18nNamesAdapter.encodedSizeWithTag(3, value.i18n_names)
                if (value.icon != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
                }
                if (value.style != RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT) {
                    size += RoomCategoryStyle.ADAPTER.encodedSizeWithTag(5, value.style)
                }
                return size
            }

            // Writes tags 1 to 5 in ascending order, then unknownFields, and must match
            // encodedSize byte for byte.
            override fun encode(writer: ProtoWriter, value: SubRoomCategory2) {
                if (value.id != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }
                if (value.name != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                }
                i18nNamesAdapter.encodeWithTag(writer, 3, value.i18n_names)
                if (value.icon != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
                }
                if (value.style != RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT) {
                    RoomCategoryStyle.ADAPTER.encodeWithTag(writer, 5, value.style)
                }
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors encode in reverse because this writer prepends, giving the same final byte
            // order with unknownFields last.
            override fun encode(writer: ReverseProtoWriter, value: SubRoomCategory2) {
                writer.writeBytes(value.unknownFields)
                if (value.style != RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT) {
                    RoomCategoryStyle.ADAPTER.encodeWithTag(writer, 5, value.style)
                }
                if (value.icon != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
                }
                i18nNamesAdapter.encodeWithTag(writer, 3, value.i18n_names)
                if (value.name != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                }
                if (value.id != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }
            }

            override fun decode(reader: ProtoReader): SubRoomCategory2 {
                var id = ""
                var name = ""
                val i18n_names = mutableMapOf<String, String>()
                var icon = ""
                var style: RoomCategoryStyle = RoomCategoryStyle.ROOM_CATEGORY_STYLE_TEXT
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        // Each map entry arrives as its own tag-3 record, so entries are merged
                        // with putAll; a key repeated later in the input replaces the earlier
                        // value.
                        3 -> i18n_names.putAll(i18nNamesAdapter.decode(reader))
                        4 -> icon = ProtoAdapter.STRING.decode(reader)
                        5 -> try {
                            style = RoomCategoryStyle.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An unmatched style number leaves style at TEXT and is preserved as
                            // an unknown varint under tag 5.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields here holds whatever forEachTag collected through readUnknownField
                // and addUnknownField.
                return SubRoomCategory2(
                    id = id,
                    name = name,
                    i18n_names = i18n_names,
                    icon = icon,
                    style = style,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed; the map and all other fields are kept as they
            // are.
            override fun redact(value: SubRoomCategory2): SubRoomCategory2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
