/*
 * Holds an RPC outcome as a numeric code and a message text, encoded as a proto3 message through
 * its companion ADAPTER. Both fields are omitted from the bytes while at their defaults, 0 and the
 * empty string, so a decoded Result cannot tell a missing code from code 0. Tags that decode does
 * not recognise are kept in unknownFields and written back by both encode overloads.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.io.IOException
import okio.ByteString

/**
 * 返回结果
 */
class Result(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val code: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Result, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError; use copy to get a changed Result.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in the comparison, so equal code and message are not enough.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Result) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The hash is cached in the base class after first use; a computed value of 0 is simply
   * recomputed each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are not printed, and message goes through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "Result{", separator = ", ", postfix = "}")
  }

  fun copy(
    code: Long = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): Result = Result(code, message, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Result> = object : ProtoAdapter<Result>(
      FieldEncoding.LENGTH_DELIMITED, 
      Result::class, 
      "type.googleapis.com/scommon.Result", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/common/common-net.proto"
    ) {
      // For example, code = 1 adds 2 bytes and message "ok" adds 4 (key, length, two bytes),
      // giving 6.
      override fun encodedSize(value: Result): Int {
        var size = value.unknownFields.size
        if (value.code != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Result) {
        if (value.code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: Result) {
        // Writing back to front puts unknownFields last and code before message, matching the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Result {
        // Defaults stay when a tag is absent, and a repeated tag keeps its last value.
        var code: Long = 0L
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.INT64.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Result(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Keeps code and message and drops only unknownFields.
      override fun redact(value: Result): Result = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
