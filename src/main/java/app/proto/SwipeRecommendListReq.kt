/*
 * Describes a request that carries a list of int64 ids under tag 1 and an optional Page under tag
 * 2, as a proto3 message whose companion ADAPTER does all serialization. The constructor takes the
 * id list as a plain parameter and stores it through immutableCopyOf, so that property's
 * annotation sits in the class body. Encoding writes the ids as one packed record. Decoding
 * collects them one value at a time into a pre-sized ArrayList and appends across any number of
 * tag 1 records. Unknown tags are kept in unknownFields and written after the known fields.
 */
package app.proto

import com.live.darling.libs.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import java.util.ArrayList
import okio.ByteString

class SwipeRecommendListReq(

    @field:WireField(
        tag = 2,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val page: Page? = null,
    exposeUids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SwipeRecommendListReq, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "exposeUids",
        schemaIndex = 0
    )
    /**
     * The property holds what immutableCopyOf returns for the constructor argument, and the string
     * expose_uids names the list in that call.
     */
    val exposeUids: List<Long> = immutableCopyOf("expose_uids", exposeUids)

    /**
     * exposeUids cannot be passed in; the new instance reuses this instance's list, and only page
     * and unknownFields can vary.
     */
    fun copy(page: Page? = this.page, unknownFields: ByteString = this.unknownFields): SwipeRecommendListReq =
        SwipeRecommendListReq(page, exposeUids, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SwipeRecommendListReq) return false
        if (unknownFields != other.unknownFields) return false
        // List equality checks elements in order, so the same ids in a different order make the
        // two messages unequal.
        if (exposeUids != other.exposeUids) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + exposeUids.hashCode()
            result = result * 37 + page.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are left out at their defaults, so an empty request prints
        // SwipeRecommendListReq{}.
        if (exposeUids.isNotEmpty()) result += """expose_uids=$exposeUids"""
        if (page != null) result += """page=$page"""
        return result.joinToString(prefix = "SwipeRecommendListReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SwipeRecommendListReq> = object : ProtoAdapter<SwipeRecommendListReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            SwipeRecommendListReq::class, 
            "type.googleapis.com/api.darling.SwipeRecommendListReq", 
            Syntax.PROTO_3, 
            null, 
            "api/reco.proto"
        ) {
            override fun encodedSize(value: SwipeRecommendListReq): Int {
                var size = value.unknownFields.size
                // No isEmpty check is needed, because the packed adapter reports size 0 and writes
                // nothing for an empty list. For ids [1, 300] the record is one tag byte, a length
                // byte of 3, then varints of 1 and 2 bytes, 5 bytes in all.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.exposeUids)
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SwipeRecommendListReq) {
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.exposeUids)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // Because the buffer is written back to front, the page goes in before the ids here
            // and ends up after them in the final bytes, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SwipeRecommendListReq) {
                writer.writeBytes(value.unknownFields)
            if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 2, value.page)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.exposeUids)
            }


            override fun decode(reader: ProtoReader): SwipeRecommendListReq {
                var page: Page? = null 
                var exposeUids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // ProtoReader hands over a packed record one element at a time, so this branch
                    // runs once per id. It also runs for ids sent as separate unpacked tag 1
                    // fields.
                    1 -> {
                        if (exposeUids == null) {
                            // Pre-size from the bytes left in the field, each element taking at least one byte
                            val minimumByteSize = 1
                            // Example: a 10-byte packed record gives a capacity of 10. That is an
                            // upper bound, because multi-byte varints mean fewer ids. coerceAtMost
                            // caps the Long so that toInt cannot wrap. Later tag 1 records only
                            // append to the same list.
                            val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                .coerceAtMost(Int.MAX_VALUE.toLong())
                                .toInt()
                            exposeUids = ArrayList(initialCapacity)
                        }
                        // The !! holds because the branch above has just assigned the list
                        // whenever it was null.
                        exposeUids!!.add(ProtoAdapter.INT64.decode(reader))
                    }
                    2 -> page = Page.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                // A request with no tag 1 gets an empty list, never null.
                return SwipeRecommendListReq(
                    exposeUids = exposeUids ?: emptyList(), 
                    page = page, 
                    unknownFields = unknownFields
                )
            }

            // Page is redacted through its own adapter and the unknown bytes are dropped; copy
            // keeps the ids exactly as they are.
            override fun redact(value: SwipeRecommendListReq): SwipeRecommendListReq = value.copy(
                page = value.page?.let{ Page.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
