/*
 * Defines a proto3 request message holding a packed list of 64-bit user ids, along with the Wire
 * adapter that sizes, encodes, decodes and redacts it. The constructor stores an immutable copy of
 * the list plus any unrecognized bytes, and the companion ADAPTER is handed to the Message base to
 * drive all serialization. Encoding writes field 1 as one packed INT64 run followed by the
 * retained unknown bytes. Decoding collects every tag-1 value into one list and routes any other
 * tag into unknownFields. equals, hashCode and copy all include unknownFields, so two messages
 * with the same ids but different unknown bytes are unequal.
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
import okio.ByteString
import java.io.IOException
import java.util.ArrayList

/**
 * 批量获取用户身份标识请求
 */
class BatchGetUserIdentityReq(
    target_uids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetUserIdentityReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 with the PACKED label means all ids share one length-delimited record on the wire
     * instead of one tag per value, and jsonName gives the camel-case JSON key.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "targetUids",
        schemaIndex = 0,
    )
    /**
     * immutableCopyOf copies the caller's list, so later changes to the list that was passed in do
     * not alter the message.
     */
    val target_uids: List<Long> = immutableCopyOf("target_uids", target_uids)

    /**
     * This always throws, so new instances must come from the constructor or from copy.
     */
    override fun newBuilder() = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchGetUserIdentityReq) return false
        if (unknownFields != other.unknownFields) return false
        if (target_uids != other.target_uids) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field from the Message base, and 0 means not yet computed, so a
        // message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The two hashes are combined with multiplier 37; for example, an unknown-field hash
            // of 0 and a list hash of 5 give 0*37+5 = 5.
            result = result * 37 + target_uids.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so a default message prints as BatchGetUserIdentityReq{}.
        if (target_uids.isNotEmpty()) result += """target_uids=$target_uids"""
        return result.joinToString(prefix = "BatchGetUserIdentityReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        target_uids: List<Long> = this.target_uids,
        unknownFields: ByteString = this.unknownFields,
    ): BatchGetUserIdentityReq = BatchGetUserIdentityReq(target_uids, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BatchGetUserIdentityReq> = object : ProtoAdapter<BatchGetUserIdentityReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatchGetUserIdentityReq::class, 
            "type.googleapis.com/api.darling.BatchGetUserIdentityReq", 
            Syntax.PROTO_3, 
            null, 
            "api/biz_user.proto"
        ) {
            override fun encodedSize(`value`: BatchGetUserIdentityReq): Int {
                var size = value.unknownFields.size
                // The packed size covers the tag, the length prefix and each varint, and an empty
                // list adds nothing, which matches what encode writes.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.target_uids)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: BatchGetUserIdentityReq) {
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.target_uids)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, `value`: BatchGetUserIdentityReq) {
                // ReverseProtoWriter fills from the end, so the unknown bytes are written first
                // here to land after field 1, giving the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.target_uids)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): BatchGetUserIdentityReq {
                var target_uids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> {
                            // The list is created lazily on the first tag-1 entry, and if the tag
                            // never appears the null falls back to emptyList when the message is
                            // built.
                            if (target_uids == null) {
                                // Pre-size the list from the remaining packed bytes (at least one byte per value)
                                val minimumByteSize = 1
                                // Every varint takes at least one byte, so the remaining length
                                // bounds the element count; for example, 24 remaining bytes gives
                                // capacity 24, and the clamp keeps the value within Int range.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                target_uids = ArrayList(initialCapacity)
                            }
                            // Each decode call reads a single varint, and tag 1 is reported again
                            // for each value in the packed record, so every value, packed or not,
                            // is appended to the same list.
                            target_uids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchGetUserIdentityReq(
                    target_uids = target_uids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields and keeps the id list unchanged.
            override fun redact(`value`: BatchGetUserIdentityReq): BatchGetUserIdentityReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
