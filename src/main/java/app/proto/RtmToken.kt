/*
 * Carries a provider enum, an app id, a token string and an int64 expiry as a proto3 message, and
 * the companion ADAPTER does all encoding and decoding. encodedSize, the forward encode and the
 * reverse encode all apply the same default checks (RTM_PROVIDER_NONE, empty string, 0L). So a
 * field at its default takes no bytes, and decode restores it as that default. Tags other than 1
 * to 4, and provider numbers the enum adapter does not recognize, end up in unknownFields and are
 * written after the known fields.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class RtmToken(

    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.RtmProvider#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rtmProvider",
        schemaIndex = 0
    )
    val rtmProvider: com.dalrarel.biz.proto.RtmProvider = com.dalrarel.biz.proto.RtmProvider.RTM_PROVIDER_NONE,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "appId",
        schemaIndex = 1
    )
    val appId: String = "",

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val token: String = "",

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tokenExpire",
        schemaIndex = 3
    )
    val tokenExpire: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RtmToken, Nothing>(ADAPTER, unknownFields) {

    /**
     * Only unknownFields can be replaced; all four known fields are carried over unchanged, which
     * is what redact relies on.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): RtmToken =
        RtmToken(rtmProvider, appId, token, tokenExpire, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RtmToken) return false
        // All four fields and the retained unknown bytes must match, and the strings compare by
        // content.
        if (unknownFields != other.unknownFields) return false
        if (rtmProvider != other.rtmProvider) return false
        if (appId != other.appId) return false
        if (token != other.token) return false
        if (tokenExpire != other.tokenExpire) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in Message's hashCode field after the first computation. Each step
        // multiplies by 37 and adds the next field's hash in declaration order. Reordering these
        // lines would change the number but keep it consistent with equals.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + rtmProvider.hashCode()
            result = result * 37 + appId.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + tokenExpire.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * No builder exists here, so any call throws an AssertionError; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "rtm_provider=$rtmProvider"
        // Wire's sanitize backslash-escapes commas, brackets and braces. This keeps a string value
        // from being mistaken for the separators and braces that joinToString adds.
        result += """app_id=${sanitize(appId)}"""
        result += """token=${sanitize(token)}"""
        // Every field is printed even at its default, so an empty instance still shows app_id=,
        // token= and token_expire=0.
        result += "token_expire=$tokenExpire"
        return result.joinToString(prefix = "RtmToken{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RtmToken> = object : ProtoAdapter<RtmToken>(
            FieldEncoding.LENGTH_DELIMITED, 
            RtmToken::class, 
            "type.googleapis.com/api.darling.RtmToken", 
            Syntax.PROTO_3, 
            null, 
            "api/room.proto"
        ) {
            // Adds up exactly what encode writes. INT64 is written as a plain varint, so a
            // negative tokenExpire costs ten bytes plus one tag byte, while 0L costs nothing
            // because it is skipped.
            override fun encodedSize(value: RtmToken): Int {
                var size = value.unknownFields.size
                if (value.rtmProvider != com.dalrarel.biz.proto.RtmProvider.RTM_PROVIDER_NONE) size += com.dalrarel.biz.proto.RtmProvider.ADAPTER.encodedSizeWithTag(1, value.rtmProvider)
                if (value.appId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.appId)
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
                if (value.tokenExpire != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.tokenExpire)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RtmToken) {
                if (value.rtmProvider != com.dalrarel.biz.proto.RtmProvider.RTM_PROVIDER_NONE) com.dalrarel.biz.proto.RtmProvider.ADAPTER.encodeWithTag(writer, 1, value.rtmProvider)
                if (value.appId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.appId)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                if (value.tokenExpire != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.tokenExpire)
                writer.writeBytes(value.unknownFields)
            }

            // This is the forward encode in reverse: unknown bytes first and tag 1 last. The
            // finished buffer reads tags 1, 2, 3, 4 and then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: RtmToken) {
                writer.writeBytes(value.unknownFields)
                if (value.tokenExpire != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.tokenExpire)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                if (value.appId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.appId)
                if (value.rtmProvider != com.dalrarel.biz.proto.RtmProvider.RTM_PROVIDER_NONE) com.dalrarel.biz.proto.RtmProvider.ADAPTER.encodeWithTag(writer, 1, value.rtmProvider)
            }


            override fun decode(reader: ProtoReader): RtmToken {
                var rtmProvider: com.dalrarel.biz.proto.RtmProvider = com.dalrarel.biz.proto.RtmProvider.RTM_PROVIDER_NONE 
                var appId: String = ""
                var token: String = ""
                var tokenExpire: Long = 0L
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // An unrecognized provider number is stored in unknownFields as a tag 1
                    // varint. rtmProvider keeps its previous value, which is RTM_PROVIDER_NONE
                    // unless an earlier tag 1 set it.
                    1 -> try { rtmProvider = com.dalrarel.biz.proto.RtmProvider.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                    2 -> appId = ProtoAdapter.STRING.decode(reader)
                    3 -> token = ProtoAdapter.STRING.decode(reader)
                    // Tags 2 to 4 are plain reassignments, so if a tag appears more than once, the
                    // last value read is kept.
                    4 -> tokenExpire = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return RtmToken(
                    rtmProvider = rtmProvider, 
                    appId = appId, 
                    token = token, 
                    tokenExpire = tokenExpire, 
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped. appId, token and tokenExpire keep their values
            // in the result, because copy offers no way to change them.
            override fun redact(value: RtmToken): RtmToken = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
