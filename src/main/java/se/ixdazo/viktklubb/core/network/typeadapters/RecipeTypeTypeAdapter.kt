/*
 * Gson adapter for Recipe.CopyType that reads input leniently and writes lowercased names.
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
import se.ixdazo.viktklubb.model.Recipe

class RecipeTypeTypeAdapter : JsonDeserializer<Recipe.CopyType>, JsonSerializer<Recipe.CopyType> {

  /**
   * Any failure, such as an unknown name or an element that asString cannot read, falls back to
   * VISIBLE_COPY instead of failing the whole parse.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ) =
    try {
      Recipe.CopyType.valueOf(json.asString.uppercase(Locale.ROOT))
    } catch (ex: Exception) {
      Recipe.CopyType.VISIBLE_COPY
    }

  /**
   * A constant named VISIBLE_COPY is written as visible_copy, which deserialize uppercases back to
   * the same name.
   */
  override fun serialize(
    copyType: Recipe.CopyType,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ) =
    JsonPrimitive(copyType.toString().lowercase(Locale.getDefault()))
}
