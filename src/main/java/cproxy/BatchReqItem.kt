/*
 * Holds one request inside a batch: an optional ReqControl in field 1 and opaque body bytes in
 * field 2, with the Wire adapter for both. A field at its default, a null control or an empty
 * body, is skipped when sizing and encoding and comes back as that default on decode. So an item
 * with neither field set encodes to nothing but its unknown fields. Equality, hashing, toString
 * and copy all work from the same three values.
 */
package cproxy

import com.live.darling.libs.scommon.ReqControl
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
 * The jsonName values map the snake_case properties to reqCtrl and reqBody in JSON form.
 */
class BatchReqItem(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.ReqControl#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "reqCtrl",
        schemaIndex = 0
    )
    val req_ctrl: ReqControl? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "reqBody",
        schemaIndex = 1
    )
    val req_body: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchReqItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; create items with the constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchReqItem) return false
        if (unknownFields != other.unknownFields) return false
        if (req_ctrl != other.req_ctrl) return false
        if (req_body != other.req_body) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null control adds 0 to the hash, so it is still mixed into the running product.
            result = result * 37 + (req_ctrl?.hashCode() ?: 0)
            result = result * 37 + req_body.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The control prints only when present, but the body always prints, even when empty.
        if (req_ctrl != null) result += """req_ctrl=$req_ctrl"""
        result += """req_body=$req_body"""
        return result.joinToString(prefix = "BatchReqItem{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this item's current value, and unknownFields is carried over
     * unless replaced.
     */
    fun copy(
        req_ctrl: ReqControl? = this.req_ctrl,
        req_body: ByteString = this.req_body,
        unknownFields: ByteString = this.unknownFields
    ): BatchReqItem = BatchReqItem(req_ctrl,req_body,unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BatchReqItem> = object : ProtoAdapter<BatchReqItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatchReqItem::class, 
            "type.googleapis.com/cproxy.BatchReqItem", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/common/cproxy.proto"
        ) {
            override fun encodedSize(value: BatchReqItem): Int {
                var size = value.unknownFields.size
                if (value.req_ctrl != null) size += ReqControl.ADAPTER.encodedSizeWithTag(1, value.req_ctrl)
                // ByteString equality compares content, so any zero-length body is omitted. A
                // 3-byte body costs 5 bytes: one tag byte ((2 shl 3) or 2 = 18), one length byte
                // and the 3 data bytes.
                if (value.req_body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.req_body)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatchReqItem) {
                if (value.req_ctrl != null) ReqControl.ADAPTER.encodeWithTag(writer, 1, value.req_ctrl)
                if (value.req_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.req_body)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse, body before control, because the reverse writer
            // prepends and the result must match the forward order.
            override fun encode(writer: ReverseProtoWriter, value: BatchReqItem) {
                writer.writeBytes(value.unknownFields)
                if (value.req_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.req_body)
                if (value.req_ctrl != null) ReqControl.ADAPTER.encodeWithTag(writer, 1, value.req_ctrl)
            }

            override fun decode(reader: ProtoReader): BatchReqItem {
                var req_ctrl: ReqControl? = null
                var req_body: ByteString = ByteString.EMPTY
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The field is assigned, not merged, so if tag 1 appears twice only the
                        // last decoded control is kept.
                        1 -> req_ctrl = ReqControl.ADAPTER.decode(reader)
                        2 -> req_body = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchReqItem(
                    req_ctrl = req_ctrl,
                    req_body = req_body,
                    unknownFields = unknownFields
                )
            }

            // The control is redacted through its adapter when present and unknown fields are
            // cleared; req_body is kept as is.
            override fun redact(value: BatchReqItem): BatchReqItem = value.copy(
                req_ctrl = value.req_ctrl?.let(ReqControl.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
