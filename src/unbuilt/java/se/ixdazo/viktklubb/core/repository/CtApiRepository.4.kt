package se.ixdazo.viktklubb.core.repository

import android.annotation.SuppressLint
import java.util.Locale
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.network.model.post.GtinApiPostModel
import se.ixdazo.viktklubb.model.ActivitySearchResult
import se.ixdazo.viktklubb.model.SectionCategory

// Fetches data from the API and converts the API models into app models.
class CtApiRepository(private val modelConverter: ApiModelConverter, private val tracking: Tracking) {

    /**
     * Each search result is converted one by one, so an empty response gives an empty list.
     */
    suspend fun searchForActivity(search: String): List<ActivitySearchResult> {
        return api().getActivitySearchResults(search, Companion.activitySearchOptions()).map { modelConverter.translateApiModel(it) }
    }

    suspend fun getFoodstuff(id: Long) = modelConverter.translateApiModel(api().getFoodstuff(id))

    suspend fun getRecipe(id: Long) = modelConverter.translateApiModel(api().getRecipe(id))

    suspend fun getTraining(id: Long) = modelConverter.translateApiModel(api().getTraining(id))

    suspend fun connectBarcodeToFoodstuff(id: Long, gtin: String) {
        api().connectBarcode(id, GtinApiPostModel(gtin))
    }

    suspend fun getUserProfile() =
        modelConverter.translateApiModel(
            api().getWeightPlan()
        ).apply {
            // Each profile fetch also sends plan type, gender and age to tracking. apply returns
            // the converted profile unchanged.
            tracking.setUserData(this.weightPlan.planType, this.userData.gender, this.userData.age)
        }

    /**
     * The category is sent as its enum constant name, lowercased with the device's default locale.
     */
    @SuppressLint("DefaultLocale")
    suspend fun getFoodDiaryHistory(category: SectionCategory, skip: Int) =
        api().getFoodDiaryHistory(category.name.lowercase(Locale.getDefault()), skip).foodItems.map { modelConverter.translateApiModel(it) }

    @SuppressLint("DefaultLocale")
    suspend fun getActivityDiaryHistory(skip: Int) =
        api().getActivityDiaryHistory(skip).exerciseItems.map { modelConverter.translateApiModel(it) }
}
