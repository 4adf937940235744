/*
 * Models a proto3 message that carries a repeated list of Payment entries, an optional
 * RechargeDetail, and the unknown-field bytes read along with them. It also holds the Wire
 * ProtoAdapter that measures, encodes, decodes and redacts the message. Instances are immutable
 * and can only be built through the constructor. The companion ADAPTER is handed to the Message
 * base class. Encoding writes the tag 1 entries, then tag 2, then the retained unknown bytes.
 * Decoding restores those three parts, so unrecognized fields survive a round trip.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class AgencyPaymentList(
    list: List<Payment> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.RechargeDetail#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "selectedDetail",
        schemaIndex = 1,
    )
    public val selected_detail: RechargeDetail? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AgencyPaymentList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.Payment#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Kept as an immutable copy made by Wire's immutableCopyOf, so later changes to the list given
     * to the constructor do not show through this field.
     */
    public val list: List<Payment> = immutableCopyOf("list", list)

    /**
     * Always throws. New values must come from the constructor or from ADAPTER.decode.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AgencyPaymentList) return false
        // Retained unknown bytes count toward equality. Two messages with the same list and
        // selected_detail but different unknown data are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        if (selected_detail != other.selected_detail) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class field, where zero means not yet computed, so a hash
        // that itself comes out as zero is recomputed on every call. Example: an unknownFields
        // hash of 1, a list hash of 2 and no detail give (1*37+2)*37+0 = 1443.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            result = result * 37 + (selected_detail?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list and a null detail are left out, so a message with neither prints as
        // AgencyPaymentList{}.
        if (list.isNotEmpty()) result += """list=$list"""
        if (selected_detail != null) result += """selected_detail=$selected_detail"""
        return result.joinToString(prefix = "AgencyPaymentList{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AgencyPaymentList> = object :
            ProtoAdapter<AgencyPaymentList>(
            FieldEncoding.LENGTH_DELIMITED, 
            AgencyPaymentList::class, 
            "type.googleapis.com/api.darling.AgencyPaymentList", 
            Syntax.PROTO_3, 
            null, 
            "api/recharge_ctrl.proto"
        ) {
            public override fun encodedSize(`value`: AgencyPaymentList): Int {
                var size = value.unknownFields.size
                // Each Payment is counted with its own tag-1 key and length prefix, and an empty
                // list adds nothing. The detail adds bytes only when present.
                size += Payment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                if (value.selected_detail != null) size += RechargeDetail.ADAPTER.encodedSizeWithTag(2,
                        value.selected_detail)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AgencyPaymentList) {
                Payment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                if (value.selected_detail != null) RechargeDetail.ADAPTER.encodeWithTag(writer, 2,
                        value.selected_detail)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output back to front. The fields are written here in
            // the opposite order to the forward encode so that both produce the same layout: tag
            // 1, then tag 2, then unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, `value`: AgencyPaymentList) {
                writer.writeBytes(value.unknownFields)
                if (value.selected_detail != null) RechargeDetail.ADAPTER.encodeWithTag(writer, 2,
                        value.selected_detail)
                Payment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            public override fun decode(reader: ProtoReader): AgencyPaymentList {
                val list = mutableListOf<Payment>()
                var selected_detail: RechargeDetail? = null
                // forEachTag returns the bytes of every field passed to readUnknownField, and
                // these become the unknownFields of the result.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence appends one Payment in wire order. A repeated tag
                        // 2 overwrites the earlier value, so the last one read wins.
                        1 -> list.add(Payment.ADAPTER.decode(reader))
                        2 -> selected_detail = RechargeDetail.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AgencyPaymentList(
                    list = list,
                    selected_detail = selected_detail,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops all unknown bytes and redacts each Payment, and the detail if
            // present, through their own adapters.
            public override fun redact(`value`: AgencyPaymentList): AgencyPaymentList = AgencyPaymentList(
                list = value.list.redactElements(Payment.ADAPTER),
                selected_detail = value.selected_detail?.let(RechargeDetail.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
