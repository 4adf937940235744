/*
 * Wraps one optional RtcToken2 at tag 1 as a proto3 message and converts it to and from protobuf
 * bytes through ADAPTER. The token's own adapter sizes, writes, reads and redacts it. A null token
 * is left off the wire and decodes back to null. This class defines no copy method, so a changed
 * message has to be built with the constructor.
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

class RefreshRtcTokenRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.RtcToken#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val token: RtcToken2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RefreshRtcTokenRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build instances with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * A null token equals only another null token; otherwise the tokens are compared with their
     * own equals, after unknownFields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RefreshRtcTokenRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        return true
    }

    /**
     * A null token adds zero to the hash, and the value is cached with zero meaning not yet
     * computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (token?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * An unset token gives RefreshRtcTokenRsp{}, with nothing between the braces.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (token != null) result += """token=$token"""
        return result.joinToString(prefix = "RefreshRtcTokenRsp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RefreshRtcTokenRsp> = object : ProtoAdapter<RefreshRtcTokenRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            RefreshRtcTokenRsp::class, 
            "type.googleapis.com/api.darling.RefreshRtcTokenRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            // The size is the unknown bytes plus, when a token is set, its tag key, its length
            // prefix and its own encoded size, all from encodedSizeWithTag.
            override fun encodedSize(value: RefreshRtcTokenRsp): Int {
                var size = value.unknownFields.size
                if (value.token != null) size += RtcToken2.ADAPTER.encodedSizeWithTag(1, value.token)
                return size
            }

            // Writes the token before the unknown bytes, the same order the reverse encoder
            // produces.
            override fun encode(writer: ProtoWriter, value: RefreshRtcTokenRsp) {
                if (value.token != null) RtcToken2.ADAPTER.encodeWithTag(writer, 1, value.token)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go first because the reverse writer prepends, which leaves the token
            // in front in the finished buffer.
            override fun encode(writer: ReverseProtoWriter, value: RefreshRtcTokenRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.token != null) RtcToken2.ADAPTER.encodeWithTag(writer, 1, value.token)
            }

            // The token stays null when tag 1 is absent, and every other tag is collected into
            // unknownFields.
            override fun decode(reader: ProtoReader): RefreshRtcTokenRsp {
                var token: RtcToken2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = RtcToken2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RefreshRtcTokenRsp(
                    token = token,
                    unknownFields = unknownFields
                )
            }

            // Builds a new instance directly because there is no copy method; the token is
            // redacted by its adapter and the unknown bytes are discarded.
            override fun redact(value: RefreshRtcTokenRsp): RefreshRtcTokenRsp = RefreshRtcTokenRsp(
                token = value.token?.let(RtcToken2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
