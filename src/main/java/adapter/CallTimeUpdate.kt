package adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the web bridge's JSON maps as Map<String, Any?>: whole numbers stay Long (the handlers read
 * `as? Long`), other numbers Double, nested objects and arrays as maps and lists.
 */
class CallTimeUpdate : JsonDeserializer<Map<String, Any?>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any?> =
        json.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to read(it.value) }

    private fun read(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> e.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to read(it.value) }
        e.isJsonArray -> e.asJsonArray.map { read(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isString -> e.asString
        e.asString.any { it == '.' || it == 'e' || it == 'E' } -> e.asDouble
        else -> e.asLong
    }
}
