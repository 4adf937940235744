/*
 * Holds a swipe recommendation response as a proto3 message: a list of user entries, four 32-bit
 * integer values and an optional page, with its Wire adapter in the companion. The constructor
 * passes the user list through immutableCopyOf before storing it. The adapter writes every list
 * element under tag 1, skips integers equal to 0 and a null page, and then appends the unknown
 * fields. Decoding reverses this by gathering list elements one at a time. equals, hashCode and
 * copy all cover the same six fields plus the unknown bytes.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Swipe推荐返回结构
 */
class SwipeRecommendListResp2(
  user_infos: List<BizUserInfo2> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    jsonName = "exposeStep",
    schemaIndex = 1,
  )
  val expose_step: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    jsonName = "lastRecoIdx",
    schemaIndex = 2,
  )
  val last_reco_idx: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    jsonName = "nextRecoIdx",
    schemaIndex = 3,
  )
  val next_reco_idx: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val page: Page? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = OMIT_IDENTITY,
    jsonName = "maxRecoCounter",
    schemaIndex = 5,
  )
  val max_reco_counter: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SwipeRecommendListResp2, Nothing>(ADAPTER, unknownFields) {
  /**
   * This property is declared in the class body rather than as a constructor val so that the
   * incoming list can pass through immutableCopyOf before it is stored.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    jsonName = "userInfos",
    label = REPEATED,
    schemaIndex = 0,
  )
  val user_infos: List<BizUserInfo2> = immutableCopyOf("user_infos", user_infos)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The list comparison is ordered, so two responses holding the same users in a different order
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SwipeRecommendListResp2) return false
    if (unknownFields != other.unknownFields) return false
    if (user_infos != other.user_infos) return false
    if (expose_step != other.expose_step) return false
    if (last_reco_idx != other.last_reco_idx) return false
    if (next_reco_idx != other.next_reco_idx) return false
    if (page != other.page) return false
    if (max_reco_counter != other.max_reco_counter) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_infos.hashCode()
      // Int fields are added as their raw values; for example, with an unknown-fields hash h, an
      // empty list (List hash 1) and expose_step 2, the running value is (h*37+1)*37+2 before
      // last_reco_idx is folded in.
      result = result * 37 + expose_step
      result = result * 37 + last_reco_idx
      result = result * 37 + next_reco_idx
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + max_reco_counter
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, while all four integers are printed even when they
    // are 0.
    if (user_infos.isNotEmpty()) result += """user_infos=$user_infos"""
    result += """expose_step=$expose_step"""
    result += """last_reco_idx=$last_reco_idx"""
    result += """next_reco_idx=$next_reco_idx"""
    if (page != null) result += """page=$page"""
    result += """max_reco_counter=$max_reco_counter"""
    return result.joinToString(prefix = "SwipeRecommendListResp{", separator = ", ", postfix = "}")
  }

  fun copy(
    user_infos: List<BizUserInfo2> = this.user_infos,
    expose_step: Int = this.expose_step,
    last_reco_idx: Int = this.last_reco_idx,
    next_reco_idx: Int = this.next_reco_idx,
    page: Page? = this.page,
    max_reco_counter: Int = this.max_reco_counter,
    unknownFields: ByteString = this.unknownFields,
  ): SwipeRecommendListResp2 = SwipeRecommendListResp2(user_infos, expose_step, last_reco_idx,
      next_reco_idx, page, max_reco_counter, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SwipeRecommendListResp2> = object :
        ProtoAdapter<SwipeRecommendListResp2>(
      FieldEncoding.LENGTH_DELIMITED, 
      SwipeRecommendListResp2::class,
      "type.googleapis.com/api.darling.SwipeRecommendListResp",
      Syntax.PROTO_3, 
      null,
      "api/reco.proto"
    ) {
      override fun encodedSize(`value`: SwipeRecommendListResp2): Int {
        var size = value.unknownFields.size
        // No guard is needed here because the repeated adapter sizes and tags each element on its
        // own, so an empty list adds nothing.
        size += BizUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.user_infos)
        // Only exactly 0 is skipped as the proto3 default; a negative value such as -1 is still
        // written, and INT32 sign-extends it to a ten-byte varint, eleven bytes with its tag.
        if (value.expose_step != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.expose_step)
        if (value.last_reco_idx != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.last_reco_idx)
        if (value.next_reco_idx != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.next_reco_idx)
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(5, value.page)
        if (value.max_reco_counter != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.max_reco_counter)
        return size
      }

      // Each condition here mirrors encodedSize line for line; changing one without the other
      // makes the reported size disagree with the bytes written.
      override fun encode(writer: ProtoWriter, `value`: SwipeRecommendListResp2) {
        BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.user_infos)
        if (value.expose_step != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.expose_step)
        if (value.last_reco_idx != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.last_reco_idx)
        if (value.next_reco_idx != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.next_reco_idx)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 5, value.page)
        if (value.max_reco_counter != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.max_reco_counter)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so after the unknown fields the values go in from tag 6 down
      // to tag 1, which gives the same tag-ascending output as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: SwipeRecommendListResp2) {
        writer.writeBytes(value.unknownFields)
        if (value.max_reco_counter != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.max_reco_counter)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 5, value.page)
        if (value.next_reco_idx != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.next_reco_idx)
        if (value.last_reco_idx != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.last_reco_idx)
        if (value.expose_step != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.expose_step)
        BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.user_infos)
      }

      override fun decode(reader: ProtoReader): SwipeRecommendListResp2 {
        // Elements are appended in the order they arrive, so tag 1 entries keep their sequence
        // even when other tags are interleaved between them.
        var user_infos: MutableList<BizUserInfo2> = mutableListOf()
        var expose_step: Int = 0
        var last_reco_idx: Int = 0
        var next_reco_idx: Int = 0
        var page: Page? = null
        var max_reco_counter: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_infos.add(BizUserInfo2.ADAPTER.decode(reader))
            // For the integer fields and page, a repeated tag keeps the last value read, unlike
            // tag 1, which accumulates.
            2 -> expose_step = ProtoAdapter.INT32.decode(reader)
            3 -> last_reco_idx = ProtoAdapter.INT32.decode(reader)
            4 -> next_reco_idx = ProtoAdapter.INT32.decode(reader)
            5 -> page = Page.ADAPTER.decode(reader)
            6 -> max_reco_counter = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above goes through the constructor, which passes it to
        // immutableCopyOf before storing it.
        return SwipeRecommendListResp2(
          user_infos = user_infos,
          expose_step = expose_step,
          last_reco_idx = last_reco_idx,
          next_reco_idx = next_reco_idx,
          page = page,
          max_reco_counter = max_reco_counter,
          unknownFields = unknownFields
        )
      }

      // Each user entry is redacted with the BizUserInfo2 adapter and page with Page's, while the
      // integer fields are kept as they are and the unknown fields are dropped.
      override fun redact(`value`: SwipeRecommendListResp2): SwipeRecommendListResp2 = value.copy(
        user_infos = value.user_infos.redactElements(BizUserInfo2.ADAPTER),
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
