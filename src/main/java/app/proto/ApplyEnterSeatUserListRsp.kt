/*
 * Defines an immutable proto3 message carrying an optional Page and a repeated list of
 * BizUserInfo2 entries, plus the companion ProtoAdapter that sizes, encodes, decodes and redacts
 * it. The constructor copies the incoming list into an immutable list, and equals, hashCode and
 * toString all work from the same three values: unknownFields, page and user_infos. Encoding
 * writes page under tag 1 only when it is non-null and writes each list element under tag 10. The
 * reverse writer emits the same fields in the opposite order. Decoding collects those two tags and
 * keeps the bytes of any other tag as unknownFields, so they survive a round trip.
 */
package app.proto

import com.live.darling.libs.scommon.Page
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

/**
 * 申请上麦用户列表响应
 */
class ApplyEnterSeatUserListRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val page: Page? = null,
    user_infos: List<BizUserInfo2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplyEnterSeatUserListRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy of the constructor argument, so later changes to the caller's
     * list do not reach this message; the annotation maps it to tag 10 with JSON name userInfos.
     */
    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "userInfos",
        schemaIndex = 1,
    )
    val user_infos: List<BizUserInfo2> = immutableCopyOf("user_infos", user_infos)

    /**
     * Always throws, because this message has no builder; new instances come from the constructor.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ApplyEnterSeatUserListRsp) return false
        // Unknown fields take part in equality, so two messages with equal page and users but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        if (user_infos != other.user_infos) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means not yet computed, so a message whose hash
        // really is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null page contributes 0; for example, with an unknownFields hash of h and an empty
            // list, whose hash is 1, the result is (h*37+0)*37+1.
            result = result * 37 + (page?.hashCode() ?: 0)
            result = result * 37 + user_infos.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only fields with non-default values are listed, so an empty message prints as
        // ApplyEnterSeatUserListRsp{}.
        if (page != null) result += """page=$page"""
        if (user_infos.isNotEmpty()) result += """user_infos=$user_infos"""
        return result.joinToString(prefix = "ApplyEnterSeatUserListRsp{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ApplyEnterSeatUserListRsp> = object :
            ProtoAdapter<ApplyEnterSeatUserListRsp>(
                FieldEncoding.LENGTH_DELIMITED,
                ApplyEnterSeatUserListRsp::class,
                "type.googleapis.com/api.darling.ApplyEnterSeatUserListRsp",
                Syntax.PROTO_3,
                null,
                "api/room.proto"
            ) {
            override fun encodedSize(`value`: ApplyEnterSeatUserListRsp): Int {
                var size = value.unknownFields.size
                // The size must match what encode writes: page counts only when present, and the
                // repeated adapter adds nothing for an empty list.
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                size += BizUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(10, value.user_infos)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ApplyEnterSeatUserListRsp) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                // Each element is written as its own tag-10 record, and unknown field bytes are
                // appended last.
                BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.user_infos)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in reverse
            // order to produce the same byte layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: ApplyEnterSeatUserListRsp) {
                writer.writeBytes(value.unknownFields)
                BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.user_infos)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): ApplyEnterSeatUserListRsp {
                var page: Page? = null
                val user_infos = mutableListOf<BizUserInfo2>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last page read wins.
                        1 -> page = Page.ADAPTER.decode(reader)
                        // Each tag-10 record adds one element, so repeated occurrences accumulate
                        // in wire order.
                        10 -> user_infos.add(BizUserInfo2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ApplyEnterSeatUserListRsp(
                    page = page,
                    user_infos = user_infos,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into page and into each user with their own adapters, and it
            // drops unknown fields entirely.
            override fun redact(`value`: ApplyEnterSeatUserListRsp): ApplyEnterSeatUserListRsp = ApplyEnterSeatUserListRsp(
                page = value.page?.let(Page.ADAPTER::redact),
                user_infos = value.user_infos.redactElements(BizUserInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
