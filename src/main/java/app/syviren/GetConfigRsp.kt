/*
 * Models a proto3 response holding a list of AppConfig messages, a list of keys to delete and a
 * string. The companion ADAPTER converts it to and from protobuf wire bytes. Both lists are
 * repeated fields: each element is written as its own tagged record, and decoding appends each
 * record as it arrives, so element order survives a round trip. pub_para is written only when it
 * is non-empty. Tags the decoder doesn't recognise are kept in unknownFields and re-emitted after
 * the known fields. copy is the way to derive a changed instance, because newBuilder always
 * throws.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetConfigRsp(
  configs: List<AppConfig> = listOf(),
  delete_keys: List<String> = listOf(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pubPara",
    schemaIndex = 2,
  )
  public val pub_para: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetConfigRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.protobuf.api.common.appconfig.Config#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Equality, hashing, toString and encoding all read this property, not the constructor
   * parameter.
   */
  public val configs: List<AppConfig> = immutableCopyOf("configs", configs)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "deleteKeys",
    schemaIndex = 1,
  )
  public val delete_keys: List<String> = immutableCopyOf("delete_keys", delete_keys)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConfigRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (configs != other.configs) return false
    if (delete_keys != other.delete_keys) return false
    if (pub_para != other.pub_para) return false
    return true
  }

  public override fun hashCode(): Int {
    // 0 marks a hash that has not been computed yet. The value folds unknownFields, configs,
    // delete_keys and pub_para in that order, multiplying by 37 before each addition.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + configs.hashCode()
      result = result * 37 + delete_keys.hashCode()
      result = result * 37 + pub_para.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (configs.isNotEmpty()) result += """configs=$configs"""
    // Keys in delete_keys are passed through sanitize, while each config is printed with
    // AppConfig's own toString. An empty list is omitted.
    if (delete_keys.isNotEmpty()) result += """delete_keys=${sanitize(delete_keys)}"""
    result += """pub_para=${sanitize(pub_para)}"""
    return result.joinToString(", ", "GetConfigRsp{", "}")
  }

  public fun copy(
    configs: List<AppConfig> = this.configs,
    delete_keys: List<String> = this.delete_keys,
    pub_para: String = this.pub_para,
    unknownFields: ByteString = this.unknownFields,
  ): GetConfigRsp = GetConfigRsp(configs, delete_keys, pub_para, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConfigRsp> = object : ProtoAdapter<GetConfigRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConfigRsp::class, 
      "type.googleapis.com/protobuf.api.common.appconfig.GetConfigRsp", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/common/app-config.proto"
    ) {
      public override fun encodedSize(`value`: GetConfigRsp): Int {
        var size = value.unknownFields.size
        // Each config costs a tag byte, a length prefix and its own encoded size, as computed by
        // AppConfig.ADAPTER. An empty list adds 0.
        size += AppConfig.ADAPTER.asRepeated().encodedSizeWithTag(1, value.configs)
        // Strings are written one record per element. Two keys "a" and "bc" add (1 tag + 1 length
        // + 1) + (1 tag + 1 length + 2) = 7 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.delete_keys)
        if (value.pub_para != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.pub_para)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetConfigRsp) {
        AppConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.delete_keys)
        if (value.pub_para != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.pub_para)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields go in from last to first, starting with the unknown
      // bytes. The resulting layout matches the forward encode, with configs first.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetConfigRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.pub_para != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.pub_para)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.delete_keys)
        AppConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
      }

      public override fun decode(reader: ProtoReader): GetConfigRsp {
        val configs = mutableListOf<AppConfig>()
        val delete_keys = mutableListOf<String>()
        var pub_para: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
          // Each tag-1 record holds one nested AppConfig, which its own adapter decodes in full
          // before it is appended.
          1 -> configs.add(AppConfig.ADAPTER.decode(reader))
          // Duplicate keys are kept as separate elements, in the order they were read.
          2 -> delete_keys.add(ProtoAdapter.STRING.decode(reader))
          // If tag 10 occurs more than once, the last value wins.
          10 -> pub_para = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return GetConfigRsp(
          configs = configs,
          delete_keys = delete_keys,
          pub_para = pub_para,
          unknownFields = unknownFields
        )
      }

      // Unlike GetConfigReq, redaction also reaches into every AppConfig through its adapter, and
      // then drops this message's unknown fields. delete_keys and pub_para are kept as they are.
      public override fun redact(`value`: GetConfigRsp): GetConfigRsp = value.copy(
        configs = value.configs.redactElements(AppConfig.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
