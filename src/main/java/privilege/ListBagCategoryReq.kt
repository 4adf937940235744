/*
 * Represents a request with no declared fields and converts it to and from protobuf bytes through
 * the companion ADAPTER. Its only content is unknownFields: decoding sends every tag to
 * readUnknownField, and both encoders write those bytes back unchanged. Any fields present in the
 * input therefore survive a round trip.
 */
package privilege

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ListBagCategoryReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListBagCategoryReq, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListBagCategoryReq) return false
        return unknownFields == other.unknownFields
    }

    /**
     * Unlike the field-bearing messages, the hash is not cached in super.hashCode; it is
     * recomputed from unknownFields on each call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        // The text omits unknownFields, so instances that are not equal can print the same.
        return "ListBagCategoryReq{}"
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ListBagCategoryReq> = object : ProtoAdapter<ListBagCategoryReq>(
            FieldEncoding.LENGTH_DELIMITED,
            ListBagCategoryReq::class,
            "type.googleapis.com/api.privilege.v2.ListBagCategoryReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/privilege/v2/bag.proto"
        ) {
            // An instance with no retained bytes encodes to 0 bytes.
            override fun encodedSize(value: ListBagCategoryReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: ListBagCategoryReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ListBagCategoryReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ListBagCategoryReq {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListBagCategoryReq(
                    unknownFields = unknownFields
                )
            }

            // Redaction returns an empty request whatever the input holds.
            override fun redact(value: ListBagCategoryReq): ListBagCategoryReq = ListBagCategoryReq(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
