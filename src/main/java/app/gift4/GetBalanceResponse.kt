/*
 * Defines the protobuf response to a balance request, holding a repeated list of Balance2 entries
 * and two URL strings, together with its Wire adapter. Decoding builds the list in wire order,
 * fills the strings from tags 2 and 3, and sends anything else to unknownFields. Encoding writes
 * the list, then only the non-empty strings, then the unknown bytes. Because proto3 strings skip
 * their default, an empty URL and a missing one decode to the same value. copy, equals, hashCode
 * and toString cover the same four values.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetBalanceResponse(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "detailUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val detail_url: String = "",
    balances: List<Balance2> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "contactUsUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val contact_us_url: String = "",
    unknown: ByteString = ByteString.EMPTY,
) : Message<GetBalanceResponse, Nothing>(ADAPTER, unknown) {
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.pbrevenue.Balance#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * equals compares this list element by element, so list order is significant.
     */
    val balances: List<Balance2> = immutableCopyOf("balances", balances)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetBalanceResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (balances != other.balances) return false
        if (detail_url != other.detail_url) return false
        if (contact_us_url != other.contact_us_url) return false
        return true
    }

    // Cached in the message's hashCode field once computed
    override fun hashCode(): Int {
        // Uses the same caching as the request, where 0 means not yet computed. Each value is
        // folded in as result * 37 + next, in the order unknown, balances, detail_url,
        // contact_us_url, so reordering these lines changes every hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + balances.hashCode()
            result = result * 37 + detail_url.hashCode()
            result = result * 37 + contact_us_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (balances.isNotEmpty()) result += """balances=$balances"""
        // Unlike balances, both URLs are listed even when empty, and each is passed through
        // sanitize.
        result += """detail_url=${sanitize(detail_url)}"""
        result += """contact_us_url=${sanitize(contact_us_url)}"""
        return result.joinToString(prefix = "GetBalanceRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        detail_url: String = this.detail_url,
        balances: List<Balance2> = this.balances,
        contact_us_url: String = this.contact_us_url,
        unknown: ByteString = this.unknownFields,
    ): GetBalanceResponse = GetBalanceResponse(detail_url, balances, contact_us_url, unknown)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetBalanceResponse> = object : ProtoAdapter<GetBalanceResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetBalanceResponse::class,
            "type.googleapis.com/pbrevenue.GetBalanceRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/wallet.proto"
        ) {
            override fun decode(reader: ProtoReader): GetBalanceResponse {
                var detail_url = ""
                val balances = mutableListOf<Balance2>()
                var contact_us_url = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 record appends one Balance2, so repeated records build the
                        // list in the order they arrive.
                        1 -> balances.add(Balance2.ADAPTER.decode(reader))
                        // For tags 2 and 3, a later occurrence overwrites an earlier one.
                        2 -> detail_url = ProtoAdapter.STRING.decode(reader)
                        3 -> contact_us_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return GetBalanceResponse(
                    detail_url = detail_url,
                    balances = balances,
                    contact_us_url = contact_us_url,
                    unknown = unknownFields,
                )
            }

            override fun encode(writer: ProtoWriter, value: GetBalanceResponse) {

                Balance2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balances)

                // The empty string is the proto3 default and is not written. encodedSize below
                // applies the same checks, so the computed size matches the bytes written.
                if (value.detail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail_url)

                if (value.contact_us_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_us_url)

                writer.writeBytes(value.unknownFields)
            }

            override fun encodedSize(value: GetBalanceResponse): Int {
                var result = value.unknownFields.size

                // Adds the tag and length overhead of every Balance2 entry; an empty list adds
                // nothing.
                result += Balance2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.balances)

                if (value.detail_url != "") result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail_url)

                if (value.contact_us_url != "") result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_us_url)

                return result
            }

            // Clears the unknown bytes and redacts each balance through its own adapter. Both URL
            // strings are left unchanged.
            override fun redact(value: GetBalanceResponse): GetBalanceResponse {
                return value.copy(
                    balances = value.balances.redactElements(Balance2.ADAPTER),
                    unknown = ByteString.EMPTY
                )
            }

            override fun encode(writer: ReverseProtoWriter, value: GetBalanceResponse) {
                // The reverse writer prepends, so fields are written in reverse tag order with the
                // unknown bytes first. The result matches the forward encode's order: 1, 2, 3,
                // then unknown.
                writer.writeBytes(value.unknownFields)

                if (value.contact_us_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_us_url)

                if (value.detail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail_url)

                Balance2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balances)

            }
        }
    }
}
