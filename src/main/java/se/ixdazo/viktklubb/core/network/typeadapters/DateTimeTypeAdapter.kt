/*
 * Gson adapter that maps Joda DateTime to strings in the yyyy-MM-dd'T'HH:mm:ssZ form and back,
 * through a companion formatter that is also exposed with its PATTERN.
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

class DateTimeTypeAdapter : JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

  /**
   * Milliseconds are not in the pattern, so they do not survive a round trip, and text that does
   * not match the pattern makes parseDateTime throw out of the Gson parse.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ) = formatter.parseDateTime(json.asString)

  override fun serialize(
    dateTime: DateTime,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ) = JsonPrimitive(formatter.print(dateTime))

  companion object {
    val PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    val formatter = DateTimeFormat.forPattern(
      PATTERN
    )
  }
}
