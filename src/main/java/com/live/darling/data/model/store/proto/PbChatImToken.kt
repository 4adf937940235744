/*
 * Defines a proto3 message with two string fields, target_id at tag 1 and encrypt_token at tag 3,
 * and its Wire ProtoAdapter, which sizes, encodes, decodes and redacts it. Decoding keeps any
 * other tags as unknownFields, and both encoders write those bytes back after the known fields, so
 * unrecognised data survives a round trip. Instances are immutable, and copy builds changed ones.
 */
package com.live.darling.data.model.store.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each field defaults to the empty string, which proto3 treats as absent, so the adapter never
 * writes it.
 */
public class PbChatImToken(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetId",
    schemaIndex = 0,
  )
  @JvmField
  public val target_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "encryptToken",
    schemaIndex = 1,
  )
  @JvmField
  public val encrypt_token: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PbChatImToken, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    target_id: String = this.target_id,
    encrypt_token: String = this.encrypt_token,
    unknownFields: ByteString = this.unknownFields,
  ): PbChatImToken = PbChatImToken(target_id, encrypt_token, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PbChatImToken) return false
    // Unknown bytes count toward equality, so two tokens with the same strings but different
    // unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (target_id != other.target_id) return false
    if (encrypt_token != other.encrypt_token) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache in the Message base class, where 0 means not yet computed; a result that
    // really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_id.hashCode()
      result = result * 37 + encrypt_token.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """target_id=${sanitize(target_id)}"""
    result += """encrypt_token=${sanitize(encrypt_token)}"""
    return result.joinToString(prefix = "PbChatImToken{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not available here, so calling this always throws.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * One adapter is shared by every instance and passed to the Message base constructor, so all
     * serialization goes through it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PbChatImToken> = object : ProtoAdapter<PbChatImToken>(
      FieldEncoding.LENGTH_DELIMITED, 
      PbChatImToken::class, 
      "type.googleapis.com/PbChatImToken", 
      PROTO_3, 
      null, 
      "store.proto"
    ) {
      public override fun encodedSize(value: PbChatImToken): Int {
        var size = value.unknownFields.size
        // For example, a target_id of "ab" adds one key byte, one length byte and two data bytes,
        // 4 in all; an empty value adds nothing.
        if (value.target_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.target_id)
        if (value.encrypt_token != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.encrypt_token)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PbChatImToken) {
        // Fields are written in ascending tag order, followed by the kept unknown bytes.
        if (value.target_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.target_id)
        if (value.encrypt_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.encrypt_token)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: PbChatImToken) {
        // ReverseProtoWriter fills its buffer from the end, so these steps run in reverse to give
        // the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.encrypt_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.encrypt_token)
        if (value.target_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.target_id)
      }

      public override fun decode(reader: ProtoReader): PbChatImToken {
        var target_id: String = ""
        var encrypt_token: String = ""
        // forEachTag visits every field and returns the bytes gathered by readUnknownField; if a
        // tag repeats, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> target_id = ProtoAdapter.STRING.decode(reader)
          3 -> encrypt_token = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return PbChatImToken(
          target_id = target_id,
          encrypt_token = encrypt_token,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields; neither string is marked as redacted, so both are
      // kept.
      public override fun redact(`value`: PbChatImToken): PbChatImToken = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
