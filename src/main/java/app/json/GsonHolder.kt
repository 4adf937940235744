package app.json

import com.google.gson.Gson

/** The transport's one Gson: reads and writes the JSON form of controls, pushes and bodies. */
object GsonHolder {
    val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String): T = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)
}
