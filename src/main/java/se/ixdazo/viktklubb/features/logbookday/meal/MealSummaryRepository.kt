/*
 * Builds the localized texts for the meal summary screen from string resources: titles that name
 * the section category, the date line and the consumed-against-recommended kcal line. It keeps no
 * state of its own, so each call reads resources again.
 */
package se.ixdazo.viktklubb.features.logbookday.meal

import java.util.Locale

import org.joda.time.format.DateTimeFormat

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class MealSummaryRepository(
    private val res: ContextResourcesProvider,
    private val api: ApiService
) {
    fun getLogMoreButtonTitle(category: SectionCategory) : String {
        // The no-argument lowercase() uses the root locale, while getNutritionsSectionTitle lowers
        // by the device locale.
        val sectionName = res.getCategoryLocalizedName(category).lowercase()
        return res.getString(R.string.button_title_log_more_into, sectionName)
    }

    fun getNutritionsSectionTitle(category: SectionCategory) : String {
        val categoryName = res.getCategoryLocalizedName(category).lowercase(Locale.getDefault())
        return res.getString(R.string.label_energy_distribution_chart_section_header, categoryName)
    }

    fun getDateText(date: Date): String {
        // EEEE and MMMM print the full day and month names in the default locale, and dd pads the
        // day to two digits.
        val styledDate = "EEEE, dd MMMM yyyy"
        val formatter = DateTimeFormat.forPattern(styledDate)
        return formatter.print(date.dateTime)
    }

    /**
     * Both counts go into the format string as text, consumed first and recommended second.
     */
    fun getKcaText(consumedKcal: Int, recommendedKcal: Int): String {
        return res.getString(
            R.string.label_meal_summary_kcal_overview,
            consumedKcal.toString(),
            recommendedKcal.toString()
        )
    }

    fun getCategorySectionName(category: SectionCategory): String {
        // This when has no else branch, so a new SectionCategory value without a branch here fails
        // to compile.
        return when (category) {
            SectionCategory.BREAKFAST -> res.getString(R.string.label_your_breakfast)
            SectionCategory.LUNCH -> res.getString(R.string.label_your_lunch)
            SectionCategory.DINNER -> res.getString(R.string.label_your_dinner)
            SectionCategory.SNACK -> res.getString(R.string.label_your_snacks)
            SectionCategory.SUPPER -> res.getString(R.string.label_your_supper)
            SectionCategory.MOTION -> res.getString(R.string.label_your_activities)
        }
    }
}
