/*
 * Holds a single proto3 boolean, use_password, and the Wire adapter that converts it to and from
 * protobuf bytes. The adapter reads the flag through getUsePassword, skips it on the wire when
 * false, and keeps unrecognised tags in unknownFields so they survive a decode and re-encode.
 * equals and hashCode compare both the flag and those unknown bytes, and redact keeps only the
 * flag.
 */
package account2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Defaults are false and no unknown bytes, which is also what an empty encoding decodes to.
 */
class UsePasswordRsp(
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "usePassword",
        schemaIndex = 0)
    val use_password: Boolean = false,
) : Message<UsePasswordRsp, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN)
    /**
     * Kotlin callers use copy instead; any call to the builder throws.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UsePasswordRsp) return false
        // Two messages with the same flag but different unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (use_password != other.use_password) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means not yet computed; if the real hash is 0 it is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For true the hash is the unknownFields hash times 37 plus 1231, Boolean's hash of
            // true.
            result = result * 37 + use_password.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the flag is printed; unknown bytes never appear.
        result += """use_password=$use_password"""
        return result.joinToString(prefix = "UsePasswordRsp{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields, use_password: Boolean = this.use_password): UsePasswordRsp =
        UsePasswordRsp(unknownFields, use_password)

    fun getUsePassword(): Boolean {
        return use_password
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UsePasswordRsp> = object : ProtoAdapter<UsePasswordRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            UsePasswordRsp::class,
            "type.googleapis.com/pbaccount.UsePasswordRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/account.proto"
        ) {
            override fun encodedSize(value: UsePasswordRsp): Int {
                var size = value.unknownFields.size
                // An identity value adds nothing: false costs only the unknown bytes, while true
                // adds 2 bytes, one for the tag-1 key and one for the value.
                if (value.getUsePassword() != false) size +=
                    ProtoAdapter.BOOL.encodedSizeWithTag(1, value.getUsePassword())
                return size
            }

            override fun encode(writer: ProtoWriter, value: UsePasswordRsp) {
                if (value.getUsePassword() != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.getUsePassword())
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknown bytes are written first and the
            // flag still comes out ahead of them.
            override fun encode(writer: ReverseProtoWriter, value: UsePasswordRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.getUsePassword() != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.getUsePassword())
            }

            override fun decode(reader: ProtoReader): UsePasswordRsp {
                // An absent tag leaves false; if tag 1 repeats, the last value read wins.
                var use_password = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> use_password = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UsePasswordRsp(
                    use_password = use_password,
                    unknownFields = unknownFields
                )
            }

            // Redaction discards unknown bytes but keeps use_password, which is not marked
            // redacted.
            override fun redact(value: UsePasswordRsp): UsePasswordRsp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
