/*
 * Wraps strings and Kotlin primitives as Gson JSON values, which fit the JsonElement map that
 * TrackingEvent takes as extras. The file-level JVM name fixes the class name Java callers use.
 */
@file:JvmName("TrackingEventKt")

package se.ixdazo.viktklubb.core.analytics

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

fun String.toJsonElement(): JsonElement = JsonPrimitive(this)

fun Long.toJsonElement(): JsonElement = JsonPrimitive(this)

fun Int.toJsonElement(): JsonElement = JsonPrimitive(this)

fun Float.toJsonElement(): JsonElement = JsonPrimitive(this)

fun Double.toJsonElement(): JsonElement = JsonPrimitive(this)

fun Boolean.toJsonElement(): JsonElement = JsonPrimitive(this)

/**
 * Presizes the array to the list length and adds the elements in their original order.
 */
fun List<JsonElement>.toJsonArray() =
    JsonArray(this.size).also { jsonArray ->
      forEach { jsonArray.add(it) }
    }
