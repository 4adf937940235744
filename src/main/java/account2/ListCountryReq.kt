/*
 * A proto3 message with no declared fields: all it carries is the unknown-field bytes it was
 * decoded with. Its companion adapter writes those bytes back out unchanged on encode and keeps
 * every tag it reads as unknown on decode. Redact strips the bytes. Equality and hashing look only
 * at those bytes, so two instances decoded from different wire data are not equal.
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

class ListCountryReq : Message<ListCountryReq, Nothing> {
    constructor(
        unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields)

    /**
     * Always throws, so instances can only be made through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListCountryReq) return false
        // The unknown bytes are the only state, so equality depends on them alone.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "ListCountryReq{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListCountryReq> = object : ProtoAdapter<ListCountryReq>(
            FieldEncoding.LENGTH_DELIMITED,
            ListCountryReq::class,
            "type.googleapis.com/pbaccount.ListCountryReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/account.proto"
        ) {
            override fun encodedSize(value: ListCountryReq): Int {
                // The size is just the unknown bytes, so a default instance encodes to zero bytes.
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListCountryReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ListCountryReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ListCountryReq {
                // Every tag falls to the else branch, so any field sent by a newer schema is kept
                // and written back on re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListCountryReq(
                    unknownFields = unknownFields
                )
            }

            // Redaction drops the unknown bytes, so the result always equals a default instance.
            override fun redact(value: ListCountryReq): ListCountryReq = ListCountryReq(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
