/*
 * Carries three proto3 strings, putUrl, getUrl and filePath, in an immutable message that also
 * keeps tags it does not know as unknownFields. The companion ADAPTER writes each string only when
 * it is non-empty, decodes tags 1 to 3 back into those strings, and redacts by clearing the
 * unknown bytes. toString passes every string through sanitize, while equals, hashCode and copy
 * cover all three strings plus the unknown bytes.
 */
package app.proto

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

class GetUploadInfoResp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "putUrl",
        schemaIndex = 0
    )
    val putUrl: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "getUrl",
        schemaIndex = 1
    )
    val getUrl: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "filePath",
        schemaIndex = 2
    )
    val filePath: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetUploadInfoResp, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
    "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetUploadInfoResp) return false
        // The unknown bytes are compared first, then the three strings by content.
        if (unknownFields != other.unknownFields) return false
        if (putUrl != other.putUrl) return false
        if (getUrl != other.getUrl) return false
        if (filePath != other.filePath) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the inherited slot after the first call, and 0 means not yet
        // computed.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each string is folded in with 37 as the multiplier, so field order matters: swapping
            // the putUrl and getUrl values normally changes the hash.
            result = result * 37 + putUrl.hashCode()
            result = result * 37 + getUrl.hashCode()
            result = result * 37 + filePath.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Labels use the snake_case schema names. The prefix below is the message name from the
        // type URL, GetUploadInfoRsp, not the class name.
        result += """put_url=${sanitize(putUrl)}"""
        result += """get_url=${sanitize(getUrl)}"""
        result += """file_path=${sanitize(filePath)}"""
        return result.joinToString(prefix = "GetUploadInfoRsp{", separator = ", ", postfix = "}")
    }

    fun copy(
        putUrl: String = this.putUrl,
        getUrl: String = this.getUrl,
        filePath: String = this.filePath,
        unknownFields: ByteString = this.unknownFields
    ): GetUploadInfoResp = GetUploadInfoResp(putUrl, getUrl, filePath, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetUploadInfoResp> = object : ProtoAdapter<GetUploadInfoResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetUploadInfoResp::class, 
            "type.googleapis.com/api.darling.GetUploadInfoRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/file.proto"
        ) {
            // A non-empty string costs one tag byte, a varint of its UTF-8 length, then its bytes.
            // For example, a 20-character ASCII putUrl adds 22 bytes, while a default string adds
            // nothing because it is never written.
            override fun encodedSize(value: GetUploadInfoResp): Int {
                var size = value.unknownFields.size
                if (value.putUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.putUrl)
                if (value.getUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.getUrl)
                if (value.filePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.filePath)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetUploadInfoResp) {
                // Default strings are left out, matching encodedSize. A decoder restores the same
                // default for a missing tag, so both cases read back alike.
                if (value.putUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.putUrl)
                if (value.getUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.getUrl)
                if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filePath)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so tags go 3, 2, 1 after the unknown bytes. The
            // finished buffer then matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetUploadInfoResp) {
                writer.writeBytes(value.unknownFields)
                if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filePath)
                if (value.getUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.getUrl)
                if (value.putUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.putUrl)
            }

            override fun decode(reader: ProtoReader): GetUploadInfoResp {
                var putUrl: String = ""
                var getUrl: String = ""
                var filePath: String = ""
                // Each known tag overwrites its local, so a repeated tag keeps its last value. All
                // other tags are saved as unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> putUrl = ProtoAdapter.STRING.decode(reader)
                        2 -> getUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> filePath = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetUploadInfoResp(
                    putUrl = putUrl,
                    getUrl = getUrl,
                    filePath = filePath,
                    unknownFields = unknownFields
                )
            }

            // No string is marked for redaction, so putUrl, getUrl and filePath pass through
            // unchanged and only the unknown bytes are dropped.
            override fun redact(value: GetUploadInfoResp): GetUploadInfoResp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
