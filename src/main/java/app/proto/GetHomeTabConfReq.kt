/*
 * Holds a proto3 Wire request message with a single string field, cha, on tag 1. The companion
 * ADAPTER writes cha only when it is non-empty. On decode, an absent tag 1 becomes the empty
 * string, so "" and "not sent" are the same on the wire. Unknown tags read during decode are kept
 * in unknownFields and written back on encode. toString runs cha through Wire's sanitize before
 * embedding it.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetHomeTabConfReq(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    public val cha: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetHomeTabConfReq, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetHomeTabConfReq) return false
        // Messages that differ only in retained unknown bytes are treated as unequal.
        if (unknownFields != other.unknownFields) return false
        if (cha != other.cha) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in the inherited hashCode field; 0 means not yet computed
        var result = super.hashCode
        if (result == 0) {
            // The hash is unknownFields.hashCode() * 37 plus cha.hashCode(). If this sum is 0, it
            // is recomputed on every call, because 0 marks the cache as empty.
            result = unknownFields.hashCode() * 37 + cha.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = ArrayList<String>()
        result += "cha=${sanitize(cha)}"
        return result.joinToString(prefix = "GetHomeTabConfReq{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetHomeTabConfReq> = object : ProtoAdapter<GetHomeTabConfReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetHomeTabConfReq::class,
            "type.googleapis.com/api.darling.GetHomeTabConfReq",
            Syntax.PROTO_3,
            null,
            "api/client_conf.proto"
        ) {
            public override fun encodedSize(`value`: GetHomeTabConfReq): Int {
                var size = value.unknownFields.size
                // The empty-string check here has to match the ones in both encode methods so that
                // the computed size equals the bytes written. For example, cha = "ab" costs 4
                // bytes: one tag byte, one length byte and two UTF-8 bytes.
                if (value.cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cha)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: GetHomeTabConfReq) {
                // The known field is written first and the preserved unknown bytes follow it.
                if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cha)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: GetHomeTabConfReq) {
                // The reverse writer builds the output back to front, so unknownFields go in first
                // in order to end up after cha.
                writer.writeBytes(value.unknownFields)
                if (value.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cha)
            }

            public override fun decode(reader: ProtoReader): GetHomeTabConfReq {
                var cha: String = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A repeated tag 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> cha = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetHomeTabConfReq(
                    cha = cha,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps cha and clears only the unknown fields.
            public override fun redact(`value`: GetHomeTabConfReq): GetHomeTabConfReq = copy(value, ByteString.EMPTY)
        }

        /**
         * Builds a new instance with the same cha and the unknownFields supplied by the caller.
         */
        @JvmStatic
        public fun copy(message: GetHomeTabConfReq, unknownFields: ByteString): GetHomeTabConfReq =
            GetHomeTabConfReq(message.cha, unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}
