/*
 * Represents an image entry with a url, width, height, a list of action strings and an extJson
 * string, and converts it to and from protobuf bytes via the companion ADAPTER. Scalar fields
 * treat the proto3 defaults (empty string, 0L) as unset and leave them out of the output. action
 * is a repeated field, written one string per tag. The tags jump from 4 to 7, and decode keeps any
 * tag it does not know in unknownFields, which encode writes back out. equals, hashCode and
 * toString each cover the same five fields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Each scalar parameter defaults to its proto3 identity value, which the adapter treats as absent
 * when encoding.
 */
class ImageSection2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val width: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val height: Long = 0L,
    actionList: List<String> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "extJson",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val extJson: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageSection2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Strings cannot be packed, so REPEATED writes a separate tag-4 entry for each string. The
     * constructor parameter is actionList, but the property that is stored, compared and encoded
     * is action.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3, label = WireField.Label.REPEATED)
    val action: List<String> = immutableCopyOf("action", actionList)

    /**
     * Always throws, so instances come only from the constructor, copy or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageSection2) return false
        // Equality also covers unknown fields. It compares action element by element in order, so
        // the same strings in a different order are not equal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (action != other.action) return false
        if (extJson != other.extJson) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same caching rule as the other messages: 0 in super.hashCode means the hash has
        // not yet been computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + extJson.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Every string passes through sanitize before printing. url, width, height and ext_json
        // always appear, while action appears only when it has entries.
        result += "url=${sanitize(url)}"
        result += "width=$width"
        result += "height=$height"
        if (action.isNotEmpty()) result += "action=${sanitize(action)}"
        result += "ext_json=${sanitize(extJson)}"
        return result.joinToString(", ", prefix = "ImageSection{", postfix = "}")
    }

    /** Copies this message with the given unknown fields. */
    fun copy(unknownFields: ByteString): ImageSection2 =
        ImageSection2(url, width, height, action, extJson, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ImageSection2> = object : ProtoAdapter<ImageSection2>(
            FieldEncoding.LENGTH_DELIMITED,
            ImageSection2::class,
            "type.googleapis.com/api.darling.ImageSection",
            Syntax.PROTO_3,
            null,
            "api/room_msg.proto"
        ) {
            override fun encodedSize(value: ImageSection2): Int {
                var size = value.unknownFields.size
                // An empty url or extJson and a zero width or height add nothing. For width 640,
                // the tag takes one byte and the varint takes two, 3 bytes in all.
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                if (value.width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.width)
                if (value.height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.height)
                // Each action string is sized with its own tag, length prefix and bytes, and an
                // empty list adds nothing.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.action)
                if (value.extJson != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.extJson)
                return size
            }

            // Writes the fields in ascending tag order, skipping defaults in the same cases as
            // encodedSize, and appends unknown fields last.
            override fun encode(writer: ProtoWriter, value: ImageSection2) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.extJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.extJson)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ImageSection2) {
                // The reverse writer prepends each field, so fields go in descending tag order
                // with unknown fields first; the finished bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.extJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.extJson)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            override fun decode(reader: ProtoReader): ImageSection2 {
                var url = ""
                var width = 0L
                var height = 0L
                // action starts as an empty mutable list so that each tag-4 entry can append one
                // string in input order.
                val action = mutableListOf<String>()
                var extJson = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a scalar tag repeats, the later value overwrites the earlier one,
                        // so the last url, width, height or extJson wins.
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> width = ProtoAdapter.INT64.decode(reader)
                        3 -> height = ProtoAdapter.INT64.decode(reader)
                        4 -> action += ProtoAdapter.STRING.decode(reader)
                        7 -> extJson = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The decoded list is passed as actionList, which the constructor turns into the
                // immutable action property.
                return ImageSection2(
                    url = url,
                    width = width,
                    height = height,
                    actionList = action,
                    extJson = extJson,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked redacted, so redaction only drops unknown fields and keeps
            // every declared value unchanged.
            override fun redact(value: ImageSection2): ImageSection2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
