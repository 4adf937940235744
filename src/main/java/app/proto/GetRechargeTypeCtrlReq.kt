/*
 * Wraps a single channel string in a proto3 request and moves it between objects and protobuf
 * bytes through the companion ADAPTER. An empty channel is treated as unset: encoding leaves field
 * 1 out, and decoding a message without it yields an empty string. Any other tags read during
 * decode are kept in unknownFields and written out again on encode, and redact clears only those.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetRechargeTypeCtrlReq(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val channel: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRechargeTypeCtrlReq, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws unconditionally and is hidden from Kotlin callers; construct the message directly.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRechargeTypeCtrlReq) return false
        // Equal channels with different unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (channel != other.channel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // Computed once and stored in super.hashCode; a result of zero is indistinguishable
            // from "not cached" and is recomputed each time.
            result = unknownFields.hashCode()
            result = result * 37 + channel.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize formats the channel before it is embedded in the output.
        result += """channel=${sanitize(channel)}"""
        return result.joinToString(prefix = "GetRechargeTypeCtrlReq{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString): GetRechargeTypeCtrlReq = GetRechargeTypeCtrlReq(
        channel = channel,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetRechargeTypeCtrlReq> = object : ProtoAdapter<GetRechargeTypeCtrlReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetRechargeTypeCtrlReq::class, 
            "type.googleapis.com/api.darling.GetRechargeTypeCtrlReq", 
            Syntax.PROTO_3, 
            null, 
            "api/recharge_ctrl.proto"
        ) {
            // For channel "abc", field 1 adds 1 tag byte, 1 length byte and 3 data bytes, giving
            // 5, on top of unknownFields.size.
            override fun encodedSize(value: GetRechargeTypeCtrlReq): Int {
                var size = value.unknownFields.size
                if (value.channel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetRechargeTypeCtrlReq) {
                if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes are written first because ReverseProtoWriter builds the buffer
            // backwards, leaving them after the channel in the output.
            override fun encode(writer: ReverseProtoWriter, value: GetRechargeTypeCtrlReq) {
                writer.writeBytes(value.unknownFields)
                if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
            }

            override fun decode(reader: ProtoReader): GetRechargeTypeCtrlReq {
                var channel: String = ""
                // A repeated tag 1 overwrites channel, so the last value wins; unrecognised tags
                // are buffered into the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> channel = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRechargeTypeCtrlReq(
                    channel = channel,
                    unknownFields = unknownFields
                )
            }

            // The channel stays as it is; redaction drops only the unknown bytes.
            override fun redact(value: GetRechargeTypeCtrlReq): GetRechargeTypeCtrlReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
