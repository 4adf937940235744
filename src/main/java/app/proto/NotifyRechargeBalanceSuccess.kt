/*
 * Models a protobuf notification that carries a single 64-bit coin count at field 1, plus the
 * bytes of unrecognised fields. Following proto3 rules, the adapter treats 0 as the default:
 * encodedSize and both encode methods skip it, and decode returns 0 when field 1 is absent, so a
 * zero count and a missing one look the same on the wire. redact keeps coin and strips only the
 * unknown bytes through copy.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

//  api.darling.NotifyRechargeBalanceSuccess
class NotifyRechargeBalanceSuccess(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val coin: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyRechargeBalanceSuccess, Nothing>(ADAPTER, unknownFields) {
    /**
     * Keeps coin and swaps only the unknown bytes; redact relies on this to clear unrecognised
     * data.
     */
    fun copy(unknownFields: ByteString): NotifyRechargeBalanceSuccess =
        NotifyRechargeBalanceSuccess(coin, unknownFields)

    /**
     * Always throws; build instances with the constructor or with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyRechargeBalanceSuccess) return false
        if (unknownFields != other.unknownFields) return false
        if (coin != other.coin) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + coin.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the encoders, toString prints coin even when it is 0.
        result += """coin=$coin"""
        return result.joinToString(prefix = "NotifyRechargeBalanceSuccess{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<NotifyRechargeBalanceSuccess> = object : ProtoAdapter<NotifyRechargeBalanceSuccess>(
            FieldEncoding.LENGTH_DELIMITED, NotifyRechargeBalanceSuccess::class,
            "type.googleapis.com/api.darling.NotifyRechargeBalanceSuccess", Syntax.PROTO_3, null, "api/notify.proto"
        ) {
            override fun encodedSize(value: NotifyRechargeBalanceSuccess): Int {
                var size = value.unknownFields.size
                // The size is one tag byte plus the varint of coin: 100 gives 2 bytes and 300
                // gives 3. Any negative value takes a 10-byte varint, so 11 bytes.
                if (value.coin != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coin)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NotifyRechargeBalanceSuccess) {
                if (value.coin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coin)
                writer.writeBytes(value.unknownFields)
            }

            // The unknown bytes go first because the reverse writer prepends, so they end up after
            // field 1, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: NotifyRechargeBalanceSuccess) {
                writer.writeBytes(value.unknownFields)
                if (value.coin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coin)
            }

            override fun decode(reader: ProtoReader): NotifyRechargeBalanceSuccess {
                var coin: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated field 1 keeps only its last value.
                        1 -> coin = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyRechargeBalanceSuccess(
                    coin = coin,
                    unknownFields = unknownFields
                )
            }

            // Coin survives redaction; only the unknown bytes are cleared.
            override fun redact(value: NotifyRechargeBalanceSuccess): NotifyRechargeBalanceSuccess = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
