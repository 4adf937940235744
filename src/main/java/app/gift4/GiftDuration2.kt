/*
 * Holds an immutable proto3 message with an integer seconds count under tag 2 and a duration
 * string under tag 1, plus any unread wire bytes, and the ADAPTER that converts it to and from
 * protobuf bytes. encodedSize and both encode paths skip fields equal to their defaults, so zero
 * and an empty string take no bytes. decode starts from those defaults, overwrites each known tag
 * it meets and keeps all other tags as unknown bytes, which encoding writes back unchanged. equals
 * and hashCode cover both fields and those bytes, and hashCode caches its result in the Message
 * base.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GiftDuration2(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val seconds: Long = 0,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val duration: String = "",

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftDuration2, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Keeps both field values and swaps only the retained unknown bytes; redact relies on this to
     * drop them.
     */
    fun copy(unknownFields: ByteString): GiftDuration2 = GiftDuration2(seconds, duration, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftDuration2) return false
        // Unknown bytes take part in equality, so equal fields with different unread tags are not
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (duration != other.duration) return false
        if (seconds != other.seconds) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the cache is empty, so a value that really hashes to zero is recomputed on
        // each call; the result is (unknown*37+duration)*37+seconds in Int arithmetic, which wraps
        // on overflow.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + seconds.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """duration=${sanitize(duration)}"""
        result += """seconds=$seconds"""
        return result.joinToString(prefix = "GiftDuration{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftDuration2> = object : ProtoAdapter<GiftDuration2>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftDuration2::class,
            "type.googleapis.com/pbrevenue.GiftDuration",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            // Example: seconds = 60 and duration = "1m" with no unknown bytes give 2 bytes for tag
            // 2 (key byte, one varint byte) plus 4 for tag 1 (key, length, two characters), so 6.
            override fun encodedSize(value: GiftDuration2): Int {
                var size = value.unknownFields.size
                if (value.duration != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.duration)
                if (value.seconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.seconds)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftDuration2) {
                if (value.duration != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.duration)
                if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seconds)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown bytes first and
            // tags in descending order yields the forward layout: tag 1, tag 2, then unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: GiftDuration2) {
                writer.writeBytes(value.unknownFields)
                if (value.seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seconds)
                if (value.duration != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.duration)
            }

            override fun decode(reader: ProtoReader): GiftDuration2 {
                var duration: String = ""
                var seconds: Long = 0L
                // A repeated known tag overwrites the earlier value, so the last one wins; an
                // absent tag leaves its default.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> duration = ProtoAdapter.STRING.decode(reader)
                        2 -> seconds = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftDuration2(
                    duration = duration,
                    seconds = seconds,
                    unknownFields = unknownFields
                )
            }

            // Only unknown bytes are cleared; seconds and duration stay as they are.
            override fun redact(value: GiftDuration2): GiftDuration2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
