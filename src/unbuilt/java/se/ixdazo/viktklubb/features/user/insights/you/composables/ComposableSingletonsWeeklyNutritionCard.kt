/*
 * Holds two composable lambdas that render WeeklyNutritionCard, one from the plain mock model and
 * one with empty data. The second copies the mock and replaces its message, nutrition values,
 * labels, highlights, days and description, so every value it sets is zero.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

import androidx.compose.runtime.Composable
import kotlin.random.Random
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.Nutritions
import se.ixdazo.viktklubb.model.Weekday

/** Shared composable content for WeeklyNutritionCard, built from mock data. */
object `ComposableSingletons$WeeklyNutritionCardKt` {
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_1: @Composable () -> Unit = {
        WeeklyNutritionCard(model = makeWeeklyNutritionCardUIModelMock())
    }

    /**
     * Alcohol is set in nutritions but not in labels or highlighted, which list only carbs,
     * protein and fat. Each weekday is labelled with the first letter of its name. Its
     * isLastPlacedDay flag is random, so it can change each time this lambda composes.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_2: @Composable () -> Unit = {
        WeeklyNutritionCard(model = makeWeeklyNutritionCardUIModelMock().copy(message = InsightsCardMessage("Log food to see how you match Livsmedelsverket\u2019s nutritional recommendations.",
            true), nutritions = Nutritions(mapOf(Macronutrient.CARBS to 0f, Macronutrient.PROTEIN to 0f, Macronutrient.FAT to 0f, Macronutrient.ALCOHOL to 0f)), labels = mapOf(Macronutrient.CARBS to "Carbs 0%", Macronutrient.PROTEIN to "Protein 0%", Macronutrient.FAT to "Fat 0%"), highlighted = mapOf(Macronutrient.CARBS to false, Macronutrient.PROTEIN to false, Macronutrient.FAT to false), days = Weekday.allWeekdays().map { weekday: Weekday ->
            DailyNutrition(
                dayLabel = weekday.name.take(1),
                nutritions = Macronutrient.all().associateWith { 0F },
                isLastPlacedDay = Random.nextBoolean()
            )
        }, description = "Here you see your daily distribution."))
    }
}
