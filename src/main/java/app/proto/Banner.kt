/*
 * Holds one banner record as an immutable proto3 message with seven fields, and its ADAPTER turns
 * it into protobuf bytes and back. Encoding skips every field that holds its default value (empty
 * string, 0L or BANNER_POSITION_NONE), and encodedSize applies the same skip rules. Decoding
 * starts each field at that same default, so a field that was skipped on encode comes back
 * unchanged. Tags the adapter does not recognise are kept as raw bytes in unknownFields and
 * written back out after the known fields.
 */
package app.proto

import com.dalrarel.biz.proto.BannerPosition
import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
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
 * Each field is labelled OMIT_IDENTITY, so a field set to its default and a field missing from the
 * input decode to the same Banner. For example, Banner(name = "") and Banner() both encode to zero
 * bytes.
 */
class Banner(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 10
    )
    val name: String = "",
    @field:WireField(
        adapter = "com.dalrarel.biz.proto.BannerPosition#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 20
    )
    val position: BannerPosition = BannerPosition.BANNER_POSITION_NONE,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "thumbImage",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 30
    )
    val thumb_image: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "largeImage",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 31
    )
    val large_image: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "validFrom",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        tag = 40
    )
    val valid_from: Long = 0L,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "validTo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        tag = 41
    )
    val valid_to: Long = 0L,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "jumpUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
        tag = 50
    )
    val jump_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Banner, Nothing>(ADAPTER, unknownFields) {

    // Always throws, so instances are built with the constructor or with copy.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Only unknownFields can be replaced; the seven known fields are carried over as they are.
    // redact relies on this.
    fun copy(unknownFields: ByteString = this.unknownFields): Banner =
        Banner(name, position, thumb_image, large_image, valid_from, valid_to, jump_url, unknownFields)

    // unknownFields takes part in the comparison. Two banners with the same known fields are
    // unequal if one kept extra bytes from decoding and the other did not.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Banner) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (position != other.position) return false
        if (thumb_image != other.thumb_image) return false
        if (large_image != other.large_image) return false
        if (valid_from != other.valid_from) return false
        if (valid_to != other.valid_to) return false
        if (jump_url != other.jump_url) return false
        return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning "not computed yet". A
    // hash that really comes out as 0 is therefore recomputed on every call. The cache stays valid
    // because every field is a val.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + position.hashCode()
            result = result * 37 + thumb_image.hashCode()
            result = result * 37 + large_image.hashCode()
            result = result * 37 + valid_from.hashCode()
            result = result * 37 + valid_to.hashCode()
            result = result * 37 + jump_url.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields go through sanitize, while position and the two longs are printed as they are.
    // unknownFields is never printed, so two unequal banners can print the same text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """position=$position"""
        result += """thumb_image=${sanitize(thumb_image)}"""
        result += """large_image=${sanitize(large_image)}"""
        result += """valid_from=$valid_from"""
        result += """valid_to=$valid_to"""
        result += """jump_url=${sanitize(jump_url)}"""
        return result.joinToString(prefix = "Banner{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The adapter is declared as length-delimited proto3, with its type URL and its source
         * proto path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Banner> = object : ProtoAdapter<Banner>(
            FieldEncoding.LENGTH_DELIMITED, 
            Banner::class, 
            "type.googleapis.com/api.darling.Banner", 
            Syntax.PROTO_3, 
            null, 
            "api/menu.proto"
        ) {
            // The skip conditions here must match encode exactly, or an enclosing message would
            // write a wrong length prefix. For example, name = "ab" alone adds 1 tag byte (10 << 3
            // | 2 = 82), 1 length byte and 2 data bytes, so the size is 4.
            override fun encodedSize(value: Banner): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.name)
                if (value.position != BannerPosition.BANNER_POSITION_NONE) size += BannerPosition.ADAPTER.encodedSizeWithTag(20, value.position)
                if (value.thumb_image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.thumb_image)
                if (value.large_image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.large_image)
                if (value.valid_from != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(40, value.valid_from)
                if (value.valid_to != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(41, value.valid_to)
                if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(50, value.jump_url)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: Banner) {
                // Known fields are written in ascending tag order, and the preserved unknown bytes
                // follow them.
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.name)
                if (value.position != BannerPosition.BANNER_POSITION_NONE) BannerPosition.ADAPTER.encodeWithTag(writer, 20, value.position)
                if (value.thumb_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 30, value.thumb_image)
                if (value.large_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 31, value.large_image)
                if (value.valid_from != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 40, value.valid_from)
                if (value.valid_to != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 41, value.valid_to)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 50, value.jump_url)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: Banner) {
                // ReverseProtoWriter builds its output back to front, so the calls run in reverse
                // order. The resulting bytes match the forward encode: fields in ascending tag
                // order, with unknown bytes last.
                writer.writeBytes(value.unknownFields)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 50, value.jump_url)
                if (value.valid_to != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 41, value.valid_to)
                if (value.valid_from != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 40, value.valid_from)
                if (value.large_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 31, value.large_image)
                if (value.thumb_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 30, value.thumb_image)
                if (value.position != BannerPosition.BANNER_POSITION_NONE) BannerPosition.ADAPTER.encodeWithTag(writer, 20, value.position)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.name)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Banner {
                // Every local starts at the field's default, so a tag that is absent from the
                // input leaves that default in the result.
                var name: String = ""
                var position: BannerPosition = BannerPosition.BANNER_POSITION_NONE
                var thumb_image: String = ""
                var large_image: String = ""
                var valid_from: Long = 0L
                var valid_to: Long = 0L
                var jump_url: String = ""
                // forEachTag collects whatever readUnknownField and addUnknownField record and
                // returns it as the unknownFields bytes. A tag that repeats simply overwrites the
                // local, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> name = ProtoAdapter.STRING.decode(reader)
                        // An enum number that BannerPosition does not know leaves position
                        // unchanged. The raw number is stored as a varint unknown field under tag
                        // 20, so re-encoding writes it back.
                        20 -> try {
                            position = BannerPosition.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        30 -> thumb_image = ProtoAdapter.STRING.decode(reader)
                        31 -> large_image = ProtoAdapter.STRING.decode(reader)
                        40 -> valid_from = ProtoAdapter.INT64.decode(reader)
                        41 -> valid_to = ProtoAdapter.INT64.decode(reader)
                        50 -> jump_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Banner(
                    name = name,
                    position = position,
                    thumb_image = thumb_image,
                    large_image = large_image,
                    valid_from = valid_from,
                    valid_to = valid_to,
                    jump_url = jump_url,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so redaction only clears unknownFields and keeps every
            // visible value.
            override fun redact(value: Banner): Banner = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
