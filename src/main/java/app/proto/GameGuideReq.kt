/*
 * Represents a proto3 request with no declared fields, so its whole content is the bytes of
 * unrecognized tags. The ADAPTER passes those bytes straight through. decode gathers every tag
 * into unknownFields, and encode writes them back unchanged.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Two instances are equal exactly when their unknown bytes are equal; with the default empty
 * bytes, every instance compares equal to every other.
 */
class GameGuideReq(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameGuideReq, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameGuideReq) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached in the base Message, unlike the other messages here; it is just the hash of the
     * unknown bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * A constant string, so unknown bytes never appear in it.
     */
    override fun toString(): String = "GameGuideReq{}"

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GameGuideReq> = object : ProtoAdapter<GameGuideReq>(
            FieldEncoding.LENGTH_DELIMITED,
            GameGuideReq::class,
            "type.googleapis.com/api.darling.GameGuideReq",
            Syntax.PROTO_3,
            null,
            "api/game.proto"
        ) {
            // The size is only the unknown bytes, 0 for a default instance.
            override fun encodedSize(value: GameGuideReq): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameGuideReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GameGuideReq) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag is read as unknown, so a payload built for a message with fields still
            // decodes here and keeps those bytes.
            override fun decode(reader: ProtoReader): GameGuideReq {
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameGuideReq(reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction leaves an empty instance, equal to GameGuideReq().
            override fun redact(value: GameGuideReq): GameGuideReq = GameGuideReq(ByteString.EMPTY)
        }
    }
}
