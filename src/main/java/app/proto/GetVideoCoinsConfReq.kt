/*
 * Defines a proto3 message with a single int64 uid field at tag 1, together with the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Fields with unknown tags are kept in
 * unknownFields on decode and written back on encode. A uid of 0 is the default and is omitted
 * from the wire. equals, hashCode and copy all take both uid and unknownFields into account.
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
 * Because the label is OMIT_IDENTITY, uid 0 is not written, so decoding an empty byte array gives
 * uid 0.
 */
class GetVideoCoinsConfReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVideoCoinsConfReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported here; use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetVideoCoinsConfReq) return false
        // Two messages with the same uid but different retained unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in super.hashCode, with 0 meaning not yet computed. A hash that comes
        // out to 0 is therefore recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Produces text such as GetVideoCoinsConfReq{uid=5}. unknownFields are not shown.
     */
    override fun toString(): String = buildString {
        val result = mutableListOf<String>()
        result += "uid=$uid"
        result.joinTo(this, ", ", "GetVideoCoinsConfReq{", "}")
    }

    fun copy(uid: Long = this.uid, unknownFields: ByteString = this.unknownFields): GetVideoCoinsConfReq =
        GetVideoCoinsConfReq(uid, unknownFields)

    companion object {
        // This adapter is passed to the Message constructor and used by RPC callers for encode and
        // decode.
        @JvmField
        val ADAPTER: ProtoAdapter<GetVideoCoinsConfReq> = object : ProtoAdapter<GetVideoCoinsConfReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetVideoCoinsConfReq::class,
            "type.googleapis.com/api.darling.GetVideoCoinsConfReq",
            Syntax.PROTO_3,
            null,
            "api/client_conf.proto"
        ) {
            override fun encodedSize(value: GetVideoCoinsConfReq): Int {
                var size = value.unknownFields.size
                // For uid 5 this adds 2 bytes: one tag byte plus one varint byte. A negative uid
                // takes a 10-byte varint, giving 11.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetVideoCoinsConfReq) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so unknownFields are written first
            // in order to end up after uid.
            override fun encode(writer: ReverseProtoWriter, value: GetVideoCoinsConfReq) {
                writer.writeBytes(value.unknownFields)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): GetVideoCoinsConfReq {
                var uid: Long = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetVideoCoinsConfReq(uid, unknownFields)
            }

            // Only the unknown fields are dropped, because uid is not marked redacted and is kept.
            override fun redact(value: GetVideoCoinsConfReq): GetVideoCoinsConfReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
