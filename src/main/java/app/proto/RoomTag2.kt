/*
 * Represents a proto3 tag record with an id, style, weight, name and icon, and converts it to and
 * from the protobuf wire format through the ADAPTER held in the companion object. To encode,
 * callers first get the length from encodedSize, then write the fields with either the forward or
 * the reverse writer. Decoding reads tags one at a time into local variables and then builds an
 * instance from them. Bytes for tags this code does not know are carried in unknownFields, so a
 * decode followed by an encode keeps them, and copy is the way to derive a changed instance from
 * the read-only fields.
 */
package app.proto

import com.dalrarel.biz.proto.RoomTagStyle
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each field left at its default (0, the NONE style or an empty string) is skipped when encoding,
 * because OMIT_IDENTITY treats the default as absent; a decoder that finds no tag for it restores
 * the same default.
 */
class RoomTag2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.RoomTagStyle#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val style: RoomTagStyle = RoomTagStyle.ROOM_TAG_TYPE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val weight: Int = 0,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val name: String = "",
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val icon: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomTag2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so callers must construct instances directly or use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomTag2) return false
        // Unknown bytes take part in equality, so two tags with equal fields but different
        // unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        return id == other.id &&
               style == other.style &&
               weight == other.weight &&
               name == other.name &&
               icon == other.icon
    }

    override fun hashCode(): Int {
        // Reuses the value cached in the inherited hashCode field; a result that happens to be 0
        // looks uncomputed and is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + style.hashCode()
            result = result * 37 + weight.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + icon.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=$id"
        result += "style=$style"
        result += "weight=$weight"
        // Strings go through sanitize, while the numbers and the enum are printed as they are.
        result += "name=${sanitize(name)}"
        result += "icon=${sanitize(icon)}"
        return result.joinToString(
            separator = ", ",
            prefix = "RoomTag{",
            postfix = "}"
        )
    }

    /**
     * Keeps the current unknownFields unless a replacement is passed, so a copied tag still
     * re-encodes the unrecognised bytes of the original.
     */
    fun copy(
        id: Long = this.id,
        style: RoomTagStyle = this.style,
        weight: Int = this.weight,
        name: String = this.name,
        icon: String = this.icon,
        unknownFields: ByteString = this.unknownFields
    ): RoomTag2 = RoomTag2(id, style, weight, name, icon, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomTag2> = object : ProtoAdapter<RoomTag2>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomTag2::class,
            "type.googleapis.com/api.darling.RoomTag",
            Syntax.PROTO_3,
            null,
            "api/comm.proto"
        ) {
            // Must give the same byte count that encode writes, since the length prefix of an
            // enclosing message is taken from it. Example: id 5 costs 2 bytes (one key byte, one
            // varint byte); name "ab" under tag 20 costs 5 (two key bytes because 20 shifted left
            // by three is 162, then one length byte and two data bytes).
            override fun encodedSize(value: RoomTag2): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                }
                if (value.style != RoomTagStyle.ROOM_TAG_TYPE_NONE) {
                    size += RoomTagStyle.ADAPTER.encodedSizeWithTag(2, value.style)
                }
                if (value.weight != 0) {
                    // INT32 sign-extends a negative weight to a ten-byte varint, so weight -1 adds
                    // 11 bytes.
                    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.weight)
                }
                if (value.name != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.name)
                }
                if (value.icon != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.icon)
                }
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last.
            override fun encode(writer: ProtoWriter, value: RoomTag2) {
                if (value.id != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                }
                if (value.style != RoomTagStyle.ROOM_TAG_TYPE_NONE) {
                    RoomTagStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
                }
                if (value.weight != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.weight)
                }
                if (value.name != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 20, value.name)
                }
                if (value.icon != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 30, value.icon)
                }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the calls run opposite to
            // encode yet yield the same bytes: tag 1 first, and unknownFields after tag 30.
            override fun encode(writer: ReverseProtoWriter, value: RoomTag2) {
                writer.writeBytes(value.unknownFields)
                if (value.icon != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 30, value.icon)
                }
                if (value.name != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 20, value.name)
                }
                if (value.weight != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.weight)
                }
                if (value.style != RoomTagStyle.ROOM_TAG_TYPE_NONE) {
                    RoomTagStyle.ADAPTER.encodeWithTag(writer, 2, value.style)
                }
                if (value.id != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                }
            }

            override fun decode(reader: ProtoReader): RoomTag2 {
                var id = 0L
                var style: RoomTagStyle = RoomTagStyle.ROOM_TAG_TYPE_NONE
                var weight = 0
                var name = ""
                var icon = ""
                // forEachTag returns the bytes of every tag routed to readUnknownField or
                // addUnknownField; if a known tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> try {
                            style = RoomTagStyle.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // An enum number with no matching RoomTagStyle constant leaves style
                            // at NONE and is stored as an unknown varint under tag 2, so
                            // re-encoding still emits it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> weight = ProtoAdapter.INT32.decode(reader)
                        20 -> name = ProtoAdapter.STRING.decode(reader)
                        30 -> icon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomTag2(
                    id = id,
                    style = style,
                    weight = weight,
                    name = name,
                    icon = icon,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are dropped; no field is marked for redaction, so every known
            // value stays.
            override fun redact(value: RoomTag2): RoomTag2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
