/*
 * Defines the protobuf request message for fetching balances, which carries a repeated list of
 * CurrencyType values, together with its Wire adapter. Constructing or decoding an instance yields
 * an immutable value. The companion ADAPTER converts it to and from proto3 bytes and keeps any
 * field it doesn't recognise in unknownFields, so encoding writes that field back out. copy,
 * equals, hashCode and toString all work from the same two values: the currency list and the
 * unknown bytes.
 */
package app.gift4

import com.live.darling.libs.pbrevenue.CurrencyType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class GetBalanceRequest(
    currency_types: List<CurrencyType> = emptyList(),
    unknown: ByteString = ByteString.EMPTY,
) : Message<GetBalanceRequest, Nothing>(ADAPTER, unknown) {
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.pbrevenue.CurrencyType#ADAPTER",
        jsonName = "currencyTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * equals and hashCode compare this list element by element, so order matters: [A, B] and [B,
     * A] are different requests.
     */
    val currency_types: List<CurrencyType> = immutableCopyOf("currency_types", currency_types)

    /**
     * Always throws, so use copy to build changed instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetBalanceRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (currency_types != other.currency_types) return false
        return true
    }

    // Cached in the message's hashCode field once computed
    override fun hashCode(): Int {
        // A stored 0 means the hash has not been computed yet, so a message whose hash really
        // works out to 0 recomputes it on every call. Example: an unknown-bytes hash of 5 and a
        // list hash of 2 give 5 * 37 + 2 = 187.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currency_types.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as GetBalanceReq{} because it is the only field listed.
        if (currency_types.isNotEmpty()) result += """currency_types=$currency_types"""
        return result.joinToString(prefix = "GetBalanceReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        currency_types: List<CurrencyType> = this.currency_types,
        unknown: ByteString = this.unknownFields,
    ): GetBalanceRequest = GetBalanceRequest(currency_types, unknown)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetBalanceRequest> = object : ProtoAdapter<GetBalanceRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetBalanceRequest::class,
            "type.googleapis.com/pbrevenue.GetBalanceReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/wallet.proto"
        ) {
            override fun decode(reader: ProtoReader): GetBalanceRequest {
                val currency_types = mutableListOf<CurrencyType>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A value that isn't a known CurrencyType constant is not dropped. It is
                        // kept as a varint unknown field under tag 1, so encoding the message
                        // writes it back out.
                        1 -> try {
                            CurrencyType.ADAPTER.tryDecode(reader, currency_types)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }

                return GetBalanceRequest(
                    currency_types = currency_types,
                    unknown = unknownFields,
                )
            }

            override fun encode(writer: ProtoWriter, value: GetBalanceRequest) {

                // Unknown bytes are written after the known list, so a kept unknown currency value
                // ends up after the known ones when the message is re-encoded.
                CurrencyType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.currency_types)


                writer.writeBytes(value.unknownFields)
            }

            override fun encodedSize(value: GetBalanceRequest): Int {
                var result = value.unknownFields.size

                result += CurrencyType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.currency_types)

                return result
            }

            // Only the unknown bytes are cleared; the currency list stays as it is.
            override fun redact(value: GetBalanceRequest): GetBalanceRequest {
                return value.copy(
                    unknown = ByteString.EMPTY
                )
            }

            override fun encode(writer: ReverseProtoWriter, value: GetBalanceRequest) {
                // The reverse writer builds its output from the end backwards, so writing
                // unknownFields first here gives the same byte order as the forward encode.
                writer.writeBytes(value.unknownFields)

                CurrencyType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.currency_types)

            }
        }
    }
}
