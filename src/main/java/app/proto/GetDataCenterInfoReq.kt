/*
 * Represents a request message with no declared fields. Its only content is whatever unknown field
 * bytes arrive, which it keeps and writes back unchanged through the companion ADAPTER.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * 数据中心，请求
 */
class GetDataCenterInfoReq(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDataCenterInfoReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetDataCenterInfoReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This hash is not cached, unlike the messages with fields. It is just the hash of the unknown
     * bytes, which is consistent with equals comparing only those bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = mutableListOf<String>().apply {
    }.joinToString(separator = ", ", prefix = "GetDataCenterInfoReq{", postfix = "}")

    fun copy(
        unknownFields: ByteString = this.unknownFields,
    ): GetDataCenterInfoReq = GetDataCenterInfoReq(unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetDataCenterInfoReq> = object :
                ProtoAdapter<GetDataCenterInfoReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GetDataCenterInfoReq::class,
            "type.googleapis.com/api.darling.GetDataCenterInfoReq",
            Syntax.PROTO_3,
            null,
            "api/biz_user.proto"
        ) {
            override fun encodedSize(`value`: GetDataCenterInfoReq): Int {
                // The encoded size is exactly the length of the stored unknown bytes, so a request
                // built with defaults encodes to zero bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetDataCenterInfoReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GetDataCenterInfoReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetDataCenterInfoReq {
                // Every tag in the input is treated as unknown and copied into the returned byte
                // string. An empty input therefore decodes to a message equal to the default one.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return GetDataCenterInfoReq(
                    unknownFields = unknownFields
                )
            }

            // Redaction empties the unknown bytes, which leaves a message equal to
            // GetDataCenterInfoReq().
            override fun redact(`value`: GetDataCenterInfoReq): GetDataCenterInfoReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
