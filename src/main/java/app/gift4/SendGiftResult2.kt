/*
 * Models a proto3 result made of a Long code, a string-to-string toast map and a jump_url string,
 * plus unknown-field bytes kept from decoding. The companion ADAPTER writes scalars only when they
 * differ from their defaults. It hands the map to a lazily created adapter from
 * StringMapAdapterFactory, which writes one tag-2 entry per pair. Decoding gathers entries into a
 * mutable map that the constructor turns into the read-only toast property; redact clears only
 * unknown fields.
 */
package app.gift4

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

public class SendGiftResult2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val code: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "jumpUrl",
    schemaIndex = 2,
  )
  public val jump_url: String = "",
  toast: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendGiftResult2, Nothing>(ADAPTER, unknownFields) {
  /**
   * toast is declared in the body so the constructor argument can be passed through Wire's
   * immutableCopyOf before it is stored, leaving callers a read-only map.
   */
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val toast: Map<String, String> = immutableCopyOf("toast", toast)

  override fun newBuilder(): Nothing = throw java.lang.AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendGiftResult2) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (toast != other.toast) return false
    if (jump_url != other.jump_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base, where 0 means not yet computed; code, toast and
    // jump_url are mixed in with a factor of 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + toast.hashCode()
      result = result * 37 + jump_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    if (toast.isNotEmpty()) result += """toast=$toast"""
    // jump_url is printed even when empty and is run through Wire's sanitize, while an empty toast
    // map is omitted.
    result += """jump_url=${sanitize(jump_url)}"""
    return result.joinToString(prefix = "SendGiftResult{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments go positionally in constructor order (code, jump_url, toast), so any reordering of
   * constructor parameters must be mirrored here.
   */
  public fun copy(
    code: Long = this.code,
    jump_url: String = this.jump_url,
    toast: Map<String, String> = this.toast,
    unknownFields: ByteString = this.unknownFields,
  ): SendGiftResult2 = SendGiftResult2(code, jump_url, toast, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    public val ADAPTER: ProtoAdapter<SendGiftResult2> = object : ProtoAdapter<SendGiftResult2>(
      FieldEncoding.LENGTH_DELIMITED,
      SendGiftResult2::class,
      "type.googleapis.com/pbrevenue.SendGiftResult", 
      Syntax.PROTO_3, 
      null,
      "protobuf/api/revenue/gift.proto"
    ) {
      // Invoking the factory object yields a map adapter for string keys and values; PUBLICATION
      // mode lets concurrent first callers each build one and keeps the first published.
      private val toastAdapter by lazy(LazyThreadSafetyMode.PUBLICATION) {
          StringMapAdapterFactory()
      }

      override fun encodedSize(value: SendGiftResult2): Int {
        var size = value.unknownFields.size
        // For example, code 300 needs a one-byte key and a two-byte varint, 3 bytes. The map adds
        // nothing when empty and one length-delimited entry per pair otherwise.
        if (value.code != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.code)
        size += toastAdapter.encodedSizeWithTag(2, value.toast)
        if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.jump_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendGiftResult2) {
        if (value.code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code)
        toastAdapter.encodeWithTag(writer, 2, value.toast)
        if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse of the forward encode, so the finished buffer reads tag 1, then the tag-2
      // entries, then tag 3, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: SendGiftResult2) {
        writer.writeBytes(value.unknownFields)
        if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url)
        toastAdapter.encodeWithTag(writer, 2, value.toast)
        if (value.code != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): SendGiftResult2 {
        var code: Long = 0L
        val toast = mutableMapOf<String, String>()
        var jumpUrl: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.INT64.decode(reader)
            // Each tag-2 occurrence carries one map entry, so entries are accumulated with putAll,
            // and a key seen twice keeps the later value.
            2 -> toast.putAll(toastAdapter.decode(reader))
            3 -> jumpUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendGiftResult2(
          code = code,
          toast = toast,
          jump_url = jumpUrl,
          unknownFields = unknownFields
        )
      }

      // Every declared field, toast included, is kept as is; only unknown fields are cleared.
      override fun redact(value: SendGiftResult2): SendGiftResult2 = value.copy(

        unknownFields = ByteString.EMPTY
      )
    }
  }
}
