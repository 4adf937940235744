/*
 * Holds one proto3 message with a currency type, three 64-bit amounts and a detail string, and
 * converts it to and from the protobuf wire format through the companion ADAPTER. Decoding starts
 * every field at its default and overwrites it for each tag it reads. Encoding writes only the
 * fields that differ from their defaults, so a default field and an absent field look the same on
 * the wire. Bytes under tags the adapter does not know are kept in unknownFields and written back
 * out, and equals, hashCode and redact all take them into account.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Balance2(
    @WireField(
        tag = 1,
        adapter = "com.live.darling.libs.pbrevenue.CurrencyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currencyType",
        schemaIndex = 0
    )
    val currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val amount: Long = 0,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "detailUrl",
        schemaIndex = 2
    )
    val detailUrl: String = "",
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guaranteeAmount",
        schemaIndex = 3
    )
    val guaranteeAmount: Long = 0,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guaranteeThreshold",
        schemaIndex = 4
    )
    val guaranteeThreshold: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Balance2, Nothing>(ADAPTER, unknownFields) {
    /**
     * This throws an AssertionError on every call, so new values must come from the constructor or
     * from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared before the declared fields, so two messages with equal values but
     * different kept unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Balance2) return false
        if (unknownFields != other.unknownFields) return false
        if (currencyType != other.currencyType) return false
        if (amount != other.amount) return false
        if (detailUrl != other.detailUrl) return false
        if (guaranteeAmount != other.guaranteeAmount) return false
        if (guaranteeThreshold != other.guaranteeThreshold) return false
        return true
    }

    /**
     * The hash is cached in the base class field, and 0 means it has not been computed yet, so a
     * hash that really comes out as 0 is recomputed on each call. Each step folds in the next
     * field as result * 37 + its hash. For example, an unknownFields hash of 0, then a
     * currencyType hash of 1 and an amount hash of 2, gives 1 and then 1*37+2 = 39.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currencyType.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + detailUrl.hashCode()
            result = result * 37 + guaranteeAmount.hashCode()
            result = result * 37 + guaranteeThreshold.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is listed even when it holds its default, and detailUrl is passed through
     * sanitize before it is joined in.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """currency_type=$currencyType"""
        result += """amount=$amount"""
        result += """detail_url=${sanitize(detailUrl)}"""
        result += """guarantee_amount=$guaranteeAmount"""
        result += """guarantee_threshold=$guaranteeThreshold"""
        return result.joinToString(prefix = "Balance{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps every declared field and replaces only the unknown bytes; redact uses it to drop them.
     */
    fun copy(unknownFields: ByteString): Balance2 =
        Balance2(currencyType, amount, detailUrl, guaranteeAmount, guaranteeThreshold, unknownFields)

    companion object {
        // The message is declared length-delimited under proto3, so when it is nested in a parent
        // it is written as one tagged, length-prefixed byte run.
        @JvmField val ADAPTER: ProtoAdapter<Balance2> = object : ProtoAdapter<Balance2>(
            FieldEncoding.LENGTH_DELIMITED, 
            Balance2::class, 
            "type.googleapis.com/pbrevenue.Balance", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/revenue/common.proto"
        ) {
            // This must skip exactly the same default-valued fields as encode, because the count
            // it returns serves as the length prefix when the message is nested. For example, a
            // message with only amount = 5 costs 1 tag byte plus 1 varint byte, 2 bytes in all.
            override fun encodedSize(value: Balance2): Int {
                var size = value.unknownFields.size
                if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.currencyType)
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
                if (value.detailUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.detailUrl)
                if (value.guaranteeAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.guaranteeAmount)
                if (value.guaranteeThreshold != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.guaranteeThreshold)
                return size
            }

            // Fields are written in ascending tag order, and the kept unknown bytes are appended
            // last.
            override fun encode(writer: ProtoWriter, value: Balance2) {
                if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.detailUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detailUrl)
                if (value.guaranteeAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.guaranteeAmount)
                if (value.guaranteeThreshold != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.guaranteeThreshold)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the mirror
            // order of the forward encode to produce the same byte sequence: unknown bytes first,
            // then tags 5 down to 1.
            override fun encode(writer: ReverseProtoWriter, value: Balance2) {
                writer.writeBytes(value.unknownFields)
                if (value.guaranteeThreshold != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.guaranteeThreshold)
                if (value.guaranteeAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.guaranteeAmount)
                if (value.detailUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detailUrl)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
                if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
            }

            override fun decode(reader: ProtoReader): Balance2 {
                var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var amount = 0L
                var detailUrl = ""
                var guaranteeAmount = 0L
                var guaranteeThreshold = 0L
                // forEachTag gathers the bytes handed to readUnknownField or addUnknownField and
                // returns them once the message ends. A scalar tag that appears more than once is
                // overwritten, so the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant does not stop decoding. It is
                        // stored as an unknown varint under tag 1, and currencyType keeps its
                        // prior value, so re-encoding still carries the number.
                        1 -> try { currencyType = CurrencyType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> amount = ProtoAdapter.INT64.decode(reader)
                        3 -> detailUrl = ProtoAdapter.STRING.decode(reader)
                        4 -> guaranteeAmount = ProtoAdapter.INT64.decode(reader)
                        5 -> guaranteeThreshold = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Balance2(currencyType, amount, detailUrl, guaranteeAmount, guaranteeThreshold, unknownFields)
            }

            // Only the unknown bytes are removed; every declared field, detailUrl included, is
            // kept as it is.
            override fun redact(value: Balance2): Balance2 = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
