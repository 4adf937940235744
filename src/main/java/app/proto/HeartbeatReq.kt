/*
 * Models a proto3 heartbeat request carrying a HeartbeatScene enum and a 64-bit room_id, together
 * with its companion ProtoAdapter. Both fields default to their identity values,
 * HEARTBEAT_SCENE_NONE and 0. The adapter skips either field on the wire while it holds that
 * default, so a default message encodes to just its unknown field bytes. Decoding restores the
 * defaults for absent tags and keeps unrecognised tags as unknownFields. It also turns an enum
 * number with no matching constant into an unknown field instead of failing. copy is how a changed
 * instance is derived, and redact uses it to strip unknown fields.
 */
package app.proto

import com.dalrarel.biz.proto.HeartbeatScene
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
 * 心跳上报
 */
class HeartbeatReq(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.HeartbeatScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scene: HeartbeatScene = HeartbeatScene.HEARTBEAT_SCENE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomId",
        schemaIndex = 1,
    )
    val room_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HeartbeatReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; instances come from the constructor or from copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HeartbeatReq) return false
        // Equality includes unknownFields, so messages that differ only in unrecognised bytes
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        if (room_id != other.room_id) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 is treated as not yet computed, so the hash is rebuilt from the
        // fields in that case.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            // room_id is hashed through Long.hashCode, which folds its high and low 32 bits
            // together into one Int.
            result = result * 37 + room_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the presence checks in the adapter, both fields are always printed, even at their
        // defaults.
        result += """scene=$scene"""
        result += """room_id=$room_id"""
        return result.joinToString(prefix = "HeartbeatReq{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance with any subset of fields replaced; omitted arguments keep this
     * message's values, including its unknown fields.
     */
    public fun copy(
        scene: HeartbeatScene = this.scene,
        room_id: Long = this.room_id,
        unknownFields: ByteString = this.unknownFields,
    ): HeartbeatReq =
        HeartbeatReq(scene, room_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<HeartbeatReq> = object : ProtoAdapter<HeartbeatReq>(
            FieldEncoding.LENGTH_DELIMITED,
            HeartbeatReq::class,
            "type.googleapis.com/api.darling.HeartbeatReq",
            Syntax.PROTO_3,
            null,
            "api/report.proto"
        ) {
            override fun encodedSize(`value`: HeartbeatReq): Int {
                var size = value.unknownFields.size
                // The field is omitted when it equals the default, matching proto3 implicit
                // presence, so the default costs no bytes.
                if (value.scene != HeartbeatScene.HEARTBEAT_SCENE_NONE)
                    size += HeartbeatScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                // Written as a varint under tag 2 only when non-zero; for example, room_id 300
                // takes one tag byte plus two varint bytes, which is 3 in total, while any
                // negative value takes ten varint bytes.
                if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.room_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: HeartbeatReq) {
                if (value.scene != HeartbeatScene.HEARTBEAT_SCENE_NONE)
                    HeartbeatScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go out in reverse tag order because the reverse writer prepends, which yields
            // the same layout as encode(ProtoWriter).
            override fun encode(writer: ReverseProtoWriter, `value`: HeartbeatReq) {
                writer.writeBytes(value.unknownFields)
                if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id)
                if (value.scene != HeartbeatScene.HEARTBEAT_SCENE_NONE)
                    HeartbeatScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): HeartbeatReq {
                var scene: HeartbeatScene = HeartbeatScene.HEARTBEAT_SCENE_NONE
                var room_id: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant raises
                        // EnumConstantNotFoundException. The catch keeps that raw number as a
                        // tag-1 varint unknown field, so scene stays at its default while the
                        // value still re-encodes.
                        1 -> try {
                            scene = HeartbeatScene.ADAPTER.decode(reader)
                        }
                        catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        // A later tag-2 occurrence overwrites an earlier one.
                        2 -> room_id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HeartbeatReq(
                    scene = scene,
                    room_id = room_id,
                    unknownFields = unknownFields
                )
            }

            // No field is treated as sensitive, so redaction only clears unknownFields.
            override fun redact(`value`: HeartbeatReq): HeartbeatReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
