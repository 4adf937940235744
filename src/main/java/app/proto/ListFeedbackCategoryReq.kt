/*
 * Models a proto3 request whose single field is a FeedbackTargetType enum, with a companion
 * ProtoAdapter that converts it to and from the wire form. The field is written under tag 1 only
 * when it differs from FEEDBACK_TARGET_TYPE_NONE, and decoding falls back to that constant when
 * the tag is absent. Enum numbers with no matching constant are kept as unknown varint fields, so
 * they re-encode unchanged. Equality and hashing include those unknown bytes. copy derives
 * modified instances, and redact uses it to clear unknownFields.
 */
package app.proto

import com.dalrarel.biz.proto.FeedbackTargetType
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
 * 获取问题类型列表
 */
class ListFeedbackCategoryReq(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.FeedbackTargetType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetType",
        schemaIndex = 0,
    )
    val target_type: FeedbackTargetType = FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListFeedbackCategoryReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; instances are built through the constructor or through copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListFeedbackCategoryReq) return false
        // Messages that differ only in preserved unknown bytes, such as an unmatched enum number,
        // are unequal.
        if (unknownFields != other.unknownFields) return false
        if (target_type != other.target_type) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and stored in super.hashCode; a zero value is recomputed on
        // each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + target_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Printed even when it holds the default, unlike on the wire.
        result += """target_type=$target_type"""
        return result.joinToString(prefix = "ListFeedbackCategoryReq{", separator = ", ", postfix = "}")
    }

    /**
     * Replaces target_type and/or unknownFields, keeping the current values for any omitted
     * argument.
     */
    public fun copy(
        target_type: FeedbackTargetType = this.target_type,
        unknownFields: ByteString = this.unknownFields,
    ): ListFeedbackCategoryReq =
        ListFeedbackCategoryReq(target_type, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ListFeedbackCategoryReq> = object :
            ProtoAdapter<ListFeedbackCategoryReq>(
                FieldEncoding.LENGTH_DELIMITED,
                ListFeedbackCategoryReq::class,
                "type.googleapis.com/api.darling.ListFeedbackCategoryReq",
                Syntax.PROTO_3,
                null,
                "api/feedback.proto"
            ) {
            override fun encodedSize(`value`: ListFeedbackCategoryReq): Int {
                var size = value.unknownFields.size
                // encodedSize and both encoders share the same default check, so the size matches
                // the bytes written; a default message with no unknown fields sizes to 0.
                if (value.target_type != FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE)
                    size += FeedbackTargetType.ADAPTER.encodedSizeWithTag(1, value.target_type)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListFeedbackCategoryReq) {
                if (value.target_type != FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE)
                    FeedbackTargetType.ADAPTER.encodeWithTag(writer, 1, value.target_type)
                // Unknown field bytes go after the known field, which preserves them for round
                // trips.
                writer.writeBytes(value.unknownFields)
            }

            // Writes in reverse, so that once the reverse buffer is read front to back, the layout
            // matches the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: ListFeedbackCategoryReq) {
                writer.writeBytes(value.unknownFields)
                if (value.target_type != FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE)
                    FeedbackTargetType.ADAPTER.encodeWithTag(writer, 1, value.target_type)
            }

            override fun decode(reader: ProtoReader): ListFeedbackCategoryReq {
                var target_type: FeedbackTargetType = FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no FeedbackTargetType constant is caught and stored as an
                        // unknown tag-1 varint, and target_type then stays
                        // FEEDBACK_TARGET_TYPE_NONE.
                        1 -> try {
                            target_type = FeedbackTargetType.ADAPTER.decode(reader)
                        }
                        catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields here holds both unrecognised tags and any unmatched enum value
                // added above.
                return ListFeedbackCategoryReq(
                    target_type = target_type,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped; target_type is kept as is.
            override fun redact(`value`: ListFeedbackCategoryReq): ListFeedbackCategoryReq =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
