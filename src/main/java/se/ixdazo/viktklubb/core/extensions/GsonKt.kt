package se.ixdazo.viktklubb.core.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Parses a json string to an instance of the given type. */
inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)
