/*
 * Holds a proto3 request with two enum fields, state and page, and the Wire adapter that encodes,
 * decodes and redacts it. Encoding skips any field still at its NONE constant, and decoding starts
 * each field at that same constant. As a result, the all-default message encodes to nothing beyond
 * its unknown fields. Enum numbers that the local enum classes do not know survive a round trip as
 * unknown fields.
 */
package app.proto

import com.dalrarel.biz.proto.AppPage
import com.dalrarel.biz.proto.AppStateEvent
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AppStateReq(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.AppStateEvent#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val state: AppStateEvent = AppStateEvent.EVENT_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.AppPage#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val page: AppPage = AppPage.APP_PAGE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppStateReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances have to come from the constructor, copy or decode.
     */
    public override fun newBuilder(): Nothing =
            throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppStateReq) return false
        // Unknown fields take part in equality, so two messages with the same state and page still
        // differ if one kept unrecognized tags from decoding.
        if (unknownFields != other.unknownFields) return false
        if (state != other.state) return false
        if (page != other.page) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means not yet computed. A hash that
        // happens to come out as 0 is simply recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + state.hashCode()
            result = result * 37 + page.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """state=$state"""
        result += """page=$page"""
        return result.joinToString(prefix = "AppStateReq{", separator = ", ", postfix = "}")
    }

    public fun copy(
        state: AppStateEvent = this.state,
        page: AppPage = this.page,
        unknownFields: ByteString = this.unknownFields
    ): AppStateReq = AppStateReq(state, page, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AppStateReq> = object : ProtoAdapter<AppStateReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            AppStateReq::class, 
            "type.googleapis.com/api.darling.AppStateReq", 
            Syntax.PROTO_3, 
            null, 
            "api/report.proto"
        ) {
            public override fun encodedSize(`value`: AppStateReq): Int {
                // Must skip exactly the fields encode skips, because the length prefix of this
                // message inside another is taken from this size. With both fields at NONE and no
                // unknown fields the size is 0. An enum whose number is below 128 adds two bytes,
                // one for the tag and one for the varint.
                var size = value.unknownFields.size
                if (value.state != AppStateEvent.EVENT_NONE) size += AppStateEvent.ADAPTER.encodedSizeWithTag(1, value.state)
                if (value.page != AppPage.APP_PAGE_NONE) size += AppPage.ADAPTER.encodedSizeWithTag(2, value.page)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: AppStateReq): Unit {
                if (value.state != AppStateEvent.EVENT_NONE) AppStateEvent.ADAPTER.encodeWithTag(writer, 1, value.state)
                if (value.page != AppPage.APP_PAGE_NONE) AppPage.ADAPTER.encodeWithTag(writer, 2, value.page)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in backwards: unknown
            // fields, then page, then state. The resulting bytes read state, page, unknown fields,
            // the same order the forward encoder produces.
            public override fun encode(writer: ReverseProtoWriter, `value`: AppStateReq): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.page != AppPage.APP_PAGE_NONE) AppPage.ADAPTER.encodeWithTag(writer, 2, value.page)
                if (value.state != AppStateEvent.EVENT_NONE) AppStateEvent.ADAPTER.encodeWithTag(writer, 1, value.state)
            }

            public override fun decode(reader: ProtoReader): AppStateReq {
                var state: AppStateEvent = AppStateEvent.EVENT_NONE
                var page: AppPage = AppPage.APP_PAGE_NONE
                // forEachTag hands each tag to this block and returns the bytes of every field
                // given to readUnknownField or addUnknownField. A tag that appears twice ends with
                // the later value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            state = AppStateEvent.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching constant leaves state at its default
                            // and is stored as an unknown varint under the same tag, so
                            // re-encoding writes it back unchanged.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            page = AppPage.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppStateReq(
                    state = state,
                    page = page,
                    unknownFields = unknownFields
                )
            }

            // Neither enum is redacted; only the unknown fields are discarded.
            public override fun redact(`value`: AppStateReq): AppStateReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
