/*
 * Models a protobuf record of six scalar fields and one repeated string list, along with the bytes
 * of any unrecognised fields. The companion ADAPTER handles all serialisation, and encodedSize,
 * the forward encode and the reverse encode must agree on what they skip: each scalar at its
 * proto3 default of "" or 0 is left out, while the list is always handed to the repeated adapter.
 * decode fills local defaults by walking the tags, then passes them to the constructor, which
 * routes action through immutableCopyOf. copy swaps only the unknown bytes and is what redact
 * uses, so redaction keeps every declared field.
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

// api.darling.PlaySection
class PlaySection2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val width: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val height: Long = 0L,
    action: List<String> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "extJson",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val ext_json: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val result: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlaySection2, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list is declared in the class body, not as a constructor property, so the constructor
     * argument passes through immutableCopyOf, labelled "action", before it is stored. Tag 4 has
     * no OMIT_IDENTITY label because an empty repeated field is written as no records at all.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    val action: List<String> = immutableCopyOf("action", action)

    /**
     * Rebuilds the message from the current fields with new unknown bytes; replacing the unknown
     * bytes is the only change redact makes.
     */
    fun copy(unknownFields: ByteString):  PlaySection2 = PlaySection2(url, width, height, action, id, ext_json, result, unknownFields)

    /**
     * Always throws; instances come from the constructor, decode or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is  PlaySection2) return false
        // Unknown bytes take part in equality, so otherwise identical messages with different
        // unrecognised fields are unequal. The action lists must match element by element, in
        // order.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (action != other.action) return false
        if (id != other.id) return false
        if (ext_json != other.ext_json) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero in the base-class cache means not yet computed, so a hash that works out to zero is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + ext_json.hashCode()
            // this.result names the message field, because the bare name result here is the local
            // accumulator.
            result = result * 37 + this.result.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings go through sanitize before they are printed. Only action is left out when empty;
        // zero numbers and empty strings are still shown.
        result += """url=${sanitize(url)}"""
        result += """width=$width"""
        result += """height=$height"""
        if (action.isNotEmpty()) result += """action=${sanitize(action)}"""
        result += """id=$id"""
        result += """ext_json=${sanitize(ext_json)}"""
        result += """result=${sanitize(this.result)}"""
        // The prefix uses the protobuf type name, not the Kotlin class name.
        return result.joinToString(prefix = "PlaySection{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter< PlaySection2> = object :
            ProtoAdapter< PlaySection2>(
            FieldEncoding.LENGTH_DELIMITED,  PlaySection2::class,
            "type.googleapis.com/api.darling.PlaySection", Syntax.PROTO_3, null, "api/room_msg.proto"
        ) {
            override fun encodedSize(value:  PlaySection2): Int {
                var size = value.unknownFields.size
                // Empty strings and zero numbers add nothing, matching the checks in both encode
                // methods. If only one of these places changed, the precomputed size would
                // disagree with the bytes actually written.
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                if (value.width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.width)
                if (value.height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.height)
                // Each element becomes its own tag-4 record made of one tag byte, a length varint
                // and the UTF-8 bytes. For example, ["a", "bc"] gives 3 + 4 = 7 bytes, and an
                // empty list adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.action)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.id)
                // Tag 6 has no case here or in decode, so any tag-6 data that is read in ends up
                // in unknownFields.
                if (value.ext_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ext_json)
                if (value.result != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.result)
                return size
            }

            override fun encode(writer: ProtoWriter, value:  PlaySection2) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.id)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
                if (value.result != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.result)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in descending tag order, with the unknown bytes first, because
            // the reverse writer prepends; the finished output has the same order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value:  PlaySection2) {
                writer.writeBytes(value.unknownFields)
                if (value.result != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.result)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            override fun decode(reader: ProtoReader):  PlaySection2 {
                var url = ""
                var width: Long = 0L
                var height: Long = 0L
                val action = mutableListOf<String>()
                var id: Long = 0L
                var extJson = ""
                var result = ""
                // The locals start at the proto3 defaults, so a field missing from the input stays
                // "" or 0 and a missing list stays empty.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> width = ProtoAdapter.INT64.decode(reader)
                        3 -> height = ProtoAdapter.INT64.decode(reader)
                        // Each tag-4 record appends one element, so list order follows the order
                        // of the input; a repeated scalar tag instead keeps only its last value.
                        4 -> action.add(ProtoAdapter.STRING.decode(reader))
                        5 -> id = ProtoAdapter.INT64.decode(reader)
                        7 -> extJson = ProtoAdapter.STRING.decode(reader)
                        8 -> result = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return  PlaySection2(
                    url = url,
                    width = width,
                    height = height,
                    action = action,
                    id = id,
                    ext_json = extJson,
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // All declared fields, including url, ext_json and result, survive redaction; only the
            // unknown bytes are removed.
            override fun redact(value:  PlaySection2):  PlaySection2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
