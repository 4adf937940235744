/*
 * Models one feedback category as an id and a name and converts it to and from protobuf wire
 * format through the companion ADAPTER. The constructor and copy are the only ways to build one,
 * because newBuilder always throws. Defaults (0 and the empty string) are left out when encoding
 * and come back as those defaults when decoding. Tags other than 1 and 2 are held in unknownFields
 * so they are written back out unchanged.
 */
package app.proto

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
 * One feedback category of ListFeedbackCategoryResponse: id and name, as FeedbackCategoriesFetcher reads them; field numbers in that order.
 */
class FeedbackCategoryItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeedbackCategoryItem, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; build instances with the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Equality needs matching unknownFields, id and name, so two items with the same id but
     * different names are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedbackCategoryItem) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // A 0 in super.hashCode marks the hash as not yet computed. The first call stores it, and
        // later calls return the stored value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        // name passes through Wire's sanitize before being placed in the text, while id is printed
        // as a plain number.
        result += """name=${sanitize(name)}"""
        return result.joinToString(prefix = "FeedbackCategoryItem{", separator = ", ", postfix = "}")
    }

    /**
     * copy(name = "x") keeps the current id and unknownFields.
     */
    fun copy(
        id: Long = this.id,
        name: String = this.name,
        unknownFields: ByteString = this.unknownFields,
    ): FeedbackCategoryItem = FeedbackCategoryItem(id, name, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FeedbackCategoryItem> = object : ProtoAdapter<FeedbackCategoryItem>(
            FieldEncoding.LENGTH_DELIMITED,
            FeedbackCategoryItem::class,
            "type.googleapis.com/api.darling.FeedbackCategory",
            Syntax.PROTO_3,
            null,
            "api/feedback.proto"
        ) {
            // For example, id = 3 and name = "Bug" give 2 bytes for the id field plus 5 for name
            // (key, length byte, three UTF-8 bytes), 7 in total before unknownFields are added.
            override fun encodedSize(value: FeedbackCategoryItem): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FeedbackCategoryItem) {
                // Known fields are written in tag order before the unknown bytes. The skip
                // conditions mirror encodedSize, so the size and the output agree.
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FeedbackCategoryItem) {
                // The reverse writer prepends, so writing unknownFields, then name, then id gives
                // the forward layout: id, name, unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): FeedbackCategoryItem {
                var id: Long = 0L
                var name: String = ""
                // Tags 1 and 2 overwrite the locals, so a later duplicate wins. Any other tag is
                // read as unknown and collected into the ByteString that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeedbackCategoryItem(
                    id = id,
                    name = name,
                    unknownFields = unknownFields,
                )
            }

            // Only unknownFields are cleared; id and name stay as they were.
            override fun redact(value: FeedbackCategoryItem): FeedbackCategoryItem = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
