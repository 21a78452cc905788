/*
 * Gson adapter that reads and writes Joda DateTime values as compact yyyyMMdd day strings, so any
 * time of day is dropped.
 */
package se.ixdazo.viktklubb.core.network.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateTimeApiTypeAdapter : JsonDeserializer<DateTime>, JsonSerializer<DateTime> {
  private val dateFormatter = DateTimeFormat.forPattern("yyyyMMdd")

  /**
   * Every dash is removed before parsing, so both yyyy-MM-dd and yyyyMMdd input are accepted,
   * while serialize always writes the dashless form.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ) = json.asString.replace("-", "").let { dateFormatter.parseDateTime(it) }

  override fun serialize(
    dateTime: DateTime,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ) = JsonPrimitive(dateFormatter.print(dateTime))
}
