/*
 * Represents a protobuf request message with no declared fields, built on Wire's Message base. Its
 * only state is unknown fields, which the companion ADAPTER reads on decode and writes back byte
 * for byte on encode. equals, hashCode and redact depend only on those bytes, so an empty
 * WithdrawReq encodes to zero bytes.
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

class WithdrawReq(unknownFields: ByteString = ByteString.EMPTY) : Message<WithdrawReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws on every call, since no builder exists for this type.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality compares only the unknown fields, because the message declares none of its own.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WithdrawReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The output is constant and never shows unknown fields.
     */
    override fun toString(): String = "WithdrawReq{}"

    companion object {
        /**
         * Proto3 length-delimited adapter registered under the name pbaccount.WithdrawReq.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WithdrawReq> = object : ProtoAdapter<WithdrawReq>(
            FieldEncoding.LENGTH_DELIMITED,
            WithdrawReq::class,
            "type.googleapis.com/pbaccount.WithdrawReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/account.proto"
        ) {
            // The encoded length equals the unknown fields' length: 0 for a default instance, or
            // 12 after decoding 12 bytes of unrecognised fields.
            override fun encodedSize(value: WithdrawReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: WithdrawReq) {
                writer.writeBytes(value.unknownFields)
            }

            // Writes the same bytes for Wire's reverse-order encoder.
            override fun encode(writer: ReverseProtoWriter, value: WithdrawReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WithdrawReq {
                var unknownFields: ByteString
                val token = reader.beginMessage()
                // Reads tags until nextTag reports -1. Each field it finds is kept as an unknown
                // field rather than dropped.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1)  {
                        break
                    }
                    reader.readUnknownField(tag)
                }
                unknownFields = reader.endMessageAndGetUnknownFields(token)
                return WithdrawReq(
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the unknown bytes removed.
            override fun redact(value: WithdrawReq): WithdrawReq = WithdrawReq(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
