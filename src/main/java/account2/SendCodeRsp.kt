/*
 * A message with no declared fields: every tag it receives is kept as raw unknown bytes. The
 * adapter writes those bytes back out unchanged, so whatever a sender put in survives a decode and
 * re-encode. Equality and the hash depend only on those bytes.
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

//SendCodeRsp 发送验证码响应信息
class SendCodeRsp(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendCodeRsp, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendCodeRsp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Computed directly from the unknown bytes on each call, with no caching. Two empty responses
     * share the same hash.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The unknown bytes are never printed, so every instance shows the same text.
     */
    override fun toString(): String = "SendCodeRsp{}"

    fun copy(
        unknownFields: ByteString = this.unknownFields,
    ): SendCodeRsp = SendCodeRsp(
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendCodeRsp> = object : ProtoAdapter<SendCodeRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            SendCodeRsp::class,
            "type.googleapis.com/pbaccount.SendCodeRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/account.proto"
        ) {
            // The size is just the length of the retained unknown bytes, which is 0 for a response
            // built with the defaults.
            override fun encodedSize(value: SendCodeRsp): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: SendCodeRsp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SendCodeRsp) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag takes the else branch, so the loop only skips past fields while recording
            // them. The loop stops when nextTag returns -1.
            override fun decode(reader: ProtoReader): SendCodeRsp {
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SendCodeRsp(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Dropping the unknown bytes leaves an empty response, which encodes to zero bytes.
            override fun redact(value: SendCodeRsp): SendCodeRsp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
