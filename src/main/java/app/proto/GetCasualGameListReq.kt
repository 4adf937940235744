/*
 * Defines a request message with no declared fields. Its companion ADAPTER only carries through
 * any tags it receives as unknown bytes, so a freshly built request encodes to zero bytes.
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

class GetCasualGameListReq(unknownFields: ByteString = ByteString.EMPTY) : Message<GetCasualGameListReq, Nothing>(ADAPTER, unknownFields){
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCasualGameListReq) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Unlike the messages with fields, the hash is not cached; it is simply that of the unknown
     * bytes, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    /**
     * Does not print the unknown bytes, so two unequal instances can print the same text.
     */
    override fun toString(): String {
        return "GetCasualGameListReq{}"
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetCasualGameListReq> = object : ProtoAdapter<GetCasualGameListReq>(
            FieldEncoding.LENGTH_DELIMITED, // fieldEncoding
            GetCasualGameListReq::class, // type
            "type.googleapis.com/api.darling.GetCasualGameListReq", // typeUrl
            Syntax.PROTO_3, // syntax
            null, // identity
            "api/game.proto" // sourceFile
        ) {

            // The size is just the count of preserved unknown bytes, which is 0 for a freshly
            // built request.
            override fun encodedSize(value: GetCasualGameListReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetCasualGameListReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetCasualGameListReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GetCasualGameListReq {
                // Every tag is unknown here, so each one is read by readUnknownField and kept in
                // the returned bytes.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return GetCasualGameListReq(
                    unknownFields = unknownFields
                )
            }

            // Builds a fresh instance with no unknown bytes, since nothing else exists to redact.
            override fun redact(value: GetCasualGameListReq): GetCasualGameListReq = GetCasualGameListReq(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
