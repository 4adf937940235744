/*
 * Models a proto3 request with three fields: a map from string keys to 64-bit versions, a string
 * and a flag. The companion ADAPTER converts it to and from protobuf wire bytes. The Message base
 * also receives ADAPTER, so serializing the instance goes through the same size, encode and decode
 * logic. A field left at its proto3 default (empty string, false or empty map) produces no bytes.
 * Tags the decoder doesn't recognise are kept in unknownFields and written back out after the
 * known fields.
 */
package app.syviren

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetConfigReq(
  key_versions: Map<String, Long> = mapOf(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pubPara",
    schemaIndex = 1,
  )
  public val pub_para: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val pb: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConfigReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "keyVersions",
    schemaIndex = 0,
  )
  /**
   * The constructor argument passes through immutableCopyOf before it is exposed. Equality,
   * hashing, toString and encoding all read this property, not the raw parameter.
   */
  public val key_versions: Map<String, Long> = immutableCopyOf("key_versions", key_versions)

  /**
   * This always throws, so the way to get a changed instance is copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConfigReq) return false
    if (unknownFields != other.unknownFields) return false
    if (key_versions != other.key_versions) return false
    if (pub_para != other.pub_para) return false
    if (pb != other.pb) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. A hash that really comes out
    // as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key_versions.hashCode()
      result = result * 37 + pub_para.hashCode()
      result = result * 37 + pb.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map is left out of the text, but pub_para and pb always appear, even at their
    // defaults.
    if (key_versions.isNotEmpty()) result += """key_versions=$key_versions"""
    result += """pub_para=${sanitize(pub_para)}"""
    result += """pb=$pb"""
    return result.joinToString(", ", "GetConfigReq{", "}")
  }

  public fun copy(
    key_versions: Map<String, Long> = this.key_versions,
    pub_para: String = this.pub_para,
    pb: Boolean = this.pb,
    unknownFields: ByteString = this.unknownFields,
  ): GetConfigReq = GetConfigReq(key_versions, pub_para, pb, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConfigReq> = object : ProtoAdapter<GetConfigReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConfigReq::class, 
      "type.googleapis.com/protobuf.api.common.appconfig.GetConfigReq", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/common/app-config.proto"
    ) {
      // This is built on first use. Each map entry is encoded as its own nested record under tag
      // 1, with the key under inner tag 1 and the value under inner tag 2.
      private val key_versionsAdapter by lazy { ProtoAdapter.newMapAdapter(STRING, INT64) }

      public override fun encodedSize(`value`: GetConfigReq): Int {
        var size = value.unknownFields.size
        size += key_versionsAdapter.encodedSizeWithTag(1, value.key_versions)
        // The tag-10 key fits in one byte. For pub_para "ab" this adds 1 + 1 length byte + 2 data
        // bytes = 4 bytes, and a true pb adds 1 key byte + 1 value byte = 2 more.
        if (value.pub_para != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.pub_para)
        if (value.pb != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.pb)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetConfigReq) {
        key_versionsAdapter.encodeWithTag(writer, 1, value.key_versions)
        if (value.pub_para != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.pub_para)
        if (value.pb != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.pb)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields go in from last to first, starting with the unknown
      // bytes. The final byte layout matches the forward encode above.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetConfigReq) {
        writer.writeBytes(value.unknownFields)
        if (value.pb != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.pb)
        if (value.pub_para != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.pub_para)
        key_versionsAdapter.encodeWithTag(writer, 1, value.key_versions)
      }

      public override fun decode(reader: ProtoReader): GetConfigReq {
        val key_versions = mutableMapOf<String, Long>()
        var pub_para: String = ""
        var pb: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // Each tag-1 record carries one entry, which is merged into the map. If the same key
          // arrives twice, the later value replaces the earlier one.
          1 -> key_versions.putAll(key_versionsAdapter.decode(reader))
          // If tag 10 occurs more than once, each occurrence overwrites the previous one, so the
          // last one wins; the same holds for tag 11.
          10 -> pub_para = ProtoAdapter.STRING.decode(reader)
          11 -> pb = ProtoAdapter.BOOL.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return GetConfigReq(
          key_versions = key_versions,
          pub_para = pub_para,
          pb = pb,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields. key_versions, pub_para and pb come back unchanged.
      public override fun redact(`value`: GetConfigReq): GetConfigReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
