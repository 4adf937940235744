/*
 * Holds a Wire proto3 message that carries a list of BatchReqItem and a timeout, with the ADAPTER
 * that sizes, encodes, decodes and redacts it. The constructor copies reqs into an immutable list.
 * The adapter writes field 1 as repeated items and field 2 only when it is nonzero, and it keeps
 * unknown fields so they survive a decode and re-encode. Equality and hashing cover unknownFields,
 * reqs and timeout, and the hash is cached in the base Message.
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

/**
 * 请求聚合
 */
class BatchReq(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val timeout: Long = 0,
    reqs: List<BatchReqItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchReq, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.cproxy.BatchReqItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Copies the caller's list, so changing that list later does not change this message.
     */
    val reqs: List<BatchReqItem> = immutableCopyOf("reqs", reqs)

    /**
     * Always throws; build new values with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchReq) return false
        if (unknownFields != other.unknownFields) return false
        if (reqs != other.reqs) return false
        if (timeout != other.timeout) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed, so a message whose hash really is 0 is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reqs.hashCode()
            result = result * 37 + timeout.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty reqs is left out but timeout always prints, so a default message prints
        // BatchReq{timeout=0}.
        if (reqs.isNotEmpty()) result += """reqs=$reqs"""
        result += """timeout=$timeout"""
        return result.joinToString(prefix = "BatchReq{", separator = ", ", postfix = "}")
    }

    /**
     * Parameters are taken in the order reqs, timeout but passed positionally in the constructor's
     * order, timeout then reqs.
     */
    fun copy(reqs: List<BatchReqItem> = this.reqs, timeout: Long = this.timeout, unknownFields: ByteString = this.unknownFields): BatchReq =
            BatchReq(timeout,reqs,unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BatchReq> = object : ProtoAdapter<BatchReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatchReq::class, 
            "type.googleapis.com/cproxy.BatchReq", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/common/cproxy.proto"
        ) {
            override fun encodedSize(value: BatchReq): Int {
                var size = value.unknownFields.size
                size += BatchReqItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reqs)
                // Under OMIT_IDENTITY a timeout of 0 is neither counted nor written, and decode
                // restores it from its default of 0.
                if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timeout)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatchReq) {
                BatchReqItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reqs)
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeout)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills the buffer from the end, so writing unknown fields, then
            // field 2, then field 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: BatchReq) {
                writer.writeBytes(value.unknownFields)
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeout)
                BatchReqItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reqs)
            }

            override fun decode(reader: ProtoReader): BatchReq {
                var timeout: Long = 0
                val reqs = mutableListOf<BatchReqItem>()
                // forEachTag visits every tag and returns the bytes of unread ones. Each tag-1
                // occurrence appends an item in wire order, and a repeated tag 2 keeps its last
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reqs.add(BatchReqItem.ADAPTER.decode(reader))
                        2 -> timeout = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchReq(
                    timeout = timeout,
                    reqs = reqs,
                    unknownFields = unknownFields
                )
            }

            // Each item is redacted through its own adapter and unknown fields are dropped, while
            // timeout is kept unchanged.
            override fun redact(value: BatchReq): BatchReq = value.copy(
                reqs = value.reqs.redactElements(BatchReqItem.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
