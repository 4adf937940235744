/*
 * Holds a protobuf message for a section with a url, an integer width and height, a repeated list
 * of action strings, an icon and an ext_json string, plus any unknown fields. Values enter through
 * the constructor or copy and leave through the companion ADAPTER, which sizes, encodes in both
 * writer directions, decodes and redacts them. Each scalar follows the proto3 rule that a default
 * value (empty string or 0) is not written, so an absent field and a default field decode the same
 * way. The hash is cached in the base Message after its first use, which depends on the instance
 * never changing.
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

class DynamicSection2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val width: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val height: Long = 0L,
    action: List<String> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val icon: String = "",
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        jsonName = "extJson",
    )
    val ext_json: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DynamicSection2, Nothing>(ADAPTER, unknownFields) {
    /**
     * The annotation sits on this body property rather than on the constructor parameter because
     * the list is stored through immutableCopyOf, so the message keeps an unmodifiable list of its
     * own rather than the caller's list, such as the decoder's mutableListOf.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    val action: List<String> = immutableCopyOf("action", action)

    /**
     * Always throws, so use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared first, then each declared field, so two sections with the same
     * fields but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DynamicSection2) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (action != other.action) return false
        if (icon != other.icon) return false
        if (ext_json != other.ext_json) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means the hash has not been computed yet. The multiply-by-37 chain
        // runs once and its result is stored, but a hash that works out to 0 is computed again on
        // every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + ext_json.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """url=${sanitize(url)}"""
        result += """width=$width"""
        result += """height=$height"""
        // An empty action list is left out of the text, while every scalar is printed even when it
        // holds its default.
        if (action.isNotEmpty()) result += """action=${sanitize(action)}"""
        result += """icon=${sanitize(icon)}"""
        result += """ext_json=${sanitize(ext_json)}"""
        return result.joinToString(
            prefix = "DynamicSection{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Any argument left out keeps this instance's value, and the action list passes through
     * immutableCopyOf again in the constructor.
     */
    fun copy(
        url: String = this.url,
        width: Long = this.width,
        height: Long = this.height,
        action: List<String> = this.action,
        icon: String = this.icon,
        ext_json: String = this.ext_json,
        unknownFields: ByteString = this.unknownFields
    ): DynamicSection2 = DynamicSection2(url, width, height, action, icon, ext_json, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DynamicSection2> = object :
                ProtoAdapter<DynamicSection2>(
         FieldEncoding.LENGTH_DELIMITED,
          DynamicSection2::class,
           "type.googleapis.com/api.darling.DynamicSection",
            Syntax.PROTO_3,
             null, 
            "api/room_msg.proto") 
            {
            override fun encodedSize(value: DynamicSection2): Int {
                var size = value.unknownFields.size
                // This must match what encode writes. For a url of "ab" it adds 1 tag byte, 1
                // length byte and 2 content bytes, 4 bytes in all.
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                // INT64 is a varint, so a width of 300 adds 1 tag byte plus 2 value bytes, and any
                // negative value takes 10 value bytes.
                if (value.width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.width)
                if (value.height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.height)
                // The repeated adapter writes one tagged entry per element and adds nothing for an
                // empty list, so it needs no default check.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.action)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.icon)
                // Tag 7 follows tag 5 because this message has no tag 6, and a tag 6 that arrives
                // on the wire is kept among the unknown fields.
                if (value.ext_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ext_json)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DynamicSection2) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing the unknown fields first
            // and the tags in descending order therefore gives the same byte layout as the forward
            // encode above.
            override fun encode(writer: ReverseProtoWriter, value: DynamicSection2) {
                writer.writeBytes(value.unknownFields)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            override fun decode(reader: ProtoReader): DynamicSection2 {
                var url: String = ""
                var width: Long = 0L
                var height: Long = 0L
                val action = mutableListOf<String>()
                var icon: String = ""
                var ext_json: String = ""
                // forEachTag runs the block once for each field read and returns the bytes that
                // readUnknownField kept. A repeated scalar tag such as 1 keeps its last value,
                // while tag 4 adds one entry each time it appears.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> width = ProtoAdapter.INT64.decode(reader)
                        3 -> height = ProtoAdapter.INT64.decode(reader)
                        4 -> action.add(ProtoAdapter.STRING.decode(reader))
                        5 -> icon = ProtoAdapter.STRING.decode(reader)
                        7 -> ext_json = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DynamicSection2(
                    url = url,
                    width = width,
                    height = height,
                    action = action,
                    icon = icon,
                    ext_json = ext_json,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are removed, and url, icon, ext_json and the other declared
            // fields are kept unchanged.
            override fun redact(value: DynamicSection2): DynamicSection2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
