/*
 * Defines a proto3 request message with a single enum field for the match scene, along with the
 * Wire adapter that sizes, encodes, decodes and redacts it. The scene uses identity omission:
 * JOIN_MATCH_SCENE_NONE is the default and is never written, so an empty payload decodes back to
 * NONE. Unknown tags, and enum numbers that the local JoinMatchScene does not recognize, are kept
 * in unknownFields, so they survive a decode followed by a re-encode. equals, hashCode and copy
 * compare or carry unknownFields alongside scene.
 */
package app.proto

import com.dalrarel.biz.proto.JoinMatchScene
import com.dalrarel.biz.proto.JoinMatchScene.JOIN_MATCH_SCENE_NONE
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

/**
 * 入队请求
 * Client sends this to enter the matching queue.
 */
class JoinReq(
    scene: JoinMatchScene = JOIN_MATCH_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<JoinReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY means the enum's zero value is skipped on encode, and the adapter checks this
     * by comparing against JOIN_MATCH_SCENE_NONE.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.JoinMatchScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    /**
     * The enum value is stored directly, with no copy, because enum constants are immutable.
     */
    val scene: JoinMatchScene = scene

    override fun newBuilder():Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JoinReq) return false
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        return true
    }

    /**
     * The hash is cached in the base field after it is first computed, as the unknownFields hash
     * times 37 plus the scene hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the size and encode paths, toString always prints scene, even when it is NONE.
        result += """scene=$scene"""
        return result.joinToString(prefix = "JoinReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        scene: JoinMatchScene = this.scene,
        unknownFields: ByteString = this.unknownFields,
    ): JoinReq = JoinReq(scene, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<JoinReq> = object : ProtoAdapter<JoinReq>(
            FieldEncoding.LENGTH_DELIMITED,
            JoinReq::class,
            "type.googleapis.com/api.darling.JoinReq",
            Syntax.PROTO_3,
            null,
            "api/chat_match.proto"
        ) {
            override fun encodedSize(`value`: JoinReq): Int {
                var size = value.unknownFields.size
                // The size must match encode exactly, and both skip the field for NONE, so a
                // default message sizes to its unknown bytes alone.
                if (value.scene != JOIN_MATCH_SCENE_NONE) size += JoinMatchScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, `value`: JoinReq) {
                if (value.scene != JOIN_MATCH_SCENE_NONE) JoinMatchScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, `value`: JoinReq) {
                // The reverse writer builds from the end, so unknown bytes go first here and still
                // end up after field 1.
                writer.writeBytes(value.unknownFields)
                if (value.scene != JOIN_MATCH_SCENE_NONE) JoinMatchScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): JoinReq {
                var scene: JoinMatchScene = JOIN_MATCH_SCENE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognized enum number raises EnumConstantNotFoundException, which
                        // leaves scene at its prior value and stores the raw number as a varint
                        // unknown field; for example, a wire value 9 with no matching constant is
                        // kept as unknown field 1 = 9.
                        1 -> try {
                            scene = JoinMatchScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return JoinReq(
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields, and the scene is kept.
            override fun redact(`value`: JoinReq): JoinReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
