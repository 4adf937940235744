/*
 * Models a proto3 request carrying a previous fake video id and a video call scene, and converts
 * it to and from protobuf bytes through the companion ADAPTER. Encoding skips an id of 0 and the
 * VIDEO_CALL_SCENE_NONE scene, which are also the values decode starts from, so omitted fields
 * read back unchanged. decode treats the scene differently from a plain scalar: an enum number
 * with no matching constant is stored in unknownFields instead of failing the whole message.
 */
package app.proto

import com.dalrarel.biz.proto.VideoCallScene
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.WireField
import okio.ByteString

class GetCallStrategyReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "preFakeVideoId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val pre_fake_video_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.VideoCallScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: VideoCallScene = VideoCallScene.VIDEO_CALL_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCallStrategyReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build new values through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(unknownFields: ByteString): GetCallStrategyReq =
        GetCallStrategyReq(pre_fake_video_id, scene, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCallStrategyReq) return false
        // Unknown bytes count toward equality, so a request holding a preserved unknown scene
        // number differs from one without it.
        if (unknownFields != other.unknownFields) return false
        if (pre_fake_video_id != other.pre_fake_video_id) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // The value is cached in the base-class field. The enum's hashCode is identity-based on
        // the JVM, so this hash is stable within one process but not across runs.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + pre_fake_video_id.hashCode()
            result = result * 37 + scene.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """pre_fake_video_id=$pre_fake_video_id"""
        result += """scene=$scene"""
        return result.joinToString(prefix = "GetCallStrategyReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetCallStrategyReq> = object : ProtoAdapter<GetCallStrategyReq>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            GetCallStrategyReq::class, 
            "type.googleapis.com/api.darling.GetCallStrategyReq", 
            com.squareup.wire.Syntax.PROTO_3, 
            null, 
            "api/chat_im.proto"
        ) {
            override fun encodedSize(value: GetCallStrategyReq): Int {
                var size = value.unknownFields.size
                if (value.pre_fake_video_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.pre_fake_video_id)
                // Enums are written as varints, so a scene costs one key byte plus the varint
                // length of its number; NONE is skipped like any proto3 default.
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE) size += VideoCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetCallStrategyReq) {
                if (value.pre_fake_video_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.pre_fake_video_id)
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE) VideoCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                writer.writeBytes(value.unknownFields)
            }
            override fun encode(writer: ReverseProtoWriter, value: GetCallStrategyReq) {
                writer.writeBytes(value.unknownFields)
                // Fields are written in descending tag order after the unknown bytes because the
                // reverse writer prepends, which matches the forward encode output.
                if (value.scene != VideoCallScene.VIDEO_CALL_SCENE_NONE) VideoCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.pre_fake_video_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.pre_fake_video_id)
            }

            override fun decode(reader: ProtoReader): GetCallStrategyReq {
                var pre_fake_video_id: Long = 0L
                var scene: VideoCallScene = VideoCallScene.VIDEO_CALL_SCENE_NONE
                // An absent tag leaves its default, and a repeated tag keeps its last decoded
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> pre_fake_video_id = ProtoAdapter.INT64.decode(reader)
                        2 -> try {
                            scene = VideoCallScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unknown number is re-added as a varint field so that re-encoding
                            // writes it back. Meanwhile scene keeps whatever it already held,
                            // either NONE or an earlier valid value. So a known scene followed by
                            // an unknown one decodes as the known scene plus the stray number in
                            // unknownFields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetCallStrategyReq(
                    pre_fake_video_id = pre_fake_video_id,
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only the unknown bytes, which also discards any unknown scene
            // number kept by decode.
            override fun redact(value: GetCallStrategyReq): GetCallStrategyReq = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
