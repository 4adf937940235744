/*
 * Holds a list of BusyRecommendData entries, two int32 counters and an optional Page, and converts
 * them to and from protobuf bytes with the Wire library. The companion ADAPTER does all encoding
 * and decoding. encodedSize and both encode overloads skip the same default values, so a size
 * computed first matches the bytes written later. decode collects values into a mutable list and
 * locals, then passes them to the constructor, which stores a read-only list. Tags the adapter
 * does not know are kept in unknownFields and written back out unchanged.
 */
package app.proto

import com.live.darling.libs.scommon.Page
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

/**
 * Every constructor argument defaults to its proto3 identity value, so BusyRecommendListResp()
 * encodes to zero bytes. list is a plain parameter rather than a property because the body stores
 * it through immutableCopyOf.
 */
class BusyRecommendListResp(
  list: List<BusyRecommendData> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "overallTime",
    schemaIndex = 1,
  )
  @JvmField
  val overall_time: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "randomTime",
    schemaIndex = 2,
  )
  @JvmField
  val random_time: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BusyRecommendListResp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.BusyRecommendData#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf keeps the field read-only even when the caller passed a MutableList.
   */
  @JvmField
  val list: List<BusyRecommendData> = immutableCopyOf("list", list)

  /**
   * Always throws, so change a message with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BusyRecommendListResp) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    if (overall_time != other.overall_time) return false
    if (random_time != other.random_time) return false
    if (page != other.page) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. A message whose fields
    // happen to hash to 0 is rehashed on every call but still gets the same answer.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      result = result * 37 + overall_time
      result = result * 37 + random_time
      result = result * 37 + (page?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list and a null page are left out of the text, while both ints always appear even
    // at 0, e.g. BusyRecommendListResp{overall_time=0, random_time=0}.
    if (list.isNotEmpty()) result += """list=$list"""
    result += """overall_time=$overall_time"""
    result += """random_time=$random_time"""
    if (page != null) result += """page=$page"""
    return result.joinToString(prefix = "BusyRecommendListResp{", separator = ", ", postfix = "}")
  }

  fun copy(
    list: List<BusyRecommendData> = this.list,
    overall_time: Int = this.overall_time,
    random_time: Int = this.random_time,
    page: Page? = this.page,
    unknownFields: ByteString = this.unknownFields,
  ): BusyRecommendListResp = BusyRecommendListResp(list, overall_time, random_time, page, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BusyRecommendListResp> = object : ProtoAdapter<BusyRecommendListResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      BusyRecommendListResp::class, 
      "type.googleapis.com/api.darling.BusyRecommendListResp", 
      Syntax.PROTO_3, 
      null, 
      "api/reco.proto"
    ) {
      override fun encodedSize(value: BusyRecommendListResp): Int {
        var size = value.unknownFields.size
        size += BusyRecommendData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        // Proto3 omits identity values, so an overall_time of 0 adds no bytes here and none in
        // encode, and decode restores it as 0.
        if (value.overall_time != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.overall_time)
        if (value.random_time != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.random_time)
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(4, value.page)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BusyRecommendListResp) {
        BusyRecommendData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        if (value.overall_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.overall_time)
        if (value.random_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.random_time)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 4, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front. Writing unknownFields first and the
      // tags in descending order yields the same layout as the forward encode: tags ascending,
      // unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: BusyRecommendListResp) {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 4, value.page)
        if (value.random_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.random_time)
        if (value.overall_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.overall_time)
        BusyRecommendData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      override fun decode(reader: ProtoReader): BusyRecommendListResp {
        var list: MutableList<BusyRecommendData> = mutableListOf<BusyRecommendData>()
        var overall_time: Int = 0
        var random_time: Int = 0
        var page: Page? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag-1 record appends one element in wire order, while repeated tags 2 to 4
            // overwrite, so the last value read wins.
            1 -> list.add(BusyRecommendData.ADAPTER.decode(reader))
            2 -> overall_time = ProtoAdapter.INT32.decode(reader)
            3 -> random_time = ProtoAdapter.INT32.decode(reader)
            4 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields returns the bytes of each tag passed to readUnknownField,
        // so they survive a decode and encode round trip.
        return BusyRecommendListResp(
          list = list,
          overall_time = overall_time,
          random_time = random_time,
          page = page,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts each list element and the page through their own adapters and replaces
      // unknownFields with an empty ByteString. The two ints are kept as they are.
      override fun redact(value: BusyRecommendListResp): BusyRecommendListResp = value.copy(
        list = value.list.redactElements(BusyRecommendData.ADAPTER),
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
