/*
 * Gson adapter converting Joda DateTime to and from second-precision timestamps with a numeric
 * zone offset, using one formatter shared through the companion.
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

class DateTimeMeetingPlacesApiTypeAdapter : JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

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
    val pattern = "yyyy-MM-dd'T'HH:mm:ssZ"
    // Joda formatters are immutable, so a single instance can serve every adapter. Without
    // withOffsetParsed, parsed values come back in the default zone, while printing uses each
    // DateTime's own zone.
    val formatter = DateTimeFormat.forPattern(pattern)
  }
}
