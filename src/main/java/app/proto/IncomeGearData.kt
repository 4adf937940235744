/*
 * A proto3 Wire message with two int64 fields: conf_id under tag 1 and amount under tag 2. Bytes
 * from unrecognised tags are kept in unknownFields so they survive a decode and re-encode. The
 * companion ADAPTER does all the wire work. Its size and encode methods skip any field equal to 0,
 * and decode starts both fields at 0, so a zero value and an absent field cannot be told apart.
 * Equality and the cached hash take unknownFields into account along with both fields.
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

/**
 * 收益档位数据
 */
class IncomeGearData(
    /**
     * 配置ID
     */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "confId", schemaIndex = 0)
    val conf_id: Long = 0L,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val amount: Long = 0L,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<IncomeGearData, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws. New values are made with the constructor or with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IncomeGearData) return false
        // Two messages with the same conf_id and amount but different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (conf_id != other.conf_id) return false
        if (amount != other.amount) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means "not yet computed". A hash
     * that really works out to 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + conf_id.hashCode()
            result = result * 37 + amount.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both fields are printed even when they are zero, for example IncomeGearData{conf_id=0,
     * amount=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """conf_id=$conf_id"""
        result += """amount=$amount"""
        return result.joinToString(prefix = "IncomeGearData{", separator = ", ", postfix = "}")
    }

    fun copy(
        conf_id: Long = this.conf_id,
        amount: Long = this.amount,
        unknownFields: ByteString = this.unknownFields
    ): IncomeGearData = IncomeGearData(conf_id, amount, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<IncomeGearData> = object : ProtoAdapter<IncomeGearData>(
            FieldEncoding.LENGTH_DELIMITED, 
            IncomeGearData::class, 
            "type.googleapis.com/api.darling.IncomeGearData", 
            Syntax.PROTO_3, 
            null, 
            "api/anchor.proto"
        ) {
            // Adds each nonzero field's tag and varint to the unknown byte count. For example,
            // conf_id=5 with amount=0 adds one tag byte and one value byte, so 2 bytes.
            override fun encodedSize(value: IncomeGearData): Int {
                var size = value.unknownFields.size
                if (value.conf_id != 0L) size += INT64.encodedSizeWithTag(1, value.conf_id)
                if (value.amount != 0L) size += INT64.encodedSizeWithTag(2, value.amount)
                return size
            }

            override fun encode(writer: ProtoWriter, value: IncomeGearData) {
                if (value.conf_id != 0L) INT64.encodeWithTag(writer, 1, value.conf_id)
                if (value.amount != 0L) INT64.encodeWithTag(writer, 2, value.amount)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills the buffer from the end. Writing unknown fields first, then
            // tag 2, then tag 1 yields the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: IncomeGearData) {
                writer.writeBytes(value.unknownFields)
                if (value.amount != 0L) INT64.encodeWithTag(writer, 2, value.amount)
                if (value.conf_id != 0L) INT64.encodeWithTag(writer, 1, value.conf_id)
            }

            // If a tag appears more than once, the last value read wins. forEachTag collects the
            // bytes of other tags into the returned unknownFields.
            override fun decode(reader: ProtoReader): IncomeGearData {
                var confId: Long = 0L
                var amount: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> confId = INT64.decode(reader)
                        2 -> amount = INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IncomeGearData(
                    conf_id = confId,
                    amount = amount,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown fields are dropped. conf_id and amount keep their values in the
            // redacted copy.
            override fun redact(value: IncomeGearData): IncomeGearData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
