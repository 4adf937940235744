/*
 * Models a proto3 message holding an int64 amount under tag 1 and an int32 level under tag 2, plus
 * any unrecognized bytes, and serializes it through the companion ADAPTER that the base Message
 * receives. Decoding walks the tags into local variables and then builds a new instance. Encoding
 * skips fields that equal zero, so a default instance encodes only its unknown bytes. Equality and
 * the cached hash both cover unknownFields, so two messages that differ only in unknown bytes are
 * unequal.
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
import okio.ByteString

/**
 * The parameter order is level, unknownFields, amount, which differs from the tag order.
 * Positional calls such as copy must follow it, while decode uses named arguments.
 */
class GiftAmountLevel2(
    level: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
    amount: Long = 0L,
) : Message<GiftAmountLevel2, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val amount: Long = amount

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val level: Int = level

    /** Copies this message with the given unknown fields. */
    fun copy(unknownFields: ByteString): GiftAmountLevel2 =
        GiftAmountLevel2(level, unknownFields, amount)

    override fun newBuilder(): Nothing =
        throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftAmountLevel2) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (level != other.level) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored value of zero means the hash is not yet computed, so a hash that works out to
        // zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + level.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """amount=$amount"""
        result += """level=$level"""
        return result.joinToString(prefix = "GiftAmountLevel{", separator = ", ", postfix = "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GiftAmountLevel2> = object : ProtoAdapter<GiftAmountLevel2>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftAmountLevel2::class, 
            "type.googleapis.com/pbrevenue.GiftAmountLevel", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/revenue/gift.proto"
        ) {
            override fun encodedSize(value: GiftAmountLevel2): Int {
                var size = value.unknownFields.size
                // Zero values add nothing, matching encode. For amount = 5 and level = 0 the size
                // is one key byte plus one varint byte, 2 bytes in total.
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
                if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.level)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftAmountLevel2) {
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
                if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing the unknown bytes first
            // and the tags in descending order therefore gives the same byte layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: GiftAmountLevel2) {
                writer.writeBytes(value.unknownFields)
                if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
            }

            override fun decode(reader: ProtoReader): GiftAmountLevel2 {
                var amount: Long = 0L
                var level: Int = 0
                // forEachTag collects the bytes of any tag other than 1 or 2 as unknownFields. If
                // a tag repeats, the later value overwrites the earlier one, and an absent tag
                // leaves its value at zero.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> amount = ProtoAdapter.INT64.decode(reader)
                        2 -> level = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftAmountLevel2(
                    amount = amount,
                    level = level,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. Amount and level are kept because neither
            // field's annotation marks it as redacted.
            override fun redact(value: GiftAmountLevel2): GiftAmountLevel2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
