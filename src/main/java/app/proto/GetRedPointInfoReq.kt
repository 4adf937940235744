/*
 * Holds one boolean request flag and converts it to and from protobuf wire bytes through the Wire
 * library's companion ADAPTER. The flag is written only when true, and decoding rebuilds an
 * instance tag by tag. Tags the decoder does not know are kept as raw bytes in unknownFields, so
 * they survive a round trip and count in equals and hashCode.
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
import okio.ByteString

class GetRedPointInfoReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clearRedPoint",
        schemaIndex = 0,
    )
    public val clear_red_point: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRedPointInfoReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build changed instances with the constructor or copy instead.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(unknownFields: ByteString = this.unknownFields): GetRedPointInfoReq =
        GetRedPointInfoReq(clear_red_point, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRedPointInfoReq) return false
        // Unknown bytes take part in equality, so two requests with the same flag but different
        // unrecognized tags are not equal.
        return unknownFields == other.unknownFields && clear_red_point == other.clear_red_point
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that is
        // itself 0 is rebuilt on every call. The final step adds Boolean's hash, which is 1231 for
        // true and 1237 for false.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + clear_red_point.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unknown bytes are left out of the text.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """clear_red_point=$clear_red_point"""
        return result.joinToString(prefix = "GetRedPointInfoReq{", separator = ", ", postfix = "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GetRedPointInfoReq> = object :
                ProtoAdapter<GetRedPointInfoReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetRedPointInfoReq::class, 
            "type.googleapis.com/api.darling.GetRedPointInfoReq", 
            Syntax.PROTO_3, 
            null, 
            "api/follow.proto"
        ) {
            // Must skip exactly what encode skips. A true flag costs 2 bytes: one tag byte for
            // field 1 and one varint byte.
            public override fun encodedSize(`value`: GetRedPointInfoReq): Int {
                var size = value.unknownFields.size
                if (value.clear_red_point != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        value.clear_red_point)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: GetRedPointInfoReq) {
                if (value.clear_red_point != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.clear_red_point)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing the unknown bytes first
            // puts them after field 1 in the output, matching the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: GetRedPointInfoReq) {
                writer.writeBytes(value.unknownFields)
                if (value.clear_red_point != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.clear_red_point)
            }

            public override fun decode(reader: ProtoReader): GetRedPointInfoReq {
                var clear_red_point: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears twice the last value wins; if it is absent the flag
                        // stays false.
                        1 -> clear_red_point = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRedPointInfoReq(
                    clear_red_point = clear_red_point,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only the unknown bytes are dropped and the flag
            // is kept.
            public override fun redact(`value`: GetRedPointInfoReq): GetRedPointInfoReq =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
