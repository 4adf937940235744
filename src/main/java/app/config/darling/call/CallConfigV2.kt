/*
 * Holds five proto3 int32 call settings, tags 1 to 5, as an immutable Wire message. The companion
 * ADAPTER sizes, encodes, decodes and redacts it, and get() fetches the current instance from
 * InitConfigManager. Data comes in through decode, which fills each field from its tag, keeps
 * unrecognized tags in unknownFields and builds the object through the constructor; encode writes
 * it back in tag order with the unknown bytes after it. A zero field is never written and a
 * missing field decodes as zero, so zero and absent cannot be told apart on the wire. equals,
 * hashCode and copy all include unknownFields, so those bytes survive a decode and re-encode round
 * trip.
 */
package app.config.darling.call

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.global.InitConfigManager
import okio.ByteString

/**
 * Every field defaults to 0 and unknownFields to empty, so CallConfigV2() matches a message
 * decoded from zero bytes; the superclass receives ADAPTER and the unknown bytes.
 */
class CallConfigV2(
    /**
     * caller未接听超时
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callerTimeout",
        schemaIndex = 0
    )
    val caller_timeout: Int = 0,
    /**
     * callee未接听超时
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "calleeTimeout",
        schemaIndex = 1
    )
    val callee_timeout: Int = 0,
    /**
     * 新用户开始扣费时间点
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "newUserShowChargeTime",
        schemaIndex = 2
    )
    val new_user_show_charge_time: Int = 0,
    /**
     * 新用户展示xx秒录播视频
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "newUserFakeVideoShowTime",
        schemaIndex = 3
    )
    val new_user_fake_video_show_time: Int = 0,
    /**
     * 推荐主播刷新接口最大可刷新次数
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "recommendAnchorRefreshTimes",
        schemaIndex = 4
    )
    val recommend_anchor_refresh_times: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallConfigV2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds a new instance with any subset of fields replaced; unknownFields is carried over
     * unless passed, and redact relies on that to clear only those bytes.
     */
    fun copy(
        caller_timeout: Int = this.caller_timeout,
        callee_timeout: Int = this.callee_timeout,
        new_user_show_charge_time: Int = this.new_user_show_charge_time,
        new_user_fake_video_show_time: Int = this.new_user_fake_video_show_time,
        recommend_anchor_refresh_times: Int = this.recommend_anchor_refresh_times,
        unknownFields: ByteString = this.unknownFields
    ): CallConfigV2 =
        CallConfigV2(
            caller_timeout = caller_timeout,
            callee_timeout = callee_timeout,
            new_user_show_charge_time = new_user_show_charge_time,
            new_user_fake_video_show_time = new_user_fake_video_show_time,
            recommend_anchor_refresh_times = recommend_anchor_refresh_times,
            unknownFields = unknownFields
        )

    /**
     * Field-by-field value equality that also requires identical unknownFields, so two configs
     * with the same five values but different extra tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallConfigV2) return false
        if (unknownFields != other.unknownFields) return false
        if (caller_timeout != other.caller_timeout) return false
        if (callee_timeout != other.callee_timeout) return false
        if (new_user_show_charge_time != other.new_user_show_charge_time) return false
        if (new_user_fake_video_show_time != other.new_user_fake_video_show_time) return false
        if (recommend_anchor_refresh_times != other.recommend_anchor_refresh_times) return false
        return true
    }

    /**
     * Computed once and cached in the hashCode field inherited from Message, with 0 meaning not
     * yet computed, so a result that is truly 0 is just recomputed on each call. Each step is
     * result * 37 + field; for example, a running value h followed by caller_timeout 30 gives h *
     * 37 + 30, and overflow wraps as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + caller_timeout
            result = result * 37 + callee_timeout
            result = result * 37 + new_user_show_charge_time
            result = result * 37 + new_user_fake_video_show_time
            result = result * 37 + recommend_anchor_refresh_times
            hashCode = result
        }
        return result
    }

    /**
     * Lists all five fields, zeros included, but not unknownFields, e.g.
     * CallConfigV2{caller_timeout=30, callee_timeout=0, ...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """caller_timeout=$caller_timeout"""
        result += """callee_timeout=$callee_timeout"""
        result += """new_user_show_charge_time=$new_user_show_charge_time"""
        result += """new_user_fake_video_show_time=$new_user_fake_video_show_time"""
        result += """recommend_anchor_refresh_times=$recommend_anchor_refresh_times"""
        return result.joinToString(
            prefix = "CallConfigV2{", separator = ", ", postfix = "}"
        )
    }

    /**
     * Always throws, so callers must use copy to derive a changed instance.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        private const val serialVersionUID: Long = 0L

        // Shared codec for this message: length-delimited when nested in another message, proto3
        // rules, and the type URL used when it is packed into an Any.
        @JvmField
        val ADAPTER: ProtoAdapter<CallConfigV2> = object : ProtoAdapter<CallConfigV2>(
            FieldEncoding.LENGTH_DELIMITED,
            CallConfigV2::class,
            "type.googleapis.com/app.config.darling.call.CallConfigV2",
            Syntax.PROTO_3,
            null,
            "call_config_v2.proto"
        ) {
            // Must equal the byte count that encode produces: the raw unknownFields length plus,
            // for each nonzero field, its tag and varint value. For example, caller_timeout = 30
            // adds 2 bytes (tag byte 8, value byte 30), while a negative int32 is sign-extended to
            // a 10-byte varint plus its tag.
            override fun encodedSize(`value`: CallConfigV2): Int {
                var size = value.unknownFields.size
                if (value.caller_timeout != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    1,
                    value.caller_timeout
                )
                if (value.callee_timeout != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(
                    2,
                    value.callee_timeout
                )
                if (value.new_user_show_charge_time != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(
                        3,
                        value.new_user_show_charge_time
                    )
                if (value.new_user_fake_video_show_time != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(
                        4,
                        value.new_user_fake_video_show_time
                    )
                if (value.recommend_anchor_refresh_times != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(
                        5, value.recommend_anchor_refresh_times
                    )
                return size
            }

            // Writes nonzero fields in ascending tag order and then the unknown bytes as they were
            // read, so a decoded message re-encodes with its extra tags at the end.
            override fun encode(writer: ProtoWriter, `value`: CallConfigV2) {
                if (value.caller_timeout != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    1,
                    value.caller_timeout
                )
                if (value.callee_timeout != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    2,
                    value.callee_timeout
                )
                if (value.new_user_show_charge_time != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer, 3,
                    value.new_user_show_charge_time
                )
                if (value.new_user_fake_video_show_time != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer, 4,
                    value.new_user_fake_video_show_time
                )
                if (value.recommend_anchor_refresh_times != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer, 5,
                    value.recommend_anchor_refresh_times
                )
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end backwards, so these steps run
            // opposite to the forward encode, unknownFields first and tag 1 last, to yield the
            // same byte sequence. A new field must go in mirror position here and in order in the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CallConfigV2) {
                writer.writeBytes(value.unknownFields)
                if (value.recommend_anchor_refresh_times != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer, 5,
                    value.recommend_anchor_refresh_times
                )
                if (value.new_user_fake_video_show_time != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer, 4,
                    value.new_user_fake_video_show_time
                )
                if (value.new_user_show_charge_time != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer, 3,
                    value.new_user_show_charge_time
                )
                if (value.callee_timeout != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    2,
                    value.callee_timeout
                )
                if (value.caller_timeout != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    1,
                    value.caller_timeout
                )
            }

            // Starts every field at 0 so absent tags keep the proto3 default. If a tag occurs more
            // than once the last value wins, and any other tag is read by readUnknownField into
            // the ByteString that forEachTag returns, which becomes unknownFields.
            override fun decode(reader: ProtoReader): CallConfigV2 {
                var caller_timeout: Int = 0
                var callee_timeout: Int = 0
                var new_user_show_charge_time: Int = 0
                var new_user_fake_video_show_time: Int = 0
                var recommend_anchor_refresh_times: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> caller_timeout = ProtoAdapter.INT32.decode(reader)
                        2 -> callee_timeout = ProtoAdapter.INT32.decode(reader)
                        3 -> new_user_show_charge_time = ProtoAdapter.INT32.decode(reader)
                        4 -> new_user_fake_video_show_time = ProtoAdapter.INT32.decode(reader)
                        5 -> recommend_anchor_refresh_times = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallConfigV2(
                    caller_timeout = caller_timeout,
                    callee_timeout = callee_timeout,
                    new_user_show_charge_time = new_user_show_charge_time,
                    new_user_fake_video_show_time = new_user_fake_video_show_time,
                    recommend_anchor_refresh_times = recommend_anchor_refresh_times,
                    unknownFields = unknownFields
                )
            }

            // No field is treated as sensitive, so redaction keeps all five values and only clears
            // the unknown bytes, whose contents are not known.
            override fun redact(`value`: CallConfigV2): CallConfigV2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // The lookup key is the fully qualified class name, app.config.darling.call.CallConfigV2,
        // so moving or renaming the class changes which entry is read.
        @JvmStatic
        fun get(): CallConfigV2 {
            val name = CallConfigV2::class.java.name
            return InitConfigManager.configManager.getValue(name).valueOr(null)
        }
    }
}
