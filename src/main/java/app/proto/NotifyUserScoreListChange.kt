/*
 * Wraps one optional UserScoreList2, describing a change to the user score list, as a proto3
 * message that the companion ADAPTER reads and writes. A null user_score_list puts nothing on the
 * wire, and decode returns null when tag 1 is absent. A message with no list and no unknown bytes
 * therefore encodes to zero bytes.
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
import okio.ByteString

/**
 * user积分榜变化。
 */
class NotifyUserScoreListChange(
	userScoreList: UserScoreList2? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<NotifyUserScoreListChange, Nothing>(ADAPTER, unknownFields) {
	@WireField(
		tag = 1,
		adapter = "com.dalrarel.biz.proto.UserScoreList#ADAPTER",
		label = WireField.Label.OMIT_IDENTITY,
		jsonName = "userScoreList",
		schemaIndex = 0,
	)
	val user_score_list: UserScoreList2? = userScoreList

	override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is NotifyUserScoreListChange) return false
		if (unknownFields != other.unknownFields) return false
		// Nested lists are compared with their own equals, after the unrecognised bytes.
		if (user_score_list != other.user_score_list) return false
		return true
	}

	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// Cached in the base class with 0 meaning uncomputed; a null list adds 0 after the
			// multiply by 37.
			result = result * 37 + user_score_list.hashCode()
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// With no list this prints just NotifyUserScoreListChange{}.
		if (user_score_list != null) result += """user_score_list=$user_score_list"""
		return result.joinToString(prefix = "NotifyUserScoreListChange{", separator = ", ", postfix = "}")
	}

	fun copy(userScoreList: UserScoreList2? = this.user_score_list,
			unknownFields: ByteString = this.unknownFields):
			NotifyUserScoreListChange = NotifyUserScoreListChange(userScoreList, unknownFields)

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<NotifyUserScoreListChange> = object :
				ProtoAdapter<NotifyUserScoreListChange>(
			FieldEncoding.LENGTH_DELIMITED, 
			NotifyUserScoreListChange::class, 
			"type.googleapis.com/api.darling.NotifyUserScoreListChange", 
			Syntax.PROTO_3, 
			null, 
			"api/notify.proto"
		) {
			// The nested list costs a tag byte, a length prefix and its own encoded size. This
			// must stay in step with both encode methods.
			override fun encodedSize(value: NotifyUserScoreListChange): Int {
				var size = value.unknownFields.size
				if (value.user_score_list != null) size +=
						UserScoreList2.ADAPTER.encodedSizeWithTag(1,
						value.user_score_list)
				return size
			}

			override fun encode(writer: ProtoWriter, value: NotifyUserScoreListChange) {
				if (value.user_score_list != null)
						UserScoreList2.ADAPTER.encodeWithTag(writer, 1, value.user_score_list)
				writer.writeBytes(value.unknownFields)
			}

			// Writes unknownFields first because this writer fills from the end, which leaves them
			// after tag 1 in the output.
			override fun encode(writer: ReverseProtoWriter, value: NotifyUserScoreListChange) {
				writer.writeBytes(value.unknownFields)
				if (value.user_score_list != null)
						UserScoreList2.ADAPTER.encodeWithTag(writer, 1, value.user_score_list)
			}

			override fun decode(reader: ProtoReader): NotifyUserScoreListChange {
				var userScoreList: UserScoreList2? = null
				// If tag 1 appears more than once, the later list replaces the earlier one rather
				// than being merged with it.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> userScoreList =
								UserScoreList2.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return NotifyUserScoreListChange(
					userScoreList = userScoreList,
					unknownFields = unknownFields
				)
			}

			// Redacts the nested list through its own adapter and drops unknownFields.
			override fun redact(value: NotifyUserScoreListChange): NotifyUserScoreListChange =
					value.copy(
				userScoreList = value.user_score_list?.let(UserScoreList2.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
