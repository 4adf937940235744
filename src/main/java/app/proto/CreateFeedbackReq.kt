/*
 * Holds a request to file feedback against a target: a target type and id, a list of category ids,
 * a list of image URLs and a description, plus any bytes from tags the decoder did not recognize.
 * The companion ADAPTER converts between instances and proto3 wire bytes. encodedSize and both
 * encode paths skip a scalar field while it holds its default, decode gathers tags into locals
 * before building one instance, and redact only drops the unrecognized bytes. Instances are never
 * mutated: copy builds changed ones, and the hash is cached after its first computation.
 */
package app.proto

import com.dalrarel.biz.proto.FeedbackTargetType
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

/**
 * The two list parameters are plain constructor arguments rather than properties; the class body
 * stores them as immutable copies. unknownFields keeps bytes for tags decode did not handle, so
 * re-encoding preserves them.
 */
class CreateFeedbackReq(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.FeedbackTargetType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetType",
    schemaIndex = 0,
  )
  val target_type: FeedbackTargetType = FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetId",
    schemaIndex = 1,
  )
  val target_id: String = "",
  feedback_category_ids: List<Long> = emptyList(),
  report_img_urls: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reportDescription",
    schemaIndex = 4,
  )
  val report_description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateFeedbackReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * PACKED means the ids are written as a single length-delimited field of varints, not one tag
   * per id.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "feedbackCategoryIds",
    schemaIndex = 2,
  )
  /**
   * Copying here means later changes to the list the caller passed in cannot alter this message.
   */
  val feedback_category_ids: List<Long> = immutableCopyOf("feedback_category_ids",
      feedback_category_ids)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "reportImgUrls",
    schemaIndex = 3,
  )
  val report_img_urls: List<String> = immutableCopyOf("report_img_urls", report_img_urls)

  /**
   * Always throws; derive a changed instance with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateFeedbackReq) return false
    // Unrecognized bytes count towards equality, so two requests with the same known fields but
    // different unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (target_type != other.target_type) return false
    if (target_id != other.target_id) return false
    if (feedback_category_ids != other.feedback_category_ids) return false
    if (report_img_urls != other.report_img_urls) return false
    if (report_description != other.report_description) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode serves as a cache in which 0 means not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_type.hashCode()
      result = result * 37 + target_id.hashCode()
      result = result * 37 + feedback_category_ids.hashCode()
      result = result * 37 + report_img_urls.hashCode()
      result = result * 37 + report_description.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """target_type=$target_type"""
    // Free-text strings go through sanitize so their contents do not blur the comma-separated
    // layout of the output.
    result += """target_id=${sanitize(target_id)}"""
    // Empty lists are left out of the text, while the scalar fields are always printed, even at
    // their defaults.
    if (feedback_category_ids.isNotEmpty()) result += """feedback_category_ids=$feedback_category_ids"""
    if (report_img_urls.isNotEmpty()) result += """report_img_urls=${sanitize(report_img_urls)}"""
    result += """report_description=${sanitize(report_description)}"""
    return result.joinToString(prefix = "CreateFeedbackReq{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(target_id = "x") changes only the id; the
   * lists are copied again by the constructor.
   */
  fun copy(
    target_type: FeedbackTargetType = this.target_type,
    target_id: String = this.target_id,
    feedback_category_ids: List<Long> = this.feedback_category_ids,
    report_img_urls: List<String> = this.report_img_urls,
    report_description: String = this.report_description,
    unknownFields: ByteString = this.unknownFields,
  ): CreateFeedbackReq = CreateFeedbackReq(target_type, target_id, feedback_category_ids,
      report_img_urls, report_description, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateFeedbackReq> = object : ProtoAdapter<CreateFeedbackReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateFeedbackReq::class, 
      "type.googleapis.com/api.darling.CreateFeedbackReq", 
      Syntax.PROTO_3, 
      null, 
      "api/feedback.proto"
    ) {
      // The result has to match exactly what encode writes, so it uses the same skip conditions:
      // target type NONE and empty strings add nothing, and empty lists add zero bytes.
      override fun encodedSize(`value`: CreateFeedbackReq): Int {
        var size = value.unknownFields.size
        if (value.target_type != FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE) size += FeedbackTargetType.ADAPTER.encodedSizeWithTag(1, value.target_type)
        if (value.target_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_id)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.feedback_category_ids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.report_img_urls)
        if (value.report_description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.report_description)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateFeedbackReq) {
        if (value.target_type != FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE) FeedbackTargetType.ADAPTER.encodeWithTag(writer, 1, value.target_type)
        if (value.target_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.feedback_category_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.report_img_urls)
        if (value.report_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.report_description)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields are emitted in descending tag
      // order with unknownFields first, giving the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateFeedbackReq) {
        writer.writeBytes(value.unknownFields)
        if (value.report_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.report_description)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.report_img_urls)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.feedback_category_ids)
        if (value.target_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_id)
        if (value.target_type != FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE) FeedbackTargetType.ADAPTER.encodeWithTag(writer, 1, value.target_type)
      }

      override fun decode(reader: ProtoReader): CreateFeedbackReq {
        var targetType: FeedbackTargetType = FeedbackTargetType.FEEDBACK_TARGET_TYPE_NONE
        var targetId: String = ""
        // The id list stays null until tag 3 first appears, so it can be presized from that
        // field's length.
        var feedbackCategoryIds: MutableList<Long>? = null
        val reportImgUrls = mutableListOf<String>()
        var reportDescription: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this build does not know is not thrown away: it is stored as an
            // unknown varint at tag 1, so re-encoding keeps it, and targetType keeps its previous
            // value.
            1 -> try {
              targetType = FeedbackTargetType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a scalar tag repeats, the last occurrence wins.
            2 -> targetId = ProtoAdapter.STRING.decode(reader)
            3 -> {
              if (feedbackCategoryIds == null) {
                // Presize from the remaining field length; each packed value takes at least one byte.
                val minimumByteSize = 1
                // For example, a minimum length of 8 gives a capacity of 8; the cap keeps toInt
                // from overflowing when a huge length is declared.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                feedbackCategoryIds = ArrayList(initialCapacity)
              }
              // Each decoded id adds one element.
              feedbackCategoryIds!!.add(ProtoAdapter.INT64.decode(reader))
            }
            4 -> reportImgUrls.add(ProtoAdapter.STRING.decode(reader))
            5 -> reportDescription = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 3 never appeared, the list is empty rather than null.
        return CreateFeedbackReq(
          target_type = targetType,
          target_id = targetId,
          feedback_category_ids = feedbackCategoryIds ?: emptyList(),
          report_img_urls = reportImgUrls,
          report_description = reportDescription,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so the result keeps every known field and only
      // empties unknownFields.
      override fun redact(`value`: CreateFeedbackReq): CreateFeedbackReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
