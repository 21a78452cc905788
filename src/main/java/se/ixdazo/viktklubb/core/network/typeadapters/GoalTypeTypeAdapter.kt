/*
 * Gson adapter that reads PartialGoals.GoalType from a string in any letter case and writes it
 * back as its toString() text.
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
import se.ixdazo.viktklubb.model.PartialGoals

class GoalTypeTypeAdapter : JsonDeserializer<PartialGoals.GoalType>,
  JsonSerializer<PartialGoals.GoalType> {

  /**
   * There is no fallback here: a name that valueOf does not know makes it throw, and that failure
   * reaches the Gson parse.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ) = PartialGoals.GoalType.valueOf(json.asString.uppercase(Locale.ROOT))

  override fun serialize(
    goalType: PartialGoals.GoalType,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ) = JsonPrimitive(goalType.toString())
}
