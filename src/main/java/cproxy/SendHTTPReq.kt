/*
 * Defines a proto3 message describing an HTTP request: method and url strings, a string-to-string
 * query map and a raw body, all serialized through the companion ADAPTER. The query map arrives as
 * a constructor parameter and is stored as a separate property built with immutableCopyOf.
 * Encoding writes tags 1 to 4 in order and skips empty strings and an empty body, while the query
 * map goes to a lazily built map adapter with no emptiness check. Decoding fills local defaults,
 * then rebuilds the message and keeps unrecognized tags in unknownFields.
 */
package cproxy

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class SendHTTPReq(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val method: String = "",
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val url: String = "",
  query: Map<String, String> = emptyMap(),
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
  )
  val body: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendHTTPReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 3 has no OMIT_IDENTITY label. It is a map field whose keys and values both use the STRING
   * adapter.
   */
  @field:WireField(
      tag = 3,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 2,
  )
  /**
   * The map passed in, including the mutable map that decode builds, reaches this property only
   * through immutableCopyOf, which is given "query" as the field name.
   */
  val query: Map<String, String> = immutableCopyOf("query", query)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Passing this.query back in sends it through immutableCopyOf again when the new instance is
   * constructed.
   */
  fun copy(
    method: String = this.method,
    url: String = this.url,
    query: Map<String, String> = this.query,
    body: ByteString = this.body,
    unknownFields: ByteString = this.unknownFields
  ): SendHTTPReq = SendHTTPReq(method, url, query, body, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendHTTPReq) return false
    // unknownFields take part in equality, so two requests with the same visible fields but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    if (url != other.url) return false
    if (query != other.query) return false
    if (body != other.body) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + query.hashCode()
      result = result * 37 + body.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """method=${sanitize(method)}"""
    result += """url=${sanitize(url)}"""
    // The query is printed only when it is non-empty, and unlike method and url it does not go
    // through sanitize.
    if (query.isNotEmpty()) result += """query=$query"""
    result += """body=$body"""
    return result.joinToString(prefix = "SendHTTPReq{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendHTTPReq> = object : ProtoAdapter<SendHTTPReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendHTTPReq::class, 
      "type.googleapis.com/cproxy.SendHTTPReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/common/cproxy.proto"
    ) {
      // Built on first use and then shared by every later call on this adapter. It encodes each
      // map entry as its own tag-3 record.
      private val queryAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(STRING, STRING)
      }

      override fun encodedSize(value: SendHTTPReq): Int {
        var size = value.unknownFields.size
        if (value.method != "") size += STRING.encodedSizeWithTag(1, value.method)
        if (value.url != "") size += STRING.encodedSizeWithTag(2, value.url)
        // There is no emptiness check here: each map entry contributes its own tag-3 record, so an
        // empty map adds nothing to the size.
        size += queryAdapter.encodedSizeWithTag(3, value.query)
        if (value.body != ByteString.EMPTY) size += BYTES.encodedSizeWithTag(4, value.body)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendHTTPReq) {
        if (value.method != "") STRING.encodeWithTag(writer, 1, value.method)
        if (value.url != "") STRING.encodeWithTag(writer, 2, value.url)
        queryAdapter.encodeWithTag(writer, 3, value.query)
        if (value.body != ByteString.EMPTY) BYTES.encodeWithTag(writer, 4, value.body)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front: unknown fields, body, query, url, then method. The final bytes keep
      // the forward order 1, 2, 3, 4, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: SendHTTPReq) {
        writer.writeBytes(value.unknownFields)
        if (value.body != ByteString.EMPTY) BYTES.encodeWithTag(writer, 4, value.body)
        queryAdapter.encodeWithTag(writer, 3, value.query)
        if (value.url != "") STRING.encodeWithTag(writer, 2, value.url)
        if (value.method != "") STRING.encodeWithTag(writer, 1, value.method)
      }

      override fun decode(reader: ProtoReader): SendHTTPReq {
        var method: String = ""
        var url: String = ""
        val query = mutableMapOf<String, String>()
        var body: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> method = STRING.decode(reader)
            2 -> url = STRING.decode(reader)
            // Each tag-3 record decodes as a map and is merged into the local map. A repeated key
            // takes the later value: entries a=1 then a=2 leave a=2.
            3 -> query.putAll(queryAdapter.decode(reader))
            4 -> body = BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendHTTPReq(
          method = method,
          url = url,
          query = query,
          body = body,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; method, url, query and body are kept unchanged.
      override fun redact(value: SendHTTPReq): SendHTTPReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
