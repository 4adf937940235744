/*
 * Models a request message with no declared fields: it only carries the unknown fields read from
 * the wire and writes them back out unchanged, so extra data from a peer survives a decode and
 * encode round trip.
 */
package account2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Two instances are equal exactly when their preserved unknown-field bytes match; a default
 * instance encodes to zero bytes.
 */
class GetInitInfoReq(
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<GetInitInfoReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetInitInfoReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the messages with fields, the hash is not cached; it is recomputed from unknownFields
     * on every call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = """GetInitInfoReq{}"""

    fun copy(unknownFields: okio.ByteString = this.unknownFields): GetInitInfoReq =
            GetInitInfoReq(unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetInitInfoReq> = object :
            ProtoAdapter<GetInitInfoReq>(
          FieldEncoding.LENGTH_DELIMITED, 
          GetInitInfoReq::class, 
          "type.googleapis.com/pbaccount.GetInitInfoReq", 
          Syntax.PROTO_3, 
          null, 
          "protobuf/api/account/user.proto"
        ) {
          override fun encodedSize(value: GetInitInfoReq): Int {
            var size = value.unknownFields.size
            return size
          }
          
          override fun encode(writer: ProtoWriter, value: GetInitInfoReq): Unit {
            writer.writeBytes(value.unknownFields)
          }
          
          override fun encode(writer: ReverseProtoWriter, value: GetInitInfoReq): Unit {
            writer.writeBytes(value.unknownFields)
          }
          
          // With no known tags, every tag read goes to readUnknownField and ends up in
          // unknownFields.
          override fun decode(reader: ProtoReader): GetInitInfoReq {
            val unknownFields = reader.forEachTag(reader::readUnknownField)
            return GetInitInfoReq(
              unknownFields = unknownFields
            )
          }
          
          // Clears the only data the message holds, leaving an instance equal to GetInitInfoReq().
          override fun redact(value: GetInitInfoReq): GetInitInfoReq = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}
