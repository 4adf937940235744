/*
 * Holds a protobuf response message that declares no fields, so it carries only unknown-field
 * bytes. Its companion ADAPTER decodes by buffering every incoming field as unknown and encodes by
 * writing that buffer back out. As a result, equality, hashing, size and redaction all come down
 * to the unknown bytes.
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

class WithdrawRsp(unknownFields: ByteString = ByteString.EMPTY) : Message<WithdrawRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws: builders are not supported for this message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Instances match only when their unknown-field bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WithdrawRsp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Prints a fixed string regardless of any unknown content.
     */
    override fun toString(): String = "WithdrawRsp{}"

    companion object {
        /**
         * Adapter for a length-delimited proto3 message named pbaccount.WithdrawRsp.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<WithdrawRsp> = object : ProtoAdapter<WithdrawRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            WithdrawRsp::class,
            "type.googleapis.com/pbaccount.WithdrawRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/account.proto"
        ) {
            // Only the unknown bytes count. A reply decoded from 4 unrecognised bytes re-encodes
            // to 4, while a default instance encodes to 0.
            override fun encodedSize(value: WithdrawRsp): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: WithdrawRsp) {
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode for Wire's reverse writer.
            override fun encode(writer: ReverseProtoWriter, value: WithdrawRsp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): WithdrawRsp {
                var unknownFields: ByteString
                val token = reader.beginMessage()
                // Loops until nextTag returns -1, keeping every field as unknown so it can be
                // re-encoded later.
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1)  {
                        break
                    }
                    reader.readUnknownField(tag)
                }
                unknownFields = reader.endMessageAndGetUnknownFields(token)
                return WithdrawRsp(
                    unknownFields = unknownFields
                )
            }

            // Strips the unknown bytes, leaving an empty reply.
            override fun redact(value: WithdrawRsp): WithdrawRsp = WithdrawRsp(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
