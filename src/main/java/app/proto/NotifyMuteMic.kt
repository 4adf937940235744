/*
 * Carries a notice that a microphone was muted or unmuted, as a proto3 message: who acted, who was
 * affected, and whether the mic is now disabled. Instances are immutable. The companion ADAPTER
 * converts them to and from wire bytes, delegating the two user fields to RoomUserInfo2.ADAPTER
 * and the flag to ProtoAdapter.BOOL in every size, encode and decode path. Tags it does not
 * recognise are kept in unknownFields and written back out, so they survive a decode followed by a
 * re-encode. equals, hashCode and toString all read the same four values, and hashCode caches its
 * result after the first computation.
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
 * 禁言与解禁麦通知
 */
class NotifyMuteMic(
    /**
     * 操作人
     */
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "operator",
        schemaIndex = 0,
    )
    val operator_: RoomUserInfo2? = null,
    /**
     * 操作对象
     */
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        jsonName = "targetUser",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val target_user: RoomUserInfo2? = null,
    /**
     * 是否禁麦（true 禁麦；false 解禁麦）
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "micDisabled",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val mic_disabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyMuteMic, Nothing>(ADAPTER, unknownFields) {
    /**
     * Only the two user fields and unknownFields can be replaced; mic_disabled is always carried
     * over from this instance unchanged.
     */
    fun copy(
        operator_: RoomUserInfo2? = this.operator_,
        target_user: RoomUserInfo2? = this.target_user,
        unknownFields: ByteString = this.unknownFields,
    ): NotifyMuteMic = NotifyMuteMic(operator_, target_user, mic_disabled, unknownFields)

    /**
     * Two instances are equal only if their unknownFields bytes also match, so messages with the
     * same known fields but different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyMuteMic) return false
        if (unknownFields != other.unknownFields) return false
        if (operator_ != other.operator_) return false
        if (target_user != other.target_user) return false
        if (mic_disabled != other.mic_disabled) return false
        return true
    }

    /**
     * The inherited hashCode field starts at 0 and acts as the cache, so a hash that really works
     * out to 0 is recomputed on every call. A null user contributes 0, and each step multiplies by
     * 37 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (operator_?.hashCode() ?: 0)
            result = result * 37 + (target_user?.hashCode() ?: 0)
            result = result * 37 + mic_disabled.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null users are left out of the text while the flag is always printed, so an empty
        // message prints as NotifyMuteMic{mic_disabled=false}.
        if (operator_ != null) result += """operator_=$operator_"""
        if (target_user != null) result += """target_user=$target_user"""
        result += """mic_disabled=$mic_disabled"""
        return result.joinToString(prefix = "NotifyMuteMic{", separator = ", ", postfix = "}")
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyMuteMic> = object : ProtoAdapter<NotifyMuteMic>(
            FieldEncoding.LENGTH_DELIMITED,
            NotifyMuteMic::class,
            "type.googleapis.com/api.darling.NotifyMuteMic",
            Syntax.PROTO_3,
            null,
            "api/notify.proto",
        ) {
            // The size must match exactly what encode writes. encodedSizeWithTag yields 0 for a
            // null user, and a false flag adds nothing because proto3 omits default values.
            override fun encodedSize(`value`: NotifyMuteMic): Int {
                var size = value.unknownFields.size
                size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(1, value.operator_)
                size += RoomUserInfo2.ADAPTER.encodedSizeWithTag(2, value.target_user)
                if (value.mic_disabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.mic_disabled)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: NotifyMuteMic) {
                RoomUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.operator_)
                RoomUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.target_user)
                if (value.mic_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.mic_disabled)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from back to front, so the steps run in reverse.
            // unknownFields, written first, ends up last, and tag 1, written last, ends up first,
            // which gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: NotifyMuteMic) {
                writer.writeBytes(value.unknownFields)
                if (value.mic_disabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.mic_disabled)
                RoomUserInfo2.ADAPTER.encodeWithTag(writer, 2, value.target_user)
                RoomUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.operator_)
            }

            // Fields missing from the input keep their defaults (null users and a false flag). If
            // a tag appears twice, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): NotifyMuteMic {
                var operator_: RoomUserInfo2? = null
                var target_user: RoomUserInfo2? = null
                var mic_disabled: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> operator_ = RoomUserInfo2.ADAPTER.decode(reader)
                        2 -> target_user = RoomUserInfo2.ADAPTER.decode(reader)
                        3 -> mic_disabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyMuteMic(
                    operator_ = operator_,
                    target_user = target_user,
                    mic_disabled = mic_disabled,
                    unknownFields = unknownFields
                )
            }

            // Both users pass through RoomUserInfo2's own redact, unrecognised bytes are dropped,
            // and mic_disabled is kept as it was.
            override fun redact(`value`: NotifyMuteMic): NotifyMuteMic = value.copy(
                operator_ = value.operator_?.let(RoomUserInfo2.ADAPTER::redact),
                target_user = value.target_user?.let(RoomUserInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
