package se.ixdazo.viktklubb.core.repository

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import se.ixdazo.viktklubb.core.extensions.scaleDown
import se.ixdazo.viktklubb.core.extensions.toByteArray
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.network.model.post.WaistApiPostModel
import se.ixdazo.viktklubb.core.network.model.post.WeightApiPostModel
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.MeasurementResults
import se.ixdazo.viktklubb.model.Waist
import se.ixdazo.viktklubb.model.Weight

class CtApiRepository(
    private val modelConverter: ApiModelConverter
) {

    suspend fun searchForRecipeIngredient(query: String): List<FoodSearchResult> {
        val ingredients = api().getFoodstuffs(query, ingredientsSearchOptions())

        // Every result gets an amount of 100, whatever the response holds.
        return ingredients.map(modelConverter::translateApiModel).map { it.copy(amount = 100f) }
    }

    suspend fun uploadRecipeImage(imageUri: Uri, recipeId: Long): Long {
        // toFile() accepts only file-scheme URIs and throws for others, such as content URIs.
        val filePath = imageUri.toFile()

        // decodeFile returns null for an unreadable image, and scaleDown is then called on null.
        val bmp = BitmapFactory.decodeFile(filePath.absolutePath)
        val scaledBmp = bmp.scaleDown(2000, false)

        val bmpArray = scaledBmp.toByteArray(true)

        val part =
            MultipartBody.Part.createFormData(
                "file",
                filePath.name,
                RequestBody.create(
                    "image/*".toMediaTypeOrNull(),
                    bmpArray
                )
            )

        api().uploadRecipeImage(recipeId, part)

        // Returns the id it was given.
        return recipeId
    }

    suspend fun deleteRecipeImage(recipeId: Long) {
        api().deleteRecipeImage(recipeId)
    }

    suspend fun getCalorieTrends(startDate: Date, endDate: Date): CalorieTrends {
        return api().getKcalTrends(startDate.toPathDate(), endDate.toPathDate())
    }

    suspend fun getMoodHistory(startDate: Date, endDate: Date): MoodHistory {
        val history = api().getMoodHistory(startDate.toPathDate(), endDate.toPathDate())

        // Keeps moods strictly after midnight starting startDate and strictly before midnight
        // following endDate. With start 5th and end 7th, the window is 5th 00:00 to 8th 00:00, so
        // a mood stamped exactly at 5th 00:00 is dropped.
        val filteredMood = history.mood.filter { mood ->
            mood.day.isAfter(startDate.dateTime.withMillisOfDay(0)) && mood.day.isBefore(
                endDate.dateTime.plusDays(1).withMillisOfDay(0)
            )
        }

        // Both are null when nothing falls in the window; first and last follow the order the
        // response lists them in.
        val firstDate = filteredMood.firstOrNull()?.day
        val lastDate = filteredMood.lastOrNull()?.day

        return MoodHistory(
            startDate,
            endDate,
            firstDate?.toParcelableDate(),
            lastDate?.toParcelableDate(),
            filteredMood.map(modelConverter::translateApiModel)
        )
    }

    suspend fun logWeight(weight: Weight): MeasurementResults {
        return api().logWeight(
            weight.day.toPathDate(),
            WeightApiPostModel(weight = weight.value)
        ).let(modelConverter::translateApiModel)
    }

    suspend fun logWaist(waist: Waist): MeasurementResults {
        return api().logWaist(
            waist.day.toPathDate(),
            WaistApiPostModel(waist = waist.value)
        ).let(modelConverter::translateApiModel)
    }

}
