package se.ixdazo.viktklubb.core.koin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.DateTypeAdapter

import java.util.Date

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.network.typeadapters.DateTimeTypeAdapter

class GsonProvider {
    val apiGson: Gson = apiGsonBuilder().create()
    /**
     * Date and DateTime get explicit adapters alongside the shared DateTimeTypeAdapter pattern.
     */
    val defaultGson: Gson = GsonBuilder().run {
        setDateFormat(DateTimeTypeAdapter.PATTERN)
        registerTypeAdapter(Date::class.java, DateTypeAdapter())
        registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
        create()
    }
}
