/*
 * Builds the Gson instances used for JSON. apiGsonBuilder sets the API format: dates as yyyyMMdd,
 * DateTime through DateTimeApiTypeAdapter, and dedicated adapters for goal types, features,
 * section categories, search resource types, food types, day statuses and recipe copy types.
 * GsonProvider creates both of its instances when it is constructed. apiGson comes from that
 * builder. defaultGson uses DateTimeTypeAdapter's pattern and adapter and registers none of the
 * model adapters.
 */
package se.ixdazo.viktklubb.core.koin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.DateTypeAdapter
import java.util.Date
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.network.typeadapters.DateTimeApiTypeAdapter
import se.ixdazo.viktklubb.core.network.typeadapters.DateTimeTypeAdapter
import se.ixdazo.viktklubb.core.network.typeadapters.FeaturesTypeAdapter
import se.ixdazo.viktklubb.core.network.typeadapters.FoodTypeTypeAdapter
import se.ixdazo.viktklubb.core.network.typeadapters.GoalTypeTypeAdapter
import se.ixdazo.viktklubb.core.network.typeadapters.LogbookDayStatusTypeAdapter
import se.ixdazo.viktklubb.core.network.typeadapters.LoggableKindTypeAdapter
import se.ixdazo.viktklubb.core.network.typeadapters.RecipeTypeTypeAdapter
import se.ixdazo.viktklubb.core.network.typeadapters.SectionCategoryTypeAdapter
import se.ixdazo.viktklubb.model.DayStatus
import se.ixdazo.viktklubb.model.Features
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

class GsonProvider {
    val apiGson: Gson = apiGsonBuilder().create()
    /**
     * Used for JSON outside the API format, where DateTime goes through DateTimeTypeAdapter
     * instead of the API variant.
     */
    val defaultGson: Gson = GsonBuilder().run {
        setDateFormat(DateTimeTypeAdapter.PATTERN)
        registerTypeAdapter(Date::class.java, DateTypeAdapter())
        registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
        create()
    }
}

/**
 * Returns the builder rather than a Gson, so callers can add more settings or adapters before
 * calling create.
 */
fun apiGsonBuilder(): GsonBuilder {
    return GsonBuilder()
        .setDateFormat("yyyyMMdd")
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .registerTypeAdapter(DateTime::class.java, DateTimeApiTypeAdapter())
        .registerTypeAdapter(PartialGoals.GoalType::class.java, GoalTypeTypeAdapter())
        .registerTypeAdapter(Features.Feature::class.java, FeaturesTypeAdapter())
        .registerTypeAdapter(SectionCategory::class.java, SectionCategoryTypeAdapter())
        .registerTypeAdapter(SearchResourceType::class.java, LoggableKindTypeAdapter())
        .registerTypeAdapter(FoodType::class.java, FoodTypeTypeAdapter())
        .registerTypeAdapter(DayStatus::class.java, LogbookDayStatusTypeAdapter())
        .registerTypeAdapter(Recipe.CopyType::class.java, RecipeTypeTypeAdapter())
}
