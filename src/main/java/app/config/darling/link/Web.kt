/*
 * Defines an immutable proto3 message holding three string fields and uses the Wire library to
 * turn it into protobuf bytes and back. A companion adapter decides which fields reach the wire,
 * writes them with forward or reverse writers, and rebuilds instances while keeping tags it does
 * not know as raw bytes. Fields left empty are never written, so a decoded message cannot tell an
 * absent field from an empty one. A static lookup fetches the current instance from the app-wide
 * config registry, keyed by the class's Java name.
 */
package app.config.darling.link

import app.global.InitConfigManager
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

class Web(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "feedBack",
    schemaIndex = 0,
  )
  val feed_back: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "termsService",
    schemaIndex = 1,
  )
  val terms_service: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "privacyPolicy",
    schemaIndex = 2,
  )
  val privacy_policy: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Web, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance; each argument left out keeps this object's value, and unknownFields is
   * carried over too.
   */
  fun copy(
    feed_back: String = this.feed_back,
    terms_service: String = this.terms_service,
    privacy_policy: String = this.privacy_policy,
    unknownFields: ByteString = this.unknownFields,
  ): Web = Web(feed_back, terms_service, privacy_policy, unknownFields)

  /**
   * Two messages are equal only if their unknown field bytes also match, so two decodes that
   * differ only in unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Web) return false
    if (unknownFields != other.unknownFields) return false
    if (feed_back != other.feed_back) return false
    if (terms_service != other.terms_service) return false
    if (privacy_policy != other.privacy_policy) return false
    return true
  }

  /**
   * The inherited hashCode field is the cache and 0 means not yet computed, so a result that is
   * truly 0 is worked out again on every call. With unknownFields hashing to h and fields hashing
   * to a, b and c, the result is ((h*37+a)*37+b)*37+c, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + feed_back.hashCode()
      result = result * 37 + terms_service.hashCode()
      result = result * 37 + privacy_policy.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Each string goes through sanitize, and unknown fields are left out of the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """feed_back=${sanitize(feed_back)}"""
    result += """terms_service=${sanitize(terms_service)}"""
    result += """privacy_policy=${sanitize(privacy_policy)}"""
    return result.joinToString(prefix = "Web{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * Always throws, so callers must use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Web> = object : ProtoAdapter<Web>(
      FieldEncoding.LENGTH_DELIMITED, 
      Web::class, 
      "type.googleapis.com/app.config.darling.link.Web", 
      Syntax.PROTO_3, 
      null, 
      "web_link.proto"
    ) {
      // Must add exactly the bytes encode writes, under the same non-empty checks, or length
      // prefixes written around this message will be wrong.
      override fun encodedSize(value: Web): Int {
        var size = value.unknownFields.size
        if (value.feed_back != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.feed_back)
        if (value.terms_service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.terms_service)
        if (value.privacy_policy != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.privacy_policy)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Web) {
        if (value.feed_back != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feed_back)
        if (value.terms_service != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.terms_service)
        if (value.privacy_policy != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.privacy_policy)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from back to front, so steps run in the opposite order.
      // The bytes still come out as tags 1, 2 and 3, followed by the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: Web) {
        writer.writeBytes(value.unknownFields)
        if (value.privacy_policy != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.privacy_policy)
        if (value.terms_service != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.terms_service)
        if (value.feed_back != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feed_back)
      }

      // If a tag appears more than once, the last value read wins. forEachTag returns the bytes
      // that readUnknownField collected for unrecognized tags.
      override fun decode(reader: ProtoReader): Web {
        var feed_back: String = ""
        var terms_service: String = ""
        var privacy_policy: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> feed_back = ProtoAdapter.STRING.decode(reader)
            2 -> terms_service = ProtoAdapter.STRING.decode(reader)
            3 -> privacy_policy = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Web(
          feed_back = feed_back,
          terms_service = terms_service,
          privacy_policy = privacy_policy,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, since none of the three strings is marked for
      // redaction.
      override fun redact(value: Web): Web = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Resolves the instance through the app-wide message registry, keyed by class name.
    @JvmStatic
    fun get(): Web {
      // The registry key is the fully qualified name, app.config.darling.link.Web.
      val name = Web::class.java.name
      return InitConfigManager.configManager.getValue(name).valueOr<Web>(null)
    }
  }
}
