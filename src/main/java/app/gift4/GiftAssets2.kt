/*
 * Holds the asset references for one gift (icon, svga, video, a size mode, fly_svga, optional
 * sponsor info, and an offline-resource flag with its id) as an immutable protobuf message, and
 * converts it to and from proto3 wire bytes. The companion ADAPTER does all the wire work:
 * encodedSize and the two encode methods must skip exactly the same default-valued fields so the
 * computed size matches the bytes written. decode rebuilds an instance from local defaults, and
 * redact and copy build new instances rather than changing one. Tags the decoder does not
 * recognise are kept in unknownFields and written back out after the known fields.
 */
package app.gift4

import com.live.darling.libs.pbrevenue.GiftAssetsSize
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
 * Every parameter defaults to its proto3 default, so a message built with no arguments encodes to
 * zero bytes; unknownFields carries raw bytes from tags this class does not model so they survive
 * a decode/encode round trip.
 */
class GiftAssets2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val icon: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val svga: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val video: String = "",

    /** 动效素材大小适配类型 */
    @field:WireField(tag = 4, adapter = "com.live.darling.libs.pbrevenue.GiftAssetsSize#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3) val size: GiftAssetsSize
    = GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "flySvga", schemaIndex = 4) val fly_svga: String = "",
    @field:WireField(tag = 6, adapter = "com.live.darling.libs.pbrevenue.GiftSponsorInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5) val sponsor: GiftSponsorInfo? = null,

    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "aniOfflineRes", schemaIndex = 6) val ani_offline_res: Boolean = false,
    @field:WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "aniOfflineResId", schemaIndex = 7) val ani_offline_res_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftAssets2, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing {
        // Instances are built only through the constructor or copy, so any call here fails at
        // runtime.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftAssets2) return false
        // unknownFields take part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (svga != other.svga) return false
        if (video != other.video) return false
        if (size != other.size) return false
        if (fly_svga != other.fly_svga) return false
        if (sponsor != other.sponsor) return false
        if (ani_offline_res != other.ani_offline_res) return false
        if (ani_offline_res_id != other.ani_offline_res_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base message field, where 0 means not yet computed; a message
        // whose computed hash is itself 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + svga.hashCode()
            result = result * 37 + video.hashCode()
            result = result * 37 + size.hashCode()
            result = result * 37 + fly_svga.hashCode()
            // A null sponsor contributes 0, matching how equals treats two null sponsors as equal.
            result = result * 37 + (sponsor?.hashCode() ?: 0)
            result = result * 37 + ani_offline_res.hashCode()
            result = result * 37 + ani_offline_res_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    // String fields go through sanitize before being joined, and sponsor is listed only when
    // present, so a message with all defaults still prints every other field.
    override fun toString(): String = buildList<String> {
        add("icon=${sanitize(icon)}")
        add("svga=${sanitize(svga)}")
        add("video=${sanitize(video)}")
        add("size=$size")
        add("fly_svga=${sanitize(fly_svga)}")
        if (sponsor != null) add("sponsor=$sponsor")
        add("ani_offline_res=$ani_offline_res")
        add("ani_offline_res_id=${sanitize(ani_offline_res_id)}")
    }.joinToString(", ", "GiftAssets{", "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftAssets2> = object : ProtoAdapter<GiftAssets2>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftAssets2::class,
            "type.googleapis.com/pbrevenue.GiftAssets",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            // Each term counts key, length prefix and payload, and a field is counted only when
            // encode would also write it. Example: icon = "a" adds 3 bytes (key 0x0A, length 1,
            // one byte), while ani_offline_res = true adds 3 because tag 20's key, (20 << 3) | 0 =
            // 160, needs a two-byte varint.
            override fun encodedSize(value: GiftAssets2): Int {
                var size = value.unknownFields.size
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
                if (value.svga != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.svga)
                if (value.video != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.video)
                // GIFT_ASSETS_SIZE_ADAPTIVE is treated as the default here and in both encoders,
                // so it is never written and a decoder that sees no tag 4 falls back to it.
                if (value.size != GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE)
                    size += GiftAssetsSize.ADAPTER.encodedSizeWithTag(4, value.size)
                if (value.fly_svga != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.fly_svga)
                if (value.sponsor != null) size += GiftSponsorInfo.ADAPTER.encodedSizeWithTag(6, value.sponsor)
                if (value.ani_offline_res) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.ani_offline_res)
                if (value.ani_offline_res_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.ani_offline_res_id)
                return size
            }

            // Fields go out in ascending tag order with unknown bytes last; omitting a non-default
            // field here without doing the same in encodedSize would make the length prefix of any
            // enclosing message wrong.
            override fun encode(writer: ProtoWriter, value: GiftAssets2) {
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svga)
                if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.video)
                if (value.size != GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE)
                    GiftAssetsSize.ADAPTER.encodeWithTag(writer, 4, value.size)
                if (value.fly_svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fly_svga)
                if (value.sponsor != null) GiftSponsorInfo.ADAPTER.encodeWithTag(writer, 6, value.sponsor)
                if (value.ani_offline_res) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ani_offline_res)
                if (value.ani_offline_res_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.ani_offline_res_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so steps run in the opposite order
            // to the forward encode: unknown bytes first, then tags 21 down to 1. This yields the
            // same byte layout, ascending tags followed by unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: GiftAssets2) {
                writer.writeBytes(value.unknownFields)
                if (value.ani_offline_res_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.ani_offline_res_id)
                if (value.ani_offline_res) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ani_offline_res)
                if (value.sponsor != null) GiftSponsorInfo.ADAPTER.encodeWithTag(writer, 6, value.sponsor)
                if (value.fly_svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fly_svga)
                if (value.size != GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE)
                    GiftAssetsSize.ADAPTER.encodeWithTag(writer, 4, value.size)
                if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.video)
                if (value.svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svga)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            // Locals start at the proto3 defaults, so any tag absent from the input leaves that
            // field at its default.
            override fun decode(reader: ProtoReader): GiftAssets2 {
                var icon: String = ""
                var svga: String = ""
                var video: String = ""
                var size: GiftAssetsSize = GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE
                var fly_svga: String = ""
                var sponsor: GiftSponsorInfo? = null
                var ani_offline_res: Boolean = false
                var ani_offline_res_id: String = ""
                // forEachTag hands each tag to the block and returns the bytes collected for
                // unrecognised tags, which become the message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one; for tag 6 the later sponsor replaces the earlier one instead of
                        // being merged with it.
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        2 -> svga = ProtoAdapter.STRING.decode(reader)
                        3 -> video = ProtoAdapter.STRING.decode(reader)
                        4 -> try {
                            size = GiftAssetsSize.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number not known to GiftAssetsSize leaves size at ADAPTIVE
                            // and keeps the raw number as a varint unknown field, so re-encoding
                            // still emits it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> fly_svga = ProtoAdapter.STRING.decode(reader)
                        6 -> sponsor = GiftSponsorInfo.ADAPTER.decode(reader)
                        20 -> ani_offline_res = ProtoAdapter.BOOL.decode(reader)
                        21 -> ani_offline_res_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftAssets2(icon, svga, video, size, fly_svga, sponsor, ani_offline_res, ani_offline_res_id, unknownFields)
            }

            // Redaction keeps every string, the size and the flag as they are, passes sponsor
            // through its own adapter's redact, and drops all unknown bytes.
            override fun redact(value: GiftAssets2): GiftAssets2 = copy(
                value,
                sponsor = value.sponsor?.let(GiftSponsorInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Copies every field from assets except sponsor and unknownFields, which are taken from
        // the arguments; redact relies on this to swap in a redacted sponsor.
        @JvmStatic
        fun copy(assets: GiftAssets2, sponsor: GiftSponsorInfo?, unknownFields: ByteString): GiftAssets2 =
            GiftAssets2(assets.icon, assets.svga, assets.video, assets.size, assets.fly_svga, sponsor, assets.ani_offline_res, assets.ani_offline_res_id, unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}
