/*
 * Models a proto3 response holding an ordered list of AppPage tabs and one selected tab, along
 * with the Wire adapter that sizes, writes and reads it. The constructor copies tabs into an
 * immutable list. equals and hashCode cover tabs, select_tab and unknown fields; toString covers
 * the first two. The adapter omits select_tab when it is APP_PAGE_NONE, which is also the decode
 * default. Enum numbers the adapter cannot map are kept as unknown fields, so they survive a
 * decode and re-encode.
 */
package app.proto

import com.dalrarel.biz.proto.AppPage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * tabs is a plain constructor parameter, not a property; the message stores the copy declared in
 * the class body, while select_tab is stored directly.
 */
class GetHomeTabConfResp(
    tabs: List<AppPage> = emptyList(),
    @field:WireField(
        adapter = "com.dalrarel.biz.proto.AppPage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2,
        jsonName = "selectTab",
    )
    val select_tab: AppPage = AppPage.APP_PAGE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHomeTabConfResp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        adapter = "com.dalrarel.biz.proto.AppPage#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        tag = 1,
    )
    /**
     * Field tag 1 is declared here instead of in the constructor; because the list passed in is
     * copied, later changes by the caller do not reach the message.
     */
    val tabs: List<AppPage> = immutableCopyOf("tabs", tabs)

    /**
     * Always throws; instances are built through the constructor or copy instead.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetHomeTabConfResp) return false
        if (unknownFields != other.unknownFields) return false
        if (tabs != other.tabs) return false
        if (select_tab != other.select_tab) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base Message field, with 0 meaning not yet computed. The value
        // is unknownFields·37² + tabs·37 + select_tab, so a message whose hash truly comes out 0
        // is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tabs.hashCode()
            result = result * 37 + select_tab.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (tabs.isNotEmpty()) result += """tabs=$tabs"""
        // select_tab is always printed, even at APP_PAGE_NONE, while an empty tabs list is left
        // out; a default instance prints GetHomeTabConfResp{select_tab=APP_PAGE_NONE}.
        result += """select_tab=$select_tab"""
        return result.joinToString(prefix = "GetHomeTabConfResp{", separator = ", ", postfix = "}")
    }

    public fun copy(
        tabs: List<AppPage> = this.tabs,
        select_tab: AppPage = this.select_tab,
        unknownFields: ByteString = this.unknownFields,
    ): GetHomeTabConfResp = GetHomeTabConfResp(tabs, select_tab, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetHomeTabConfResp> = object : ProtoAdapter<GetHomeTabConfResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetHomeTabConfResp::class, 
            "type.googleapis.com/api.darling.GetHomeTabConfResp", 
            Syntax.PROTO_3, 
            null, 
            "api/client_conf.proto"
        ) {
            public override fun encodedSize(value: GetHomeTabConfResp): Int {
                var size = value.unknownFields.size
                size += AppPage.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tabs)
                // The identity check against APP_PAGE_NONE matches the one in both encode methods,
                // so the computed size and the written bytes agree.
                if (value.select_tab !== AppPage.APP_PAGE_NONE) size +=
                        AppPage.ADAPTER.encodedSizeWithTag(2, value.select_tab)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetHomeTabConfResp): Unit {
                AppPage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tabs)
                if (value.select_tab !== AppPage.APP_PAGE_NONE) AppPage.ADAPTER.encodeWithTag(writer, 2,
                        value.select_tab)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output back to front, so it writes fields in the
            // opposite order (unknown fields, tag 2, tag 1) to produce the same bytes as the
            // forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: GetHomeTabConfResp): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.select_tab !== AppPage.APP_PAGE_NONE) AppPage.ADAPTER.encodeWithTag(writer, 2,
                        value.select_tab)
                AppPage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tabs)
            }

            public override fun decode(reader: ProtoReader): GetHomeTabConfResp {
                val tabs = mutableListOf<AppPage>()
                var select_tab: AppPage = AppPage.APP_PAGE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised enum number in the repeated field is not dropped: it is
                        // recorded as a varint unknown field under tag 1, so the list holds only
                        // known AppPage values.
                        1 -> try {
                                AppPage.ADAPTER.tryDecode(reader, tabs)
                        } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                                // If tag 2 appears more than once, each read overwrites the last,
                                // so the final occurrence wins; an unknown number leaves the
                                // previous value in place.
                                select_tab = AppPage.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetHomeTabConfResp(
                    tabs = tabs,
                    select_tab = select_tab,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only unknown fields; tabs and select_tab are kept as they are.
            public override fun redact(value: GetHomeTabConfResp): GetHomeTabConfResp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
