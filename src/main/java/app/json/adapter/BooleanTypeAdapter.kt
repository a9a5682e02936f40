/*
 * Gson adapter that reads a boolean from a JSON boolean, number or string, turning null and any
 * other token into false, and writes the value back as a JSON boolean or null.
 */
package app.json.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 自定义布尔值解析，适应前后台给出的不同类型
 */
class BooleanTypeAdapter : TypeAdapter<Boolean?>() {

    override fun read(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // Any non-zero integer is true, so 2 gives true and 0 gives false.
            JsonToken.NUMBER -> reader.nextInt() != 0
            // Kotlin toBoolean is true only for "true" in any letter case, so "1" or "yes" gives
            // false.
            JsonToken.STRING -> reader.nextString().toBoolean()
            JsonToken.NULL -> {
                reader.skipValue()
                false
            }
            else -> {
                reader.skipValue()
                false
            }
        }
    }

    override fun write(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
