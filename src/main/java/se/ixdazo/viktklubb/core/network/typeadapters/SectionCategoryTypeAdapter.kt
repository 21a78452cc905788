/*
 * Gson adapter for SectionCategory: strings are matched against constant names after uppercasing,
 * and values are sent as names passed through toLowerCaseCurrentLocale.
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
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.model.SectionCategory

class SectionCategoryTypeAdapter : JsonDeserializer<SectionCategory>,
  JsonSerializer<SectionCategory> {

  /**
   * An unknown category or an unreadable element never aborts parsing; it is read as BREAKFAST, so
   * a section with bad data is filed under breakfast.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ) =
    try {
      SectionCategory.valueOf(json.asString.uppercase(Locale.ROOT))
    } catch (ex: Exception) {
      SectionCategory.BREAKFAST
    }

  override fun serialize(
    category: SectionCategory,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ) =
    JsonPrimitive(category.toString().toLowerCaseCurrentLocale())
}
