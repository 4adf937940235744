/*
 * Carries a proto3 notification made of a sender id, optional sender info, optional gift info, a
 * gift count and an optional privilege at tag 30. The companion ADAPTER converts it to and from
 * protobuf bytes. Scalar fields are left out of the encoding when zero, and message fields when
 * null, so decode restores those defaults for missing tags. Unknown tags are collected into
 * unknownFields and written back after the known fields, which keeps them across a decode and
 * re-encode. redact walks into each nested message through that message's own adapter.
 */
package app.proto

import app.gift4.GiftPb
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import privilege.UsingPrivilege

/**
 * Every parameter has a default, so NotifyInviteSendGift() equals the result of decoding an empty
 * byte sequence.
 */
class NotifyInviteSendGift(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val fuid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fuserInfo",
        schemaIndex = 1,
    )
    val fuser_info: BizUserInfo2? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.live.darling.libs.pbrevenue.GiftInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "giftInfo",
        schemaIndex = 2,
    )
    val gift_info: GiftPb? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "giftCount",
        schemaIndex = 3,
    )
    val gift_count: Int = 0,
    @field:WireField(
        tag = 30,
        adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val privilege: UsingPrivilege? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyInviteSendGift, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, so two messages with the same known fields but different
     * preserved unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyInviteSendGift) return false
        if (unknownFields != other.unknownFields) return false
        if (fuid != other.fuid) return false
        if (fuser_info != other.fuser_info) return false
        if (gift_info != other.gift_info) return false
        if (gift_count != other.gift_count) return false
        if (privilege != other.privilege) return false
        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 37, with null message fields
     * counting as 0. The result is cached in the inherited hashCode field, but a zero result is
     * not cached and is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fuid.hashCode()
            result = result * 37 + (fuser_info?.hashCode() ?: 0)
            result = result * 37 + (gift_info?.hashCode() ?: 0)
            result = result * 37 + gift_count.hashCode()
            result = result * 37 + (privilege?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * fuid and gift_count are always printed, even at zero, while null message fields are left
     * out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """fuid=$fuid"""
        if (fuser_info != null) result += """fuser_info=$fuser_info"""
        if (gift_info != null) result += """gift_info=$gift_info"""
        result += """gift_count=$gift_count"""
        if (privilege != null) result += """privilege=$privilege"""
        return result.joinToString(prefix = "NotifyInviteSendGift{", separator = ", ", postfix = "}")
    }

    fun copy(
        fuid: Long = this.fuid,
        fuser_info: BizUserInfo2? = this.fuser_info,
        gift_info: GiftPb? = this.gift_info,
        gift_count: Int = this.gift_count,
        privilege: UsingPrivilege? = this.privilege,
        unknownFields: ByteString = this.unknownFields,
    ): NotifyInviteSendGift = NotifyInviteSendGift(fuid, fuser_info, gift_info, gift_count, privilege, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyInviteSendGift> = object : ProtoAdapter<NotifyInviteSendGift>(
            FieldEncoding.LENGTH_DELIMITED,
            NotifyInviteSendGift::class,
            "type.googleapis.com/api.darling.NotifyInviteSendGift",
            Syntax.PROTO_3,
            null,
            "api/notify.proto",
        ) {
            // Mirrors the conditions in encode so the size matches the bytes written. Tag 30 needs
            // a two-byte key (30 × 8 + 2 = 242, over 127), so a privilege adds two key bytes
            // before its length and body. A negative gift_count such as -1 costs ten varint bytes
            // plus one key byte.
            override fun encodedSize(value: NotifyInviteSendGift): Int {
                var size = value.unknownFields.size
                if (value.fuid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.fuid)
                if (value.fuser_info != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(2, value.fuser_info)
                if (value.gift_info != null) size += GiftPb.ADAPTER.encodedSizeWithTag(3, value.gift_info)
                if (value.gift_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_count)
                if (value.privilege != null) size += UsingPrivilege.ADAPTER.encodedSizeWithTag(30, value.privilege)
                return size
            }

            // Writes the fields in ascending tag order, then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: NotifyInviteSendGift) {
                if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fuid)
                if (value.fuser_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.fuser_info)
                if (value.gift_info != null) GiftPb.ADAPTER.encodeWithTag(writer, 3, value.gift_info)
                if (value.gift_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_count)
                if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 30, value.privilege)
                writer.writeBytes(value.unknownFields)
            }

            // Produces the same bytes as the forward encode, written in reverse order because
            // ReverseProtoWriter builds from the end of the buffer; reordering these lines would
            // change the resulting byte order.
            override fun encode(writer: ReverseProtoWriter, value: NotifyInviteSendGift) {
                writer.writeBytes(value.unknownFields)
                if (value.privilege != null) UsingPrivilege.ADAPTER.encodeWithTag(writer, 30, value.privilege)
                if (value.gift_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_count)
                if (value.gift_info != null) GiftPb.ADAPTER.encodeWithTag(writer, 3, value.gift_info)
                if (value.fuser_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.fuser_info)
                if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fuid)
            }

            override fun decode(reader: ProtoReader): NotifyInviteSendGift {
                var fuid = 0L
                var fuser_info: BizUserInfo2? = null
                var gift_info: GiftPb? = null
                var gift_count = 0
                var privilege: UsingPrivilege? = null
                // Each known tag overwrites its variable, so a repeated tag keeps its last value.
                // This holds for message fields too, which are replaced rather than merged. Other
                // tags go to unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fuid = ProtoAdapter.INT64.decode(reader)
                        2 -> fuser_info = BizUserInfo2.ADAPTER.decode(reader)
                        3 -> gift_info = GiftPb.ADAPTER.decode(reader)
                        4 -> gift_count = ProtoAdapter.INT32.decode(reader)
                        30 -> privilege = UsingPrivilege.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyInviteSendGift(
                    fuid = fuid,
                    fuser_info = fuser_info,
                    gift_info = gift_info,
                    gift_count = gift_count,
                    privilege = privilege,
                    unknownFields = unknownFields
                )
            }

            // Clears unknownFields and redacts the three nested messages with their own adapters;
            // fuid and gift_count are kept unchanged.
            override fun redact(value: NotifyInviteSendGift): NotifyInviteSendGift = value.copy(
                fuser_info = value.fuser_info?.let(BizUserInfo2.ADAPTER::redact),
                gift_info = value.gift_info?.let(GiftPb.ADAPTER::redact),
                privilege = value.privilege?.let(UsingPrivilege.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
