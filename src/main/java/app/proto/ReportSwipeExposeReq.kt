/*
 * Represents a report of exposed user ids as a proto3 message whose only field is a packed
 * repeated list of INT64 values under tag 1. The constructor stores the caller's list through
 * immutableCopyOf. The companion ADAPTER sizes, encodes and decodes that list with
 * INT64.asPacked(), so all ids in one message go out as a single length-delimited run. Decode
 * builds a mutable list while reading and hands it to the constructor. Unrecognised tags are kept
 * in unknownFields and written after the list.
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
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * 上报推荐 swipe 曝光
 */
class ReportSwipeExposeReq(
    expose_uids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportSwipeExposeReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * 曝光的用户列表
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "exposeUids",
        label = WireField.Label.PACKED,
        schemaIndex = 0,
    )
    /**
     * The list is held as an immutable copy, so later changes to the caller's list do not alter
     * this message or its cached hash.
     */
    val expose_uids: List<Long> = immutableCopyOf("expose_uids", expose_uids)

    /**
     * Only unknownFields can be changed; the existing list is passed through the constructor
     * again.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): ReportSwipeExposeReq =
        ReportSwipeExposeReq(expose_uids, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportSwipeExposeReq) return false
        if (unknownFields != other.unknownFields) return false
        // List equality depends on element order, so the same ids in a different order make the
        // messages unequal and give them different hashes.
        if (expose_uids != other.expose_uids) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + expose_uids.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, so a message with no ids prints as ReportSwipeExposeReq{}.
        if (expose_uids.isNotEmpty()) result += """expose_uids=$expose_uids"""
        return result.joinToString(prefix = "ReportSwipeExposeReq{", separator = ", ", postfix = "}")
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReportSwipeExposeReq> = object : ProtoAdapter<ReportSwipeExposeReq>(
            FieldEncoding.LENGTH_DELIMITED,
            ReportSwipeExposeReq::class,
            "type.googleapis.com/api.darling.ReportSwipeExposeReq",
            Syntax.PROTO_3,
            null,
            "api/reco.proto",
        ) {
            override fun encodedSize(`value`: ReportSwipeExposeReq): Int {
                var size = value.unknownFields.size
                // asPacked covers the tag, the length prefix and every varint in one figure. An
                // empty list adds 0 here, and nothing is written for it.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.expose_uids)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ReportSwipeExposeReq) {
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.expose_uids)
                writer.writeBytes(value.unknownFields)
            }

            // The unknown bytes go in first because the reverse writer prepends, so they end up
            // after the packed list, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ReportSwipeExposeReq) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.expose_uids)
            }

            // The list stays null until tag 1 is seen, so a message with no ids decodes to
            // emptyList() without allocating a list.
            override fun decode(reader: ProtoReader): ReportSwipeExposeReq {
                var expose_uids: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each pass through this branch reads one INT64 and appends it, so values
                        // from several tag-1 runs are joined in input order.
                        1 -> {
                            if (expose_uids == null) {
                                // Presize from the remaining field bytes, at least one byte per value
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                // Dividing by 1 assumes the smallest possible varint, so the
                                // capacity is an upper bound on the number of values. For example,
                                // a 10-byte packed run holding five 2-byte varints reserves 10
                                // slots. The coerce step keeps a length above Int.MAX_VALUE from
                                // overflowing in toInt().
                                expose_uids = ArrayList(initialCapacity)
                            }
                            expose_uids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReportSwipeExposeReq(
                    expose_uids = expose_uids ?: emptyList(),
                    unknownFields = unknownFields
                )
            }

            // None of the fields is marked redacted, so redaction keeps every id and only drops
            // the unrecognised bytes.
            override fun redact(`value`: ReportSwipeExposeReq): ReportSwipeExposeReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
