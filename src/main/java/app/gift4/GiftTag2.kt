/*
 * Defines the GiftTag2 protobuf message and its Wire ProtoAdapter. The message has two string
 * fields, name under tag 1 and icon under tag 2, plus preserved unknown fields. Each field equal
 * to the empty-string default is skipped in encodedSize and in both encoders, so all three must be
 * kept in step. decode starts from the defaults, fills tags 1 and 2, and sends every other tag
 * into unknownFields, which the encoders write back after the known fields.
 */
package app.gift4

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

class GiftTag2(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val name: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val icon: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftTag2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy to derive changed instances.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftTag2) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks the cached hash as unset, so a hash that truly comes out as 0 is recomputed on
        // every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + icon.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """icon=${sanitize(icon)}"""
        // The prefix uses GiftTag, the message's proto name, rather than the class name.
        return result.joinToString(prefix = "GiftTag{", separator = ", ", postfix = "}")
    }

    public fun copy(
        name: String = this.name,
        icon: String = this.icon,
        unknownFields: ByteString = this.unknownFields,
    ): GiftTag2 = GiftTag2(name, icon, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GiftTag2> = object : ProtoAdapter<GiftTag2>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftTag2::class,
            "type.googleapis.com/pbrevenue.GiftTag",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto",
        ) {
            public override fun encodedSize(`value`: GiftTag2): Int {
                var size = value.unknownFields.size
                // Example: name "a" and icon "" give 1 tag byte, 1 length byte and 1 UTF-8 byte
                // for name and nothing for icon, so 3 bytes plus any unknown fields.
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: GiftTag2) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so writing unknownFields, then icon, then
            // name yields name, icon, unknownFields in order, the same bytes as the forward
            // encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: GiftTag2) {
                writer.writeBytes(value.unknownFields)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            public override fun decode(reader: ProtoReader): GiftTag2 {
                var name: String = ""
                var icon: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag keeps its last value; a field that is absent stays empty.
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> icon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftTag2(
                    name = name,
                    icon = icon,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; name and icon are kept as they are.
            public override fun redact(`value`: GiftTag2): GiftTag2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
