package se.ixdazo.viktklubb.features.search.recipes.filters

import androidx.compose.runtime.Composable

/**
 * Each lambda is built once and reused, so every render shows the same fixed mock data.
 */
object `ComposableSingletons$FiltersActivityKt` {
    // Preview content with meal, diet and main ingredient filters and a 300 kcal limit
    internal var lambda_1: @Composable () -> Unit =
        @Composable {
            // The kcal text is passed as written, because MaxKcalFilterUiModel never derives it
            // from step.
            Content(
                mealFilters = mealFiltersMock,
                dietFilters = dietFiltersMock,
                mainIngredientFilters = mainIngredientFiltersMock,
                maxKcalFilter =
                    MaxKcalFilterUiModel(
                        step = 300,
                        kcalText = "300 kcal",
                    ),
                ctaButtonTitle = "Show 1 recipe",
            )
        }

    // Preview content with only meal filters and no kcal limit
    internal var lambda_2: @Composable () -> Unit =
        @Composable {
            // Filter lists left out here fall back to the defaults of Content.
            Content(
                mealFilters = mealFiltersMock,
                maxKcalFilter =
                    MaxKcalFilterUiModel(
                        step = 0,
                        kcalText = "No limit",
                    ),
                ctaButtonTitle = "Show 200+ recipes",
            )
        }
}
