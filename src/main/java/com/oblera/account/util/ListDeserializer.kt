/*
 * Gson deserializer that reads the "data" member of a JSON object, parses each of that member's
 * entry values as the list item type and wraps them in a ListContainer. deserialize first works
 * out the item type, then elements does the parsing with its own Gson instance.
 */
package com.oblera.account.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.oblera.account.ListContainer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListDeserializer<T> : JsonDeserializer<ListContainer<T>> {

    companion object {
        private fun <T> type(): Type {
            return object : TypeToken<T>() {}.type
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ListContainer<T> {
        return elements(json, itemType(typeOfT))
    }

    // The entry type comes from the requested container type when it names one.
    private fun itemType(typeOfT: Type?): Type {
        // For a requested ListContainer<Account>, the first type argument, Account, becomes the
        // item type.
        return (typeOfT as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: type<T>()
    }

    // Collects the values of every entry of the "data" object.
    private fun elements(json: JsonElement?, itemType: Type): ListContainer<T> {
        val list = ArrayList<T>()
        // A new Gson is built on every call, so dates inside items must match this pattern, and
        // adapters registered on the calling Gson do not apply.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        var element = (json as JsonObject).get("data")
        (element as? JsonObject)?.entrySet()?.forEach {
            list.add(gson.fromJson(it.value, itemType))
        }
        return ListContainer(list)
    }
}
