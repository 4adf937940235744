/*
 * Holds a proto3 request with a string mid and a 64-bit fuid, and the companion ADAPTER handles
 * its sizing, encoding and decoding. Fields at their defaults are skipped on encode and come back
 * as decode's initial values. Unrecognized tags are kept in unknownFields, so a decode-then-encode
 * round trip preserves them.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CancelGlobalMatchInviteReq(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val mid: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val fuid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CancelGlobalMatchInviteReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CancelGlobalMatchInviteReq) return false
        // Unknown bytes count toward equality, so equal mid and fuid with different unrecognized
        // fields compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (mid != other.mid) return false
        if (fuid != other.fuid) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A hash
        // that really works out to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + mid.hashCode()
            result = result * 37 + fuid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """mid=${sanitize(mid)}"""
        result += """fuid=$fuid"""
        return result.joinToString(prefix = "CancelGlobalMatchInviteReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        mid: String = this.mid,
        fuid: Long = this.fuid,
        unknownFields: ByteString = this.unknownFields
    ): CancelGlobalMatchInviteReq = CancelGlobalMatchInviteReq(mid, fuid, unknownFields)

    companion object {
        // This is the adapter passed to the Message constructor above, and @JvmField exposes it as
        // a static field to Java.
        @JvmField
        val ADAPTER: ProtoAdapter<CancelGlobalMatchInviteReq> = object : ProtoAdapter<CancelGlobalMatchInviteReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            CancelGlobalMatchInviteReq::class, 
            "type.googleapis.com/api.darling.CancelGlobalMatchInviteReq",
            Syntax.PROTO_3, 
            null,
            "api/chat_match.proto"
        ) {
            override fun encodedSize(value: CancelGlobalMatchInviteReq): Int {
                var size = value.unknownFields.size
                // Worked sizes: mid "ab" costs 1 tag byte + 1 length byte + 2 = 4, and fuid 5
                // costs 1 + 1 = 2. Because a negative int64 varint takes ten bytes, fuid -1 costs
                // 1 + 10 = 11. Defaults cost nothing.
                if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mid)
                if (value.fuid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.fuid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CancelGlobalMatchInviteReq) {
                // The same default checks as encodedSize apply here, so mid "" with fuid 0 writes
                // only the unknown bytes.
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mid)
                if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.fuid)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so fields go in mirrored order: unknown bytes
            // first, mid last. The final bytes then match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CancelGlobalMatchInviteReq) {
                writer.writeBytes(value.unknownFields)
                if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.fuid)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mid)
            }

            override fun decode(reader: ProtoReader): CancelGlobalMatchInviteReq {
                var mid: String = ""
                var fuid: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    // The loop ends when nextTag returns -1. A repeated tag overwrites the earlier
                    // value, so the last one wins, and any other tag is kept as an unknown field
                    // rather than rejected.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> mid = ProtoAdapter.STRING.decode(reader)
                        2 -> fuid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CancelGlobalMatchInviteReq(
                    mid = mid, 
                    fuid = fuid, 
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Neither field is marked redacted, so mid and fuid survive and only the unknown bytes
            // are dropped.
            override fun redact(value: CancelGlobalMatchInviteReq): CancelGlobalMatchInviteReq = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
