/*
 * Carries a request with no declared fields, so its only content is unknownFields, and its adapter
 * keeps those bytes as they arrived. Decoding treats every tag as unknown and encoding writes the
 * kept bytes back unchanged. Two instances are therefore equal exactly when those bytes are equal.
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

class MyRoomReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MyRoomReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MyRoomReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached, unlike the messages that have fields; it is the hash of the unknown bytes alone.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val result = mutableListOf<String>()
        // There are no fields to list, so this always prints MyRoomReq{}.
        return result.joinToString(prefix = "MyRoomReq{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<MyRoomReq> = object : ProtoAdapter<MyRoomReq>(
            FieldEncoding.LENGTH_DELIMITED,
            MyRoomReq::class,
            "type.googleapis.com/api.darling.MyRoomReq", Syntax.PROTO_3, null, "api/room.proto"
        ) {
            // The size equals the length of the kept unknown bytes, for example 0 for a default
            // instance.
            override fun encodedSize(value: MyRoomReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: MyRoomReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MyRoomReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): MyRoomReq {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MyRoomReq(
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps nothing, yielding an instance equal to MyRoomReq().
            override fun redact(value: MyRoomReq): MyRoomReq = MyRoomReq(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
