/*
 * Defines a request message with no declared fields, plus its Wire ProtoAdapter, so every byte it
 * carries lives in unknownFields. Decoding reads each tag as unknown and encoding writes those
 * bytes back unchanged, so a decode-then-encode round trip keeps the input bytes.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class LookingForListReq(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LookingForListReq, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LookingForListReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike messages with fields, the hash is not cached here; equality and hash both depend only
     * on the unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "GetLookingForListReq{}"

    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LookingForListReq> = object : ProtoAdapter<LookingForListReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            LookingForListReq::class, 
            "type.googleapis.com/api.darling.GetLookingForListReq", 
            Syntax.PROTO_3, 
            null, 
            "api/biz_user.proto"
        ) {
            // The size is just the length of the preserved unknown bytes, since there are no
            // fields to measure.
            override fun encodedSize(value: LookingForListReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: LookingForListReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: LookingForListReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): LookingForListReq {
                // Every tag is unknown here, so all input data is collected rather than skipped.
                val unknownFields = reader.forEachTag { tag ->reader.readUnknownField(tag)}
                return LookingForListReq(
                    unknownFields = unknownFields
                )
            }

            // Redaction discards everything, since unknown bytes are the only content.
            override fun redact(value: LookingForListReq): LookingForListReq = LookingForListReq(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
