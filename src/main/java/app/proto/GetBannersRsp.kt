/*
 * Holds a response made of a list of Banner messages under tag 10, plus the unknown tag bytes, and
 * converts it to and from protobuf through the companion ADAPTER. Each banner is written as its
 * own tag 10 entry. Decoding appends entries in the order they arrive, so list order survives a
 * round trip. Per-banner sizing, encoding and redaction are delegated to Banner.ADAPTER.
 */
package app.proto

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
import okio.ByteString

class GetBannersRsp(
  banners: List<Banner> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBannersRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.Banner#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The stored list is the result of immutableCopyOf on the constructor argument, labelled
   * "banners". equals, hashCode and the adapter all read this property rather than the argument.
   */
  val banners: List<Banner> = immutableCopyOf("banners", banners)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBannersRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (banners != other.banners) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + banners.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the printed form, giving "GetBannersRsp{}".
    if (banners.isNotEmpty()) result += """banners=$banners"""
    return result.joinToString(prefix = "GetBannersRsp{", separator = ", ", postfix = "}")
  }

  fun copy(banners: List<Banner> = this.banners, unknownFields: ByteString = this.unknownFields):
      GetBannersRsp = GetBannersRsp(banners, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBannersRsp> = object : ProtoAdapter<GetBannersRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBannersRsp::class, 
      "type.googleapis.com/api.darling.GetBannersRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/menu.proto"
    ) {
      override fun encodedSize(value: GetBannersRsp): Int {
        var size = value.unknownFields.size
        // asRepeated adds a key and a length prefix for every element, and the tag 10 key takes
        // one byte. Two banners of 20 and 30 bytes therefore add 22 + 32 = 54 bytes, while an
        // empty list adds 0.
        size += Banner.ADAPTER.asRepeated().encodedSizeWithTag(10, value.banners)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBannersRsp) {
        Banner.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.banners)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetBannersRsp) {
        writer.writeBytes(value.unknownFields)
        // The repeated field is written after the unknown bytes because the reverse writer builds
        // output from the end. The forward reading order is therefore the banners, then the
        // unknown bytes.
        Banner.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.banners)
      }

      override fun decode(reader: ProtoReader): GetBannersRsp {
        val banners = mutableListOf<Banner>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 10 occurrence decodes and appends one more Banner.
            10 -> banners.add(Banner.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBannersRsp(
          banners = banners,
          unknownFields = unknownFields
        )
      }

      // redactElements runs Banner.ADAPTER.redact on each element, so Banner's own redaction rules
      // apply to every banner.
      override fun redact(value: GetBannersRsp): GetBannersRsp = value.copy(
        banners = value.banners.redactElements(Banner.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
