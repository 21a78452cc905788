/*
 * Stores objects as JSON strings in SharedPreferences under a caller-chosen key and reads them
 * back with the same Gson. Writes go through commit and so complete synchronously. Reading an
 * absent key returns null.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.SharedPreferences

import com.google.gson.Gson

import se.ixdazo.viktklubb.core.koin.GsonProvider

class LocalStorageProvider(val sp: SharedPreferences,
                           private val gsonProvider: GsonProvider) {

    private val gson: Gson = gsonProvider.defaultGson

    fun storeObjectLocally(key: String, somethingToStore: Any) {
        gson.toJson(somethingToStore).also {
            sp.edit().putString(key, it).commit()
        }
    }

    fun <T> restoreObjectFromLocalStorage(key: String, ofClass: Class<T>): T? =
        sp.getString(key, null)?.let { gson.fromJson(it, ofClass) }
}
