/*
 * Holds a proto3 request with a text content string and a scene enum, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding skips any field equal to its default
 * (empty string, CHECK_BLACK_WORD_SCENE_NONE), so a default-valued field and an absent one decode
 * to the same object. Decoding collects unrecognised tags, and scene numbers the enum adapter
 * cannot map, into unknownFields, which both encode methods write back out so they survive a round
 * trip. equals and hashCode cover unknownFields, content and scene, and hashCode is cached in the
 * base class after first use.
 */
package app.proto

import com.dalrarel.biz.proto.CheckBlackWordScene
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Instances are immutable, and copy replaces only unknownFields, so changing content or scene
 * means calling the constructor.
 */
class CheckBlackWordReq(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val content: String = "",
    @field:WireField(tag = 2, adapter = "com.dalrarel.biz.proto.CheckBlackWordScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val scene: CheckBlackWordScene = CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckBlackWordReq, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError, and the annotation hides it from Kotlin callers, so messages
     * are built with the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckBlackWordReq) return false
        // unknownFields is compared first, so two requests with equal content and scene but
        // different retained unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero in super.hashCode means not yet computed, so a hash that happens to come out as
        // zero is recomputed on every call instead of being cached.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the string goes through sanitize; scene is printed with its enum toString.
        result += """content=${sanitize(content)}"""
        result += """scene=$scene"""
        return result.joinToString(prefix = "CheckBlackWordReq{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString): CheckBlackWordReq = CheckBlackWordReq(
        content = content,
        scene = scene,
        unknownFields = unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckBlackWordReq> = object : ProtoAdapter<CheckBlackWordReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            CheckBlackWordReq::class, 
            "type.googleapis.com/api.darling.CheckBlackWordReq", 
            Syntax.PROTO_3, 
            null, 
            "api/biz_user.proto"
        ) {
            // Must agree byte for byte with both encode methods; for example, content "hi" costs 1
            // tag byte, 1 length byte and 2 data bytes, giving 4, plus unknownFields.size.
            override fun encodedSize(value: CheckBlackWordReq): Int {
                var size = value.unknownFields.size
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                if (value.scene != CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_NONE) size += CheckBlackWordScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckBlackWordReq) {
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
                if (value.scene != CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_NONE) CheckBlackWordScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so writing unknownFields
            // first and then fields in descending tag order yields the same bytes as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: CheckBlackWordReq) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_NONE) CheckBlackWordScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
            }

            override fun decode(reader: ProtoReader): CheckBlackWordReq {
                var content: String = ""
                var scene: CheckBlackWordScene = CheckBlackWordScene.CHECK_BLACK_WORD_SCENE_NONE
                // forEachTag reads until the message ends and returns the bytes stored by
                // readUnknownField and addUnknownField; a repeated tag overwrites the earlier
                // value, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> content = ProtoAdapter.STRING.decode(reader)
                        // An unmapped scene number would otherwise abort decoding. Here scene
                        // stays CHECK_BLACK_WORD_SCENE_NONE and the raw number is kept as a varint
                        // unknown field, so re-encoding preserves it.
                        2 -> try {
                            scene = CheckBlackWordScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CheckBlackWordReq(
                    content = content,
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // content and scene are kept as they are; only the retained unknown bytes are dropped.
            override fun redact(value: CheckBlackWordReq): CheckBlackWordReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
