/*
 * Gson deserializer for String fields that returns the text only for JSON string primitives and
 * null for numbers, booleans, objects or arrays.
 */
package com.oblera.account.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TypeSafeStringDeserializer : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
        if (json.isJsonPrimitive && json.asJsonPrimitive.isString) json.asString else null
}
