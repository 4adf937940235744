/*
 * A proto3 message holding one string-to-string map at tag 1, plus the bytes of any fields the
 * decoder did not recognise, which are kept so that they are written out again unchanged. The
 * companion ADAPTER does all wire work: it computes the size, encodes through either a forward or
 * a reverse writer, decodes, and redacts. Instances cannot be changed; copy builds a new one, and
 * hashCode stores its result in the base class after the first call.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString

class Toast(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  msg: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Toast, Nothing>(ADAPTER, unknownFields) {
  /**
   * The map is copied through immutableCopyOf, so later changes to the caller's map do not reach
   * this message.
   */
  val msg: Map<String, String> = immutableCopyOf("msg", msg)

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Toast) return false
    if (unknownFields != other.unknownFields) return false
    if (msg != other.msg) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A stored 0 means the hash has not been computed yet, so a message whose real hash is 0
    // recomputes it on each call. The hash is unknownFields.hashCode() * 37 + msg.hashCode().
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + msg.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map prints as "Toast{}".
    if (msg.isNotEmpty()) result += """msg=$msg"""
    return result.joinToString(prefix = "Toast{", separator = ", ", postfix = "}")
  }

  fun copy(
    msg: Map<String, String> = this.msg,
    unknownFields: ByteString = this.unknownFields,
  ): Toast = Toast(msg, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Toast> = object : ProtoAdapter<Toast>(
      FieldEncoding.LENGTH_DELIMITED,
      Toast::class,
      "type.googleapis.com/scommon.Toast",
      Syntax.PROTO_3,
      null,
      "protobuf/api/common/common.proto"
    ) {
      private val msgAdapter by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      override fun encodedSize(`value`: Toast): Int {
        var size = value.unknownFields.size
        size += msgAdapter.encodedSizeWithTag(1, value.msg)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Toast) {
        msgAdapter.encodeWithTag(writer, 1, value.msg)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the back, so the unknown fields are written first here to
      // end up after the map, the same byte order as the forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: Toast) {
        writer.writeBytes(value.unknownFields)
        msgAdapter.encodeWithTag(writer, 1, value.msg)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Toast {
        val msg = mutableMapOf<String, String>()
        // forEachTag returns the raw bytes of every tag that readUnknownField consumed, and these
        // become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each map entry arrives as its own tag-1 record, so the entries are merged one by
            // one; a repeated key keeps the last value read.
            1 -> msg.putAll(msgAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Toast(
          msg = msg,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps msg and drops only the unknown fields.
      override fun redact(`value`: Toast): Toast = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
