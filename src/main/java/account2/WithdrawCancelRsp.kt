/*
 * Defines a Wire protobuf message with no declared fields, so its only content is the unknown
 * fields it carries. The companion ADAPTER encodes and decodes it. Decoding gathers every field it
 * reads as unknown bytes, and encoding writes those bytes back unchanged, so data from a newer
 * schema survives a round trip. Equality, hashing and redaction all look only at those unknown
 * bytes.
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

class WithdrawCancelRsp(unknownFields: ByteString = ByteString.EMPTY) : Message<WithdrawCancelRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, since this message type offers no builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * With no declared fields, two instances are equal exactly when their unknown-field bytes
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WithdrawCancelRsp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Always prints the same text, because unknown fields are left out.
     */
    override fun toString(): String = "WithdrawCancelRsp{}"

    companion object {
        /**
         * Length-delimited proto3 adapter that names the message pbaccount.WithdrawCancelRsp.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WithdrawCancelRsp> = object : ProtoAdapter<WithdrawCancelRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            WithdrawCancelRsp::class,
            "type.googleapis.com/pbaccount.WithdrawCancelRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/account.proto"
        ) {
            // The size is just the unknown bytes. A message decoded from 7 bytes of unrecognised
            // fields re-encodes to 7 bytes, and an empty one encodes to 0.
            override fun encodedSize(value: WithdrawCancelRsp): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: WithdrawCancelRsp) {
                writer.writeBytes(value.unknownFields)
            }

            // Same output as the forward writer, used by Wire's reverse encoding path.
            override fun encode(writer: ReverseProtoWriter, value: WithdrawCancelRsp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WithdrawCancelRsp {
                var unknownFields: ByteString
                val token = reader.beginMessage()
                // nextTag returns -1 at the end of the message. Every tag before that is buffered
                // as an unknown field.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1)  {
                        break
                    }
                    reader.readUnknownField(tag)
                }
                unknownFields = reader.endMessageAndGetUnknownFields(token)
                return WithdrawCancelRsp(
                    unknownFields = unknownFields
                )
            }

            // Redaction drops all unknown bytes, giving an empty message.
            override fun redact(value: WithdrawCancelRsp): WithdrawCancelRsp = WithdrawCancelRsp(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
