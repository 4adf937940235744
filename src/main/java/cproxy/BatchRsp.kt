/*
 * Holds the response side of a batch as a Wire proto3 message, a single repeated field of
 * BatchRspItem, with its adapter. The constructor copies the list into an immutable one. The
 * adapter encodes each element under tag 1 and keeps unknown fields so they round-trip, and
 * equality and the cached hash cover only rsps and unknownFields.
 */
package cproxy

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class BatchRsp(
    rsps: List<BatchRspItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.cproxy.BatchRspItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Copies the caller's list, so changing that list later does not change this response.
     */
    val rsps: List<BatchRspItem> = immutableCopyOf("rsps", rsps)

    /**
     * Always throws; create responses with the constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (rsps != other.rsps) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The base hashCode field holds 0 until computed, and a response whose hash is actually 0
        // is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + rsps.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty response has no printable fields, so it prints as BatchRsp{}.
        if (rsps.isNotEmpty()) result += """rsps=$rsps"""
        return result.joinToString(prefix = "BatchRsp{", separator = ", ", postfix = "}")
    }

    fun copy(rsps: List<BatchRspItem> = this.rsps, unknownFields: ByteString = this.unknownFields):BatchRsp {
        return BatchRsp(rsps,unknownFields)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BatchRsp> = object : ProtoAdapter<BatchRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatchRsp::class, 
            "type.googleapis.com/cproxy.BatchRsp", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/common/cproxy.proto"
        ) {
            override fun encodedSize(value: BatchRsp): Int {
                var size = value.unknownFields.size
                // asRepeated gives each element its own tag and length prefix, so an empty list
                // adds 0 bytes and an empty response is just its unknown fields.
                size += BatchRspItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rsps)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatchRsp) {
                BatchRspItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rsps)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so unknown fields go first here to land last in the
            // output, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: BatchRsp) {
                writer.writeBytes(value.unknownFields)
                BatchRspItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rsps)
            }

            override fun decode(reader: ProtoReader): BatchRsp {
                val rsps = mutableListOf<BatchRspItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one item, keeping the order in which items
                        // arrived on the wire.
                        1 -> rsps.add(BatchRspItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchRsp(
                    rsps = rsps,
                    unknownFields = unknownFields
                )
            }

            // Each item is redacted through BatchRspItem.ADAPTER and unknown fields are dropped.
            override fun redact(value: BatchRsp): BatchRsp = value.copy(
                rsps = value.rsps.redactElements(BatchRspItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
