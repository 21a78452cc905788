/*
 * Gson adapter for Features.Feature values: incoming strings are uppercased and handed to
 * Feature.from, and outgoing values are written as their toString() passed through
 * toLowerCaseCurrentLocale.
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
import se.ixdazo.viktklubb.model.Features

class FeaturesTypeAdapter : JsonDeserializer<Features.Feature>, JsonSerializer<Features.Feature> {

  /**
   * Uppercasing uses Locale.ROOT so that letters such as i map the same on every device locale,
   * and how from treats an unknown name decides the result here.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ) = Features.Feature.from(json.asString.uppercase(Locale.ROOT))

  override fun serialize(
    feature: Features.Feature,
    typeOfSrc: Type,
    context: JsonSerializationContext
  ) = JsonPrimitive(feature.toString().toLowerCaseCurrentLocale())
}
