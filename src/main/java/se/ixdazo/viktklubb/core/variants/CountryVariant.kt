/*
 * Holds country-specific content as default members that switch on country, so implementations
 * only supply country and the hide-meals flag. The 5:2 article link and the fasting-day recipe
 * filters come from exhaustive when expressions over Country, so adding a Country value will not
 * compile until each gets a branch.
 */
package se.ixdazo.viktklubb.core.variants

import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Filters

interface CountryVariant {
    val country: Country
    val hideMealsFeatureEnabled: Boolean

    val tipsFor52ArticleUrl: String
        get() =
            when (country) {
                Country.SWEDEN -> "https://se-app.example/artikel/arkiv/1nKPEX/faq-om-52-metoden"
                Country.NORWAY -> "https://www.no-app.example/inspirasjon/mat-og-kosthold/kosthold-og-ernaering/q12eng/vaare-beste-tips-til-fastedagen-paa-52-dietten"
            }

    /**
     * Norway adds a 500 kcal cap from Filter.createMaxKcalFilter on top of the shared DIET 5:2
     * filter.
     */
    fun getFastingDayHandPickedRecipesFilters(): Filters {
        val country = country
        return when (country) {
            Country.SWEDEN -> Filters(listOf(Filter("DIET", "5:2")))
            Country.NORWAY -> Filters(
                listOf(
                    Filter("DIET", "5:2"),
                    Filter.createMaxKcalFilter(500),
                ),
            )
        }
    }

    val fastingDaySnackRecipesFilters: Filters
        get() {
            val country = country
            return when (country) {
                // Both countries cap snacks at 150 kcal; Sweden allows two meal types and Norway
                // one.
                Country.SWEDEN -> Filters(
                    listOf(
                        Filter("MAX_KCAL", "150"),
                        Filter("MEAL", "Frukost"),
                        Filter("MEAL", "Mellanmål"),
                    ),
                )
                Country.NORWAY -> Filters(
                    listOf(
                        Filter("MAX_KCAL", "150"),
                        Filter("MEAL", "Mellommåltid"),
                    ),
                )
            }
        }
}
