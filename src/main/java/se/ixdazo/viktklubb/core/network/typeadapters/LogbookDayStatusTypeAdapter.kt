/*
 * Gson adapter for logbook DayStatus values, matching incoming strings by their Locale.ROOT
 * uppercased form and writing the value's toString().
 */
package se.ixdazo.viktklubb.core.network.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Locale
import se.ixdazo.viktklubb.model.DayStatus

class LogbookDayStatusTypeAdapter : JsonDeserializer<DayStatus>, JsonSerializer<DayStatus> {

  /**
   * The nullable Type and context parameters are never used, and an unknown status makes valueOf
   * throw through to Gson.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ) = DayStatus.valueOf(json.asString.uppercase(Locale.ROOT))

  override fun serialize(status: DayStatus, typeOfSrc: Type?, context: JsonSerializationContext?) =
    JsonPrimitive(status.toString())
}
