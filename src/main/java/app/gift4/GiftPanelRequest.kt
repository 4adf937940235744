/*
 * Holds a scene enum and a 64-bit version as one proto3 message, and turns it into protobuf bytes
 * and back through the companion ADAPTER. encodedSize, both encode methods and decode follow one
 * rule: a field at its default (GIFT_SCENE_NONE or 0) is not written, and decode starts from those
 * same defaults, so defaults survive a round trip. Tags the adapter does not handle, and scene
 * numbers this build lacks, go into unknownFields. Those bytes are written back after the known
 * fields, so data this class does not model is not lost on re-encode.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.live.darling.libs.pbrevenue.GiftScene
import okio.ByteString

/**
 * Request of Gift.GetGiftPanel: the scene and the version of the panel the app holds (GiftPanelLoader builds it so); field numbers in that order.
 */
class GiftPanelRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.pbrevenue.GiftScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scene: GiftScene = GiftScene.GIFT_SCENE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val version: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPanelRequest, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; callers must use the constructor or copy instead.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * unknownFields is compared as well, so two requests with the same scene and version but
     * different preserved bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftPanelRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited super.hashCode field, with 0 meaning not yet
        // computed, so a hash that truly comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + version.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both fields are printed even at their defaults, and unknownFields never appears in the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """scene=$scene"""
        result += """version=$version"""
        return result.joinToString(prefix = "GiftPanelRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(version = 5) keeps scene and
     * unknownFields as they are.
     */
    fun copy(
        scene: GiftScene = this.scene,
        version: Long = this.version,
        unknownFields: ByteString = this.unknownFields,
    ): GiftPanelRequest = GiftPanelRequest(scene, version, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GiftPanelRequest> = object : ProtoAdapter<GiftPanelRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftPanelRequest::class,
            "type.googleapis.com/pbrevenue.GetGiftPanelReq",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            // This must add up exactly what encode writes. Example: version 300 costs 3 bytes, one
            // key byte and two varint bytes, while a negative version sign-extends to a 10-byte
            // varint plus its key.
            override fun encodedSize(value: GiftPanelRequest): Int {
                var size = value.unknownFields.size
                if (value.scene != GiftScene.GIFT_SCENE_NONE) size += GiftScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftPanelRequest) {
                if (value.scene != GiftScene.GIFT_SCENE_NONE) GiftScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills bytes from the end, so version goes in before scene and the
            // finished bytes read scene, version, then unknown fields, the same layout the forward
            // encode produces.
            override fun encode(writer: ReverseProtoWriter, value: GiftPanelRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.scene != GiftScene.GIFT_SCENE_NONE) GiftScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): GiftPanelRequest {
                var scene: GiftScene = GiftScene.GIFT_SCENE_NONE
                var version: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            scene = GiftScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A scene number with no matching constant is kept as an unknown
                            // varint under tag 1, and scene stays GIFT_SCENE_NONE, so re-encoding
                            // writes the number back after version.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 appears more than once, the last value read wins.
                        2 -> version = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftPanelRequest(
                    scene = scene,
                    version = version,
                    unknownFields = unknownFields,
                )
            }

            // scene and version are kept unchanged; only the preserved unknown bytes are dropped.
            override fun redact(value: GiftPanelRequest): GiftPanelRequest = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
