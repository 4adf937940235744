/*
 * Defines an immutable proto3 response message with two strings under tags 1 and 3 and a repeated
 * string list under tag 2, plus unknown bytes kept from decoding. Strings default to "" and are
 * written only when non-empty, while the list writes one tagged record per element and nothing
 * when it is empty. decode collects list entries into a mutable list, and the constructor then
 * copies it into an immutable one. toString passes values through sanitize, and redact only drops
 * unknown bytes, so every string survives redaction.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetMatchResourceResponse(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "anchorVideoUrl", label = OMIT_IDENTITY, schemaIndex = 0)
    val anchorVideoUrl: String = "",
    randomAvaterUrls: List<String> = emptyList(),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "videoFirstFrame", label = OMIT_IDENTITY, schemaIndex = 2)
    val videoFirstFrame: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMatchResourceResponse, Nothing>(ADAPTER, unknownFields) {

    // Stored as an immutable copy of the given list
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "randomAvaterUrls", label = REPEATED, schemaIndex = 1)
    val randomAvaterUrls: List<String> = immutableCopyOf("random_avater_urls", randomAvaterUrls)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep the current values. A list passed in is copied again by the
     * constructor, so later changes to the caller's list do not reach the copy.
     */
    fun copy(
        anchorVideoUrl: String = this.anchorVideoUrl,
        randomAvaterUrls: List<String> = this.randomAvaterUrls,
        videoFirstFrame: String = this.videoFirstFrame,
        unknownFields: ByteString = this.unknownFields
    ): GetMatchResourceResponse =
        GetMatchResourceResponse(anchorVideoUrl, randomAvaterUrls, videoFirstFrame, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetMatchResourceResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (anchorVideoUrl != other.anchorVideoUrl) return false
        // Lists compare element by element in order, so ["a","b"] and ["b","a"] make the messages
        // unequal.
        if (randomAvaterUrls != other.randomAvaterUrls) return false
        if (videoFirstFrame != other.videoFirstFrame) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + anchorVideoUrl.hashCode()
            // The list's hashCode depends on element order, in line with equals.
            result = result * 37 + randomAvaterUrls.hashCode()
            result = result * 37 + videoFirstFrame.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both string fields are printed even when empty, while the list below appears only when
        // it has entries.
        result += """anchor_video_url=${sanitize(anchorVideoUrl)}"""
        if (randomAvaterUrls.isNotEmpty()) result += """random_avater_urls=${sanitize(randomAvaterUrls)}"""
        result += """video_first_frame=${sanitize(videoFirstFrame)}"""
        return result.joinToString(prefix = "GetMatchResourceResp{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetMatchResourceResponse> = object : ProtoAdapter<GetMatchResourceResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetMatchResourceResponse::class,
            "type.googleapis.com/api.darling.GetMatchResourceResp",
            Syntax.PROTO_3,
            null,
            "api/chat_match.proto"
        ) {
            override fun encodedSize(value: GetMatchResourceResponse): Int {
                var size = value.unknownFields.size
                // An empty string is the proto3 default and is not written. "ab" adds 4 bytes: key
                // 10, length 2 and two content bytes.
                if (value.anchorVideoUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.anchorVideoUrl)
                // No emptiness guard is needed, because the repeated adapter sizes each element
                // separately and gives 0 for an empty list. ["a","b"] gives two 3-byte records
                // (key 18, length 1, one byte), for 6 bytes in all.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.randomAvaterUrls)
                if (value.videoFirstFrame != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.videoFirstFrame)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetMatchResourceResponse) {
                if (value.anchorVideoUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anchorVideoUrl)
                // Each element is written as its own tag-2 record, in list order.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.randomAvaterUrls)
                if (value.videoFirstFrame != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.videoFirstFrame)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetMatchResourceResponse) {
                writer.writeBytes(value.unknownFields)
                // In reverse order for the prepending writer. The repeated adapter handles element
                // order inside the list, so the final bytes match the forward encode.
                if (value.videoFirstFrame != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.videoFirstFrame)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.randomAvaterUrls)
                if (value.anchorVideoUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anchorVideoUrl)
            }

            override fun decode(reader: ProtoReader): GetMatchResourceResponse {
                var anchorVideoUrl = ""
                // Starts empty so that a message without tag 2 decodes to an empty list rather
                // than null.
                val randomAvaterUrls = mutableListOf<String>()
                var videoFirstFrame = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> anchorVideoUrl = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 record appends one element, so repeated occurrences build up
                        // in the order they were read instead of replacing one another.
                        2 -> randomAvaterUrls.add(ProtoAdapter.STRING.decode(reader))
                        3 -> videoFirstFrame = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor's immutableCopyOf turns the mutable list into the stored
                // immutable list.
                return GetMatchResourceResponse(
                    anchorVideoUrl = anchorVideoUrl,
                    randomAvaterUrls = randomAvaterUrls,
                    videoFirstFrame = videoFirstFrame,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, so URLs and list entries appear unchanged in the
            // redacted copy.
            override fun redact(value: GetMatchResourceResponse): GetMatchResourceResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version of 0 applies to every instance of this message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
