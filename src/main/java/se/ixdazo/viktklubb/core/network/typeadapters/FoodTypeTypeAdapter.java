/*
 * Maps FoodType to and from a JSON string for Gson, using the type's own fromString and toString.
 */
package se.ixdazo.viktklubb.core.network.typeadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import se.ixdazo.viktklubb.model.FoodType;

public class FoodTypeTypeAdapter implements JsonDeserializer<FoodType>,
    JsonSerializer<FoodType> {

  @Override public FoodType deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    // Reads the element as text and leaves the matching, including any handling of unknown values,
    // to FoodType's companion lookup.
    return FoodType.Companion.fromString(json.getAsString());
  }

  @Override
  public JsonElement serialize(FoodType src, Type typeOfSrc, JsonSerializationContext context) {
    // Writes toString, so a round trip works only if fromString accepts that exact text.
    return new JsonPrimitive(src.toString());
  }
}
