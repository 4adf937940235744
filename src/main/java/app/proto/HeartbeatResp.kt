/*
 * Holds one proto3 int64 field, serverTime, and converts it to and from protobuf bytes through the
 * companion ADAPTER, which the constructor passes to Message. Encoding writes tag 1 only when
 * serverTime is non-zero, followed by any unknown bytes. Decode rebuilds the value from a
 * ProtoReader.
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
 * Reply to Report.Heartbeat: the server's time. Written from its reader (AppReporter.sendHeartbeat); field number in declaration order.
 */
class HeartbeatResp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val serverTime: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HeartbeatResp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; instances come from the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatResp) return false
        // Unknown bytes count in equality, so two replies with the same serverTime can still
        // differ.
        if (unknownFields != other.unknownFields) return false
        if (serverTime != other.serverTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and stored in the base class; a result of 0 is recomputed on the next
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + serverTime.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // serverTime is printed even when 0, e.g. HeartbeatResp{serverTime=0}.
        result += """serverTime=$serverTime"""
        return result.joinToString(prefix = "HeartbeatResp{", separator = ", ", postfix = "}")
    }

    /**
     * copy returns a new reply and keeps the current unknown bytes unless others are given.
     */
    fun copy(
        serverTime: Long = this.serverTime,
        unknownFields: ByteString = this.unknownFields,
    ): HeartbeatResp = HeartbeatResp(serverTime, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatResp> = object : ProtoAdapter<HeartbeatResp>(
            FieldEncoding.LENGTH_DELIMITED,
            HeartbeatResp::class,
            "type.googleapis.com/api.darling.HeartbeatResp",
            Syntax.PROTO_3,
            null,
            "api/report.proto"
        ) {
            override fun encodedSize(value: HeartbeatResp): Int {
                var size = value.unknownFields.size
                // A non-zero serverTime adds one key byte plus its varint; for example
                // 1,700,000,000,000 needs 6 varint bytes, so 7 in total.
                if (value.serverTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.serverTime)
                return size
            }

            override fun encode(writer: ProtoWriter, value: HeartbeatResp) {
                if (value.serverTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.serverTime)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: HeartbeatResp) {
                // The reverse writer prepends, so the unknown bytes are written before tag 1 in
                // order to end up after it.
                writer.writeBytes(value.unknownFields)
                if (value.serverTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.serverTime)
            }

            override fun decode(reader: ProtoReader): HeartbeatResp {
                var serverTime: Long = 0L
                // When tag 1 is absent serverTime stays 0; if it appears twice, the later value is
                // used.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> serverTime = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatResp(
                    serverTime = serverTime,
                    unknownFields = unknownFields,
                )
            }

            // Redaction keeps serverTime and drops only the unknown bytes.
            override fun redact(value: HeartbeatResp): HeartbeatResp = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
