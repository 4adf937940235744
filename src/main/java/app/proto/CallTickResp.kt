/*
 * Holds a proto3 response with two int64 values, call_remain_time under tag 1 and end_time under
 * tag 6, and converts it to and from protobuf bytes through the companion ADAPTER. Encoding skips
 * any field equal to 0 and then appends the bytes of unrecognized tags kept from an earlier
 * decode. Decoding reverses this and gathers unrecognized tags into unknownFields. equals and
 * hashCode compare both values plus those unknown bytes, and hashCode caches its result in the
 * base Message.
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

/**
 * unknownFields is the first constructor parameter here, so a positional call passes the raw bytes
 * before the two values; both values default to 0, which on the wire is the same as absent.
 */
class CallTickResp(
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callRemainTime",
        schemaIndex = 0
    )
    val call_remain_time: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endTime",
        schemaIndex = 1
    )
    val end_time: Long = 0L
) : Message<CallTickResp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so instances are made through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Only the unknown bytes can be replaced; both numeric fields are carried over unchanged.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): CallTickResp =
        CallTickResp(unknownFields, call_remain_time, end_time)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallTickResp) return false
        if (unknownFields != other.unknownFields) return false
        if (call_remain_time != other.call_remain_time) return false
        if (end_time != other.end_time) return false
        return true
    }

    /**
     * A cached value of 0 means not yet computed, so a hash that works out to exactly 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + call_remain_time.hashCode()
        result = result * 37 + end_time.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String = ArrayList<String>().apply {
        add("call_remain_time=${this@CallTickResp.call_remain_time}")
        add("end_time=${this@CallTickResp.end_time}")
    }.joinToString(", ", "CallTickResp{", "}")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CallTickResp> = object : ProtoAdapter<CallTickResp>(
            FieldEncoding.LENGTH_DELIMITED,
            CallTickResp::class,
            "type.googleapis.com/api.darling.CallTickResp",
            Syntax.PROTO_3,
            null,
            "api/chat.proto"
        ) {
            // Must agree with what encode writes. Example: call_remain_time = 300 costs one key
            // byte plus a two-byte varint, 3 bytes in all; a negative int64 always takes a
            // ten-byte varint plus the key.
            override fun encodedSize(value: CallTickResp): Int {
                var size = value.unknownFields.size
                if (value.call_remain_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.call_remain_time)
                if (value.end_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.end_time)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallTickResp) {
                if (value.call_remain_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.call_remain_time)
                if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.end_time)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in last-to-first to
            // give the same byte order as the forward encode: tag 1, then tag 6, then the unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: CallTickResp) {
                writer.writeBytes(value.unknownFields)
                if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.end_time)
                if (value.call_remain_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.call_remain_time)
            }

            override fun decode(reader: ProtoReader): CallTickResp {
                var call_remain_time = 0L
                var end_time = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, the last value read wins.
                        1 -> call_remain_time = ProtoAdapter.INT64.decode(reader)
                        6 -> end_time = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallTickResp(reader.endMessageAndGetUnknownFields(token), call_remain_time, end_time)
            }

            // No field is marked redacted, so redaction only drops the unknown bytes.
            override fun redact(value: CallTickResp): CallTickResp = CallTickResp(ByteString.EMPTY, value.call_remain_time, value.end_time)
        }
    }
}
