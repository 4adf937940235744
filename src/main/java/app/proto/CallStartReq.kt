/*
 * Holds an immutable proto3 request with a session string, a call scene, a 64-bit target user id
 * and a second string, and converts it to and from protobuf bytes through the companion ADAPTER. A
 * field left at its default (empty string, VIDEO_CALL_SCENE_NONE or 0) is neither counted nor
 * written, and decode starts from those same defaults, so an omitted field reads back unchanged.
 * Unrecognised tags and scene numbers with no constant are kept in unknownFields and written back
 * after the known fields, so re-encoding a decoded message keeps them.
 */
package app.proto

import com.dalrarel.biz.proto.VideoCallScene
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Constructor order follows schemaIndex 0 to 3; unknownFields carries raw bytes for tags outside 1
 * to 4 and for scene values that could not be mapped.
 */
public class CallStartReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val sid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.VideoCallScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val scene: VideoCallScene = VideoCallScene.VIDEO_CALL_SCENE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "targetUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val target_uid: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val mid: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStartReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so changed instances must come from copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        sid: String = this.sid,
        scene: VideoCallScene = this.scene,
        target_uid: Long = this.target_uid,
        mid: String = this.mid,
        unknownFields: ByteString = this.unknownFields,
    ): CallStartReq = CallStartReq(sid, scene, target_uid, mid, unknownFields)

    /**
     * Two requests are equal only when their unknown bytes and all four fields match, so a decoded
     * request carrying an extra tag differs from one built with the same four values.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallStartReq) return false
        if (unknownFields != other.unknownFields) return false
        if (sid != other.sid) return false
        if (scene != other.scene) return false
        if (target_uid != other.target_uid) return false
        if (mid != other.mid) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed; a hash that
        // really is 0 is recomputed on each call and gives the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sid.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + mid.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both string fields go through sanitize before printing, while scene and target_uid are
        // printed as they are.
        result += """sid=${sanitize(sid)}"""
        result += """scene=$scene"""
        result += """target_uid=$target_uid"""
        result += """mid=${sanitize(mid)}"""
        return result.joinToString(prefix = "CallStartReq{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CallStartReq> = object : ProtoAdapter<CallStartReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            CallStartReq::class, 
            "type.googleapis.com/api.darling.CallStartReq", 
            Syntax.PROTO_3, 
            null, 
            "api/chat.proto"
        ) {
            public override fun encodedSize(value: CallStartReq): Int {
                var size = value.unknownFields.size
                // Each present field adds its key plus payload. For example, sid = "ab" adds 1 key
                // byte, 1 length byte and 2 data bytes, 4 in all. A negative target_uid such as -1
                // adds 11 bytes, because INT64 writes negatives as a 10-byte varint.
                if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE) size +=
                        VideoCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                        value.target_uid)
                if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mid)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: CallStartReq) {
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE)
                        VideoCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.target_uid)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mid)
                // Unknown bytes go last, after tags 1 to 4 in ascending order.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: CallStartReq) {
                // The reverse writer fills its output from the end backwards. It therefore takes
                // the unknown bytes first and the tags in descending order, which yields the same
                // bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mid)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.target_uid)
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE)
                        VideoCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
            }

            public override fun decode(reader: ProtoReader): CallStartReq {
                var sid: String = ""
                var scene: VideoCallScene = VideoCallScene.VIDEO_CALL_SCENE_NONE
                var target_uid: Long = 0L
                var mid: String = ""
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField and addUnknownField; if a tag repeats, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sid = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            scene = VideoCallScene.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // A scene number with no VideoCallScene constant leaves scene at NONE
                            // and stores the raw number as a tag 2 varint in unknownFields. For
                            // example, a value of 99 is written back as tag 2 with value 99 after
                            // the known fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        3 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        4 -> mid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallStartReq(
                    sid = sid,
                    scene = scene,
                    target_uid = target_uid,
                    mid = mid,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown bytes; all four declared fields are kept.
            public override fun redact(value: CallStartReq): CallStartReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
