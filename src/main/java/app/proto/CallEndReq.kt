/*
 * Represents a proto3 request message with seven string, integer and enum fields that describe a
 * finished call, plus the Wire ProtoAdapter that turns it into bytes and back. Instances are
 * immutable, and changed values come from copy, which builds a new instance. encodedSize, both
 * encode methods and decode share one rule: a field that holds its default (empty string, 0 or the
 * NONE enum constant) is left out of the bytes and reads back as that default. Bytes under tags
 * the adapter does not recognise are kept in unknownFields and written out again, so a decode and
 * re-encode does not lose them.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every parameter defaults to the value the adapter omits, so CallEndReq() with no arguments
 * encodes to zero bytes; unknownFields goes to the Message base class, which equals, hashCode and
 * the adapter read it from.
 */
class CallEndReq(
    sid: String = "",
    scene: com.dalrarel.biz.proto.VideoCallScene = com.dalrarel.biz.proto.VideoCallScene.VIDEO_CALL_SCENE_NONE,
    targetUid: Long = 0L,
    startTime: Long = 0L,
    endTime: Long = 0L,
    endReason: com.dalrarel.biz.proto.CallEndReason = com.dalrarel.biz.proto.CallEndReason.CALL_END_REASON_NONE,
    overReason: com.dalrarel.biz.proto.CallOverReason = com.dalrarel.biz.proto.CallOverReason.CALL_OVER_REASON_NONE,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<CallEndReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * The tag in each WireField must match the number used for that field in encodedSize, both
     * encode methods and decode; if only one of them changes, encoded values are read back into
     * the wrong field or dropped into unknownFields.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val sid: String = sid

    /**
     * If decode meets a number this enum does not define, the property stays VIDEO_CALL_SCENE_NONE
     * and the raw number is kept in unknownFields instead.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.VideoCallScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: com.dalrarel.biz.proto.VideoCallScene = scene

    /**
     * INT64 is written as a plain varint, so a negative value costs ten bytes on the wire while 0
     * costs none because it is omitted.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 2
    )
    val targetUid: Long = targetUid

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "startTime",
        schemaIndex = 3
    )
    val startTime: Long = startTime

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endTime",
        schemaIndex = 4
    )
    val endTime: Long = endTime

    /**
     * endReason and overReason follow the same rule as scene: an undefined number leaves the NONE
     * constant here and the number in unknownFields.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.dalrarel.biz.proto.CallEndReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "endReason",
        schemaIndex = 5
    )
    val endReason: com.dalrarel.biz.proto.CallEndReason = endReason

    @field:WireField(
        tag = 7,
        adapter = "com.dalrarel.biz.proto.CallOverReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "overReason",
        schemaIndex = 6
    )
    val overReason: com.dalrarel.biz.proto.CallOverReason = overReason

    /**
     * Always throws, so new instances have to come from the constructor or copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * unknownFields is compared first, so two messages with the same known fields but different
     * preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallEndReq) return false
        if (unknownFields != other.unknownFields) return false
        return sid == other.sid &&
                scene == other.scene &&
                targetUid == other.targetUid &&
                startTime == other.startTime &&
                endTime == other.endTime &&
                endReason == other.endReason &&
                overReason == other.overReason
    }

    /**
     * The result is cached in the base class's hashCode field, with 0 meaning not yet computed, so
     * a message whose hash is really 0 recomputes it on every call. Each step multiplies by 37 and
     * adds the next field's hash, in the same field order that equals uses.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + sid.hashCode()
        result = result * 37 + scene.hashCode()
        result = result * 37 + targetUid.hashCode()
        result = result * 37 + startTime.hashCode()
        result = result * 37 + endTime.hashCode()
        result = result * 37 + endReason.hashCode()
        result = result * 37 + overReason.hashCode()
        hashCode = result
        return result
    }

    /**
     * Only sid goes through sanitize; the other values print with their own toString, under
     * snake_case names, and unknownFields is not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sid=${sanitize(sid)}"""
        result += """scene=$scene"""
        result += """target_uid=$targetUid"""
        result += """start_time=$startTime"""
        result += """end_time=$endTime"""
        result += """end_reason=$endReason"""
        result += """over_reason=$overReason"""
        return result.joinToString(prefix = "CallEndReq{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep the current values, including unknownFields, so preserved unknown
     * bytes carry over unless replaced.
     */
    fun copy(
        sid: String = this.sid,
        scene: com.dalrarel.biz.proto.VideoCallScene = this.scene,
        targetUid: Long = this.targetUid,
        startTime: Long = this.startTime,
        endTime: Long = this.endTime,
        endReason: com.dalrarel.biz.proto.CallEndReason = this.endReason,
        overReason: com.dalrarel.biz.proto.CallOverReason = this.overReason,
        unknownFields: ByteString = this.unknownFields
    ): CallEndReq = CallEndReq(sid, scene, targetUid, startTime, endTime, endReason, overReason, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED is how the message is framed when nested in another message; the type
        // URL names it when packed into an Any.
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<CallEndReq> = object : com.squareup.wire.ProtoAdapter<CallEndReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            CallEndReq::class, 
            "type.googleapis.com/api.darling.CallEndReq", 
            Syntax.PROTO_3, 
            null, 
            "api/chat.proto"
        ) {
            // Must return exactly the number of bytes both encode methods write. For example, with
            // only targetUid = 5 set it is one key byte plus one varint byte, 2 in total; with
            // every field at its default it is just unknownFields.size.
            override fun encodedSize(value: CallEndReq): Int {
                var size = value.unknownFields.size
                if (value.sid != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)
                if (value.scene != com.dalrarel.biz.proto.VideoCallScene.VIDEO_CALL_SCENE_NONE) size += com.dalrarel.biz.proto.VideoCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.targetUid != 0L) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(3, value.targetUid)
                if (value.startTime != 0L) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(4, value.startTime)
                if (value.endTime != 0L) size += com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(5, value.endTime)
                if (value.endReason != com.dalrarel.biz.proto.CallEndReason.CALL_END_REASON_NONE) size += com.dalrarel.biz.proto.CallEndReason.ADAPTER.encodedSizeWithTag(6, value.endReason)
                if (value.overReason != com.dalrarel.biz.proto.CallOverReason.CALL_OVER_REASON_NONE) size += com.dalrarel.biz.proto.CallOverReason.ADAPTER.encodedSizeWithTag(7, value.overReason)
                return size
            }

            // Writes known fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: CallEndReq) {
                if (value.sid != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
                if (value.scene != com.dalrarel.biz.proto.VideoCallScene.VIDEO_CALL_SCENE_NONE) com.dalrarel.biz.proto.VideoCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.targetUid != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 3, value.targetUid)
                if (value.startTime != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 4, value.startTime)
                if (value.endTime != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 5, value.endTime)
                if (value.endReason != com.dalrarel.biz.proto.CallEndReason.CALL_END_REASON_NONE) com.dalrarel.biz.proto.CallEndReason.ADAPTER.encodeWithTag(writer, 6, value.endReason)
                if (value.overReason != com.dalrarel.biz.proto.CallOverReason.CALL_OVER_REASON_NONE) com.dalrarel.biz.proto.CallOverReason.ADAPTER.encodeWithTag(writer, 7, value.overReason)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order to the forward encode; unknown bytes first, then tags 7 down to 1, which
            // yields the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: CallEndReq) {
                writer.writeBytes(value.unknownFields)
                if (value.overReason != com.dalrarel.biz.proto.CallOverReason.CALL_OVER_REASON_NONE) com.dalrarel.biz.proto.CallOverReason.ADAPTER.encodeWithTag(writer, 7, value.overReason)
                if (value.endReason != com.dalrarel.biz.proto.CallEndReason.CALL_END_REASON_NONE) com.dalrarel.biz.proto.CallEndReason.ADAPTER.encodeWithTag(writer, 6, value.endReason)
                if (value.endTime != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 5, value.endTime)
                if (value.startTime != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 4, value.startTime)
                if (value.targetUid != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 3, value.targetUid)
                if (value.scene != com.dalrarel.biz.proto.VideoCallScene.VIDEO_CALL_SCENE_NONE) com.dalrarel.biz.proto.VideoCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.sid != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
            }

            // Each local starts at the default, so a tag absent from the input leaves its field at
            // that default, and a tag seen twice keeps the last value read.
            override fun decode(reader: ProtoReader): CallEndReq {
                var sid = ""
                var scene: com.dalrarel.biz.proto.VideoCallScene = com.dalrarel.biz.proto.VideoCallScene.VIDEO_CALL_SCENE_NONE
                var targetUid: Long = 0
                var startTime: Long = 0
                var endTime: Long = 0
                var endReason: com.dalrarel.biz.proto.CallEndReason = com.dalrarel.biz.proto.CallEndReason.CALL_END_REASON_NONE
                var overReason: com.dalrarel.biz.proto.CallOverReason = com.dalrarel.biz.proto.CallOverReason.CALL_OVER_REASON_NONE
                // forEachTag reads until the end of this message and returns the bytes gathered by
                // readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sid = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        // An undefined enum number is stored back as a VARINT unknown field under
                        // the same tag, so re-encoding writes it out again after the known fields.
                        2 -> try {
                            scene = com.dalrarel.biz.proto.VideoCallScene.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> targetUid = com.squareup.wire.ProtoAdapter.INT64.decode(reader)
                        4 -> startTime = com.squareup.wire.ProtoAdapter.INT64.decode(reader)
                        5 -> endTime = com.squareup.wire.ProtoAdapter.INT64.decode(reader)
                        6 -> try {
                            endReason = com.dalrarel.biz.proto.CallEndReason.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> try {
                            overReason = com.dalrarel.biz.proto.CallOverReason.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> { reader.readUnknownField(tag) }
                    }
                }
                return CallEndReq(sid, scene, targetUid, startTime, endTime, endReason, overReason, unknownFields)
            }

            // Only unknownFields is cleared; every known field keeps its value.
            override fun redact(value: CallEndReq): CallEndReq = value.copy(unknownFields = okio.ByteString.EMPTY)
        }
    }
}
