/*
 * Holds a proto3 request with a single enum field, scene, and converts it to and from protobuf
 * bytes through the companion ADAPTER. Instances are immutable: the constructor stores the scene
 * and any unrecognised wire bytes, and copy builds changed instances. ADAPTER's size and encode
 * methods skip scene when it equals GAME_INVITE_SCENE_NONE, and decode falls back to that value
 * when tag 1 is absent, so a default message round-trips to itself. equals and hashCode cover both
 * scene and unknownFields, while toString prints only scene.
 */
package app.proto

import com.dalrarel.biz.proto.GameInviteScene
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GameGuideExposeRequest(
    scene: GameInviteScene = GameInviteScene.GAME_INVITE_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameGuideExposeRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY means the default enum value is treated as "not set" and is never written on
     * the wire.
     */
    @field:WireField(tag = 1, adapter = "com.dalrarel.biz.proto.GameInviteScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val scene: GameInviteScene = scene

    /**
     * newBuilder always throws AssertionError, so changed instances must come from copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameGuideExposeRequest) return false
        // Two requests with the same scene but different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        
        return scene == other.scene
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means "not yet computed", so a
        // hash that really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
            add("scene=$scene")
    }.joinToString(prefix = "GameGuideExposeReq{", separator = ", ", postfix = "}")

    fun copy(scene: GameInviteScene = this.scene, unknownFields: ByteString = this.unknownFields): GameGuideExposeRequest =
        GameGuideExposeRequest(scene, unknownFields)

            companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<GameGuideExposeRequest> = object : ProtoAdapter<GameGuideExposeRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                GameGuideExposeRequest::class,
                "type.googleapis.com/api.darling.GameGuideExposeReq",
                Syntax.PROTO_3,
                null,
                "api/game.proto"
            ) {
                override fun encodedSize(value: GameGuideExposeRequest): Int {
                    var size = value.unknownFields.size
                    // Example: with scene GAME_INVITE_SCENE_NONE and no unknown fields, the
                    // encoded size is 0.
                    if (value.scene != GameInviteScene.GAME_INVITE_SCENE_NONE) size += GameInviteScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: GameGuideExposeRequest) {
                    if (value.scene != GameInviteScene.GAME_INVITE_SCENE_NONE) GameInviteScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer builds output back to front, so unknown fields are written
                // first to land after the scene, which matches the byte order of the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, value: GameGuideExposeRequest) {
                    writer.writeBytes(value.unknownFields)
                    if (value.scene != GameInviteScene.GAME_INVITE_SCENE_NONE) GameInviteScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                }

                override fun decode(reader: ProtoReader): GameGuideExposeRequest {
                    var scene: GameInviteScene = GameInviteScene.GAME_INVITE_SCENE_NONE
                    // forEachTag visits each tag until the message ends and returns the bytes
                    // gathered by readUnknownField and addUnknownField. If tag 1 repeats, the last
                    // value wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An enum number GameInviteScene does not know is kept as a varint
                            // unknown field under tag 1 rather than dropped, and scene keeps its
                            // prior value.
                            1 -> try { scene = GameInviteScene.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GameGuideExposeRequest(scene, unknownFields)
                }

                // redact leaves scene as it is and discards only the unknown fields.
                override fun redact(value: GameGuideExposeRequest): GameGuideExposeRequest = value.copy(
                    scene = value.scene,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        }
