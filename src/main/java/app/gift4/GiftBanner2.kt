/*
 * Holds a gift banner as an immutable proto3 message: integer width and height, image and link
 * strings, a list of sponsor entries, a string-to-string image map and a dot_id string. The
 * companion ADAPTER does all the wire work. encodedSize and the two encode methods skip fields
 * that hold their default value. decode rebuilds an instance through the constructor, and redact
 * strips unknown fields and redacts each sponsor. Tags that decode does not recognise are kept in
 * unknownFields and written back after the known fields, so they survive a re-encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar constructor parameters become properties directly. The list and map parameters are only
 * raw inputs, which the class body copies into immutable properties.
 */
class GiftBanner2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val width: Int = 0,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val height: Int = 0,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val image: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val link: String = "",
    sponsors: List<UserInfo2> = emptyList(),
    i18n_image: Map<String, String> = emptyMap(),
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "dotId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val dot_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftBanner2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each sponsor is its own tag-5 record on the wire. The constructor argument is copied, so a
     * mutable list passed in (as decode does) can change afterwards without affecting this
     * message.
     */
    @field:WireField(tag = 5, adapter = "com.live.darling.libs.pbrevenue.UserInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 4)
    val sponsors: List<UserInfo2> = immutableCopyOf("sponsors", sponsors)

    /**
     * Map field with string keys and values. On the wire each entry is a separate tag-6 record,
     * and an empty map writes nothing.
     */
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "i18nImage", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 5)
    val i18n_image: Map<String, String> = immutableCopyOf("i18n_image", i18n_image)

    /**
     * No builder exists for this type and this call throws every time, so changed instances come
     * from copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Value equality over every field, unknownFields included. Two banners with the same known
     * fields but different unrecognised bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftBanner2) return false
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (image != other.image) return false
        if (link != other.link) return false
        if (sponsors != other.sponsors) return false
        if (i18n_image != other.i18n_image) return false
        if (dot_id != other.dot_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash works out to 0 is recomputed on each call. Int overflow in the
        // multiply-by-37 chain simply wraps.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + width
            result = result * 37 + height
            result = result * 37 + image.hashCode()
            result = result * 37 + link.hashCode()
            result = result * 37 + sponsors.hashCode()
            result = result * 37 + i18n_image.hashCode()
            result = result * 37 + dot_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Scalars are listed even at their defaults, while an empty sponsors list or image map is left
     * out. String fields pass through sanitize to escape characters that would clash with the
     * braces and comma separators.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """width=$width"""
        result += """height=$height"""
        result += """image=${sanitize(image)}"""
        result += """link=${sanitize(link)}"""
        if (sponsors.isNotEmpty()) result += """sponsors=$sponsors"""
        if (i18n_image.isNotEmpty()) result += """i18n_image=$i18n_image"""
        result += """dot_id=${sanitize(dot_id)}"""
        return result.joinToString(prefix = "GiftBanner{", separator = ", ", postfix = "}")
    }

    /**
     * Builds through the constructor, so list and map arguments are copied again. unknownFields
     * carry over unless replaced.
     */
    fun copy(
        width: Int = this.width,
        height: Int = this.height,
        image: String = this.image,
        link: String = this.link,
        sponsors: List<UserInfo2> = this.sponsors,
        i18n_image: Map<String, String> = this.i18n_image,
        dot_id: String = this.dot_id,
        unknownFields: ByteString = this.unknownFields,
    ): GiftBanner2 = GiftBanner2(width, height, image, link, sponsors, i18n_image, dot_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftBanner2> = object : ProtoAdapter<GiftBanner2>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftBanner2::class,
            "type.googleapis.com/pbrevenue.GiftBanner",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            // Map adapter created on first use, then shared by encodedSize, both encode methods
            // and decode.
            private val i18n_image: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Must match encode byte for byte, so it applies the same default-skipping checks.
            // Example: width 300 adds 3 bytes (one for the tag-1 key, two for the varint 300) and
            // height 0 adds nothing. A negative width costs 11 bytes because negative int32 values
            // are written as 10-byte varints.
            override fun encodedSize(value: GiftBanner2): Int {
                var size = value.unknownFields.size
                if (value.width != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.width)
                if (value.height != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
                if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.image)
                if (value.link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.link)
                // Repeated and map adapters sum per element, so an empty collection contributes 0
                // and needs no default check.
                size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sponsors)
                size += i18n_image.value.encodedSizeWithTag(6, value.i18n_image)
                if (value.dot_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.dot_id)
                return size
            }

            // Writes the fields in ascending tag order and appends the preserved unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: GiftBanner2) {
                if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
                if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image)
                if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.link)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sponsors)
                i18n_image.value.encodeWithTag(writer, 6, value.i18n_image)
                if (value.dot_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dot_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so it emits unknownFields first
            // and then tags from highest to lowest. The final byte layout matches the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: GiftBanner2) {
                writer.writeBytes(value.unknownFields)
                if (value.dot_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.dot_id)
                i18n_image.value.encodeWithTag(writer, 6, value.i18n_image)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sponsors)
                if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.link)
                if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image)
                if (value.height != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height)
                if (value.width != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.width)
            }

            override fun decode(reader: ProtoReader): GiftBanner2 {
                // Each field starts at its proto3 default, so a tag absent from the input leaves
                // that default in the result.
                var width: Int = 0
                var height: Int = 0
                var image: String = ""
                var link: String = ""
                val sponsors = mutableListOf<UserInfo2>()
                val i18n_image = mutableMapOf<String, String>()
                var dot_id: String = ""
                // Reads tags until the message ends and returns the bytes of every tag handed to
                // readUnknownField. When a scalar tag appears twice, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> width = ProtoAdapter.INT32.decode(reader)
                        2 -> height = ProtoAdapter.INT32.decode(reader)
                        3 -> image = ProtoAdapter.STRING.decode(reader)
                        4 -> link = ProtoAdapter.STRING.decode(reader)
                        // Each tag-5 record appends one sponsor, keeping input order.
                        5 -> sponsors.add(UserInfo2.ADAPTER.decode(reader))
                        // this.i18n_image names the adapter's lazy map adapter, not the local map
                        // that shadows it. Each record decodes as a one-entry map, and putAll lets
                        // a later entry replace an earlier one with the same key.
                        6 -> i18n_image.putAll(this.i18n_image.value.decode(reader))
                        7 -> dot_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftBanner2(
                    width = width,
                    height = height,
                    image = image,
                    link = link,
                    sponsors = sponsors,
                    i18n_image = i18n_image,
                    dot_id = dot_id,
                    unknownFields = unknownFields
                )
            }

            // Only sponsors are redacted, each through UserInfo2's adapter. Scalars and the image
            // map are kept as they are, and unknown fields are dropped.
            override fun redact(value: GiftBanner2): GiftBanner2 = value.copy(
                sponsors = value.sponsors.redactElements(UserInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
