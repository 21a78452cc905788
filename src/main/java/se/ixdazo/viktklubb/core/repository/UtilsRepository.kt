/*
 * Builds display text for food, ingredient, recipe, activity and training items as HTML strings,
 * or as Spanned through Html.fromHtml. It also interleaves divider models into lists of
 * view-holder models, formats dates relative to today, and reads client ids from a bundled asset
 * file. Most food methods call getFoodDescriptionHtml, directly or through
 * getFoodDescriptionSpanned, so the "amount unit ∙ kcal ∙ brand" layout is defined in one place.
 * Numbers and units are formatted by UnitFormatter, localized strings and dimensions come from
 * ContextResourcesProvider, and the class keeps no mutable state of its own.
 */
package se.ixdazo.viktklubb.core.repository

import android.content.Context
import android.text.Html
import android.text.Spanned
import com.google.android.gms.common.GoogleApiAvailability
import java.io.InputStreamReader
import java.io.Reader
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel
import se.ixdazo.viktklubb.core.databinding.DividerItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.error.ExceptionsProvider
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.model.ActivitySearchResult
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.RecipeSearchResult
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.UnitFormatter
import kotlin.math.roundToInt

class UtilsRepository(
    private val context: Context,
    private val unitFormatter: UnitFormatter,
    private val resources: ContextResourcesProvider,
    private val exceptions: ExceptionsProvider
) {
    /**
     * Builds "amount unit ∙ <b>kcal</b> ∙ brand" as HTML. The amount part appears only when amount
     * is non-null, and the brand only when it is neither null nor empty. For example, amount null
     * with brand "X" gives "<b>" + kcal text + "</b> ∙ X".
     */
    fun getFoodDescriptionHtml(
        kcal: Float,
        amount: Float?,
        unitName: String,
        brandName: String? = null
    ): String {
        // The bold kcal is built first so that the amount prefix can be prepended in front of it.
        var descriptionText = "<b>" + unitFormatter.kcal(kcal) + "</b>"
        amount?.let {
            val formattedUnit = unitFormatter.formatNumber(amount, 2)
            descriptionText = "$formattedUnit $unitName ∙ $descriptionText"
        }
        return if (!brandName.isNullOrEmpty()) {
            "$descriptionText ∙ $brandName"
        } else {
            descriptionText
        }
    }

    fun getFoodItemDescriptionHtml(foodItem: FoodItem): String {
        // Quick-kcal items drop the amount, so only the bold kcal remains. Unlike
        // getFoodItemDescriptionHtmlAsSpanned, no brand is passed here.
        val amount = if (foodItem.isQuickKcal) null else foodItem.amount
        return getFoodDescriptionHtml(
            kcal = foodItem.kcal,
            amount = amount,
            unitName = foodItem.unit.localName
        )
    }

    /**
     * Converts the shared HTML layout into styled text, for the callers that return Spanned.
     */
    private fun getFoodDescriptionSpanned(
        kcal: Float,
        amount: Float?,
        unitName: String,
        brandName: String?
    ): Spanned {
        return Html.fromHtml(
            getFoodDescriptionHtml(
                kcal = kcal,
                amount = amount,
                unitName = unitName,
                brandName = brandName
            )
        )
    }

    /**
     * Picks the layout by the runtime type of the session. The kcal value is rounded to an Int
     * only for the external branch, so 245.6 shows as 246 there. Manual branches pass the raw
     * float to the formatter. Any other subtype yields an empty string and therefore empty text.
     */
    fun getActivityItemDescriptionHtml(trainingSession: TrainingSession): Spanned {
        val minutes = trainingSession.durationMinutes
        val kcal = trainingSession.kcal.roundToInt()

        val descriptionText = when (trainingSession) {
            is ExternalTrainingSession -> {
                // When isExternal is true, the line ends with "• via" and the source app's name;
                // otherwise it shows only minutes and bold kcal. External branches use the "•"
                // separator, while manual branches use "∙".
                if (trainingSession.isExternal) {
                    unitFormatter.min(minutes) +
                            " • <b>" + unitFormatter.kcal(kcal) + "</b>" +
                            " • " + resources.getString(R.string.generic_via) + " " +
                            resources.getExternalActivitySourceAppName(trainingSession.source)
                } else {
                    unitFormatter.min(minutes) + " • <b>" + unitFormatter.kcal(kcal) + "</b>"
                }
            }
            is ManualTrainingSession -> {
                when {
                    // quickLogItem is checked before strengthOrStretch, so a session with both
                    // flags shows only the kcal, which is not bold in this branch.
                    trainingSession.quickLogItem -> {
                        unitFormatter.kcal(trainingSession.kcal)
                    }
                    // Strength or stretch sessions show reps, sets and kg with their label strings
                    // and no kcal at all.
                    trainingSession.strengthOrStretch -> {
                        // Get formatted amount for reps, sets and kg
                        val formattedReps = unitFormatter.formatNumber(
                            trainingSession.reps,
                            0,
                            0,
                            resources.getString(R.string.label_log_activity_rep)
                        )
                        val formattedSets = unitFormatter.formatNumber(
                            trainingSession.sets,
                            0,
                            0,
                            resources.getString(R.string.label_log_activity_set)
                        )
                        val formattedKg = unitFormatter.kg(trainingSession.kg)

                        "$formattedReps ∙ $formattedSets ∙ $formattedKg"
                    }
                    else -> {
                        // Get formatted amount for minutes and add unit text
                        val formattedMin = unitFormatter.min(trainingSession.durationMinutes)
                        // Get formatted amount for kcal
                        val formattedKcal = "<b>" + unitFormatter.kcal(trainingSession.kcal) + "</b>"
                        // Build the final readable text
                        "$formattedMin ∙ $formattedKcal"
                    }
                }
            }
            else -> {
                ""
            }
        }

        return Html.fromHtml(descriptionText)
    }

    fun getFoodSearchResultItemDescriptionSpanned(
        searchResult: FoodSearchResult
    ): Spanned {
        return getFoodDescriptionSpanned(
            kcal = searchResult.kcal,
            amount = searchResult.amount,
            unitName = searchResult.unit.localName,
            brandName = searchResult.brandName
        )
    }

    fun getFoodItemDescriptionHtmlAsSpanned(foodItem: FoodItem): Spanned {
        // Quick-kcal items show only the bold kcal with no brand; all other items use the full
        // layout, including the brand name.
        return if (foodItem.isQuickKcal)
            Html.fromHtml(
                "<b>" + unitFormatter.kcal(foodItem.kcal) + "</b>"
            )
        else
            getFoodDescriptionSpanned(
                kcal = foodItem.kcal,
                amount = foodItem.amount,
                unitName = foodItem.unit.localName,
                brandName = foodItem.brandName
            )
    }

    /**
     * Divides both kcal and amount by recipePortions to give per-portion values. For example, kcal
     * 400 and amount 200 with 4 portions show 100 kcal and 50. Float division by 0 yields Infinity
     * or NaN rather than throwing.
     */
    fun getIngredientDescriptionHtml(ingredient: Ingredient, recipePortions: Float = 1f): Spanned {
        return getFoodDescriptionSpanned(
            kcal = ingredient.kcal / recipePortions,
            amount = if (ingredient.hasAmount) ingredient.amount / recipePortions else null,
            unitName = ingredient.unit.localName,
            brandName = ingredient.foodstuff.brandName
        )
    }

    /**
     * The amount is fixed at "1", one unit, because the kcal shown is already per portion.
     */
    fun getRecipeSearchResultItemDescriptionHtml(searchResult: RecipeSearchResult): Spanned {
        val kcalDescription = "<b>" + unitFormatter.kcal(searchResult.kcalPerPortion) + "</b>"
        val descriptionText = "1 ${searchResult.unit.localName} ∙ $kcalDescription"
        return Html.fromHtml(descriptionText)
    }

    /**
     * MAX_KCAL becomes "< " + value + " " + the kcal unit string, so "500" reads as below 500
     * kcal. MIN_RATING and every other category return the raw value unchanged.
     */
    fun getDeletableFilterDescription(
        filter: Filter
    ): String = when (filter.category) {
        "MAX_KCAL" ->
            "< " + filter.value + " " + resources.getString(R.string.generic_unit_kcal)

        "MIN_RATING" ->
            filter.value

        else ->
            filter.value
    }

    /**
     * The same localized name is used both for the collapsed spinner and for its dropdown row.
     */
    fun getCategorySpinnerItem(category: SectionCategory): CategorySpinnerItemModel {
        val categoryLocalizedName = resources.getCategoryLocalizedName(category)
        return CategorySpinnerItemModel(
            category = category,
            selectedText = categoryLocalizedName,
            dropdownItemText = categoryLocalizedName
        )
    }

    /**
     * Returns the status code from GoogleApiAvailability, where ConnectionResult.SUCCESS means
     * Play services are usable.
     */
    fun getPlayServicesCheckResult(): Int {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
    }

    /**
     * Reads the asset's second line (index 1), splits it on single spaces and returns the second
     * token, so a line "a b" gives "b". A missing file, fewer than two lines or no space all
     * throw. Any Throwable is rethrown as the exception built by getUnknownAppException.
     */
    @Throws(LocalizedException::class)
    fun getObleraClientId(): String {
        val assets = resources.assets
        return try {
            val filepath = "oblera_account.conf"
            val inputStream = assets.open(filepath)
            val reader = InputStreamReader(inputStream)
            val lines = reader.readLines()
            lines[1].split(" ")[1]
        } catch (e: Throwable) {
            throw exceptions.getUnknownAppException(e)
        }
    }

    /**
     * Same parsing as getObleraClientId, but it takes the fourth line (index 3), so the file needs
     * at least four lines.
     */
    @Throws(LocalizedException::class)
    fun getObleraWebClientId(): String {
        val assets = resources.assets
        return try {
            val filepath = "oblera_account.conf"
            val inputStream = assets.open(filepath)
            val reader: Reader = InputStreamReader(inputStream)
            val lines = reader.readLines()
            lines[3].split(" ")[1]
        } catch (e: Throwable) {
            throw exceptions.getUnknownAppException(e)
        }
    }

    /**
     * Delegates to addDividers with large start and end margins and no bottom margin.
     */
    fun addSearchResultsDividers(
        itemsToDivide: List<ViewHolderModel>,
        backgroundColor: Int? = null
    ): List<ViewHolderModel> {
        return addDividers(
            itemsToDivide = itemsToDivide,
            backgroundColor = backgroundColor,
            margins = Margins(
                marginStart = resources.getDimension(R.dimen.margin_large),
                marginEnd = resources.getDimension(R.dimen.margin_large)
            )
        )
    }

    /**
     * The divider id is the position as text. Unlike search-result dividers, it also gets a large
     * bottom margin.
     */
    fun getArticleDivider(position: Int): DividerItemViewHolderModel {
        return DividerItemViewHolderModel(
            id = position.toString(),
            margins = Margins(
                marginStart = resources.getDimension(R.dimen.margin_large),
                marginEnd = resources.getDimension(R.dimen.margin_large),
                marginBottom = resources.getDimension(R.dimen.margin_large)
            )
        )
    }

    /**
     * Adds a divider after every item except the last, so n items become 2n−1 entries, while an
     * empty or single-item list gets no divider. Each divider id is the index of the item before
     * it: [A, B, C] becomes A, "0", B, "1", C. All dividers share the same margins and
     * backgroundColor.
     */
    fun addDividers(
        itemsToDivide: List<ViewHolderModel>,
        backgroundColor: Int? = null,
        margins: Margins = Margins()
    ): List<ViewHolderModel> {
        val items: MutableList<ViewHolderModel> = mutableListOf()
        itemsToDivide.forEachIndexed { index, item ->
            items.add(item)
            if (index < itemsToDivide.size - 1) {
                items.add(
                    DividerItemViewHolderModel(
                        id = index.toString(),
                        backgroundColor = backgroundColor,
                        margins = margins
                    )
                )
            }
        }
        return items
    }

    /**
     * Uses the same interleaving as addDividers, but the dividers come from getArticleDivider and
     * the result is returned as a MutableList.
     */
    fun addArticlesDividers(
        itemsToDivide: List<ViewHolderModel>
    ): MutableList<ViewHolderModel> {
        val items: MutableList<ViewHolderModel> = mutableListOf()
        itemsToDivide.forEachIndexed { index, item ->
            items.add(item)
            if (index < itemsToDivide.size - 1) {
                items.add(getArticleDivider(index))
            }
        }
        return items
    }

    /**
     * Yesterday, today and tomorrow are checked before the year test and capitalized for the
     * current locale. Other dates use the pattern "d MMM" within the current year and "d MMM yyyy"
     * otherwise.
     */
    fun getRelativelyFormattedDate(date: Date): String {
        return when {
            date.isYesterday() ->
                resources.getString(R.string.generic_yesterday).capitalizeCurrentLocale()
            date.isToday() ->
                resources.getString(R.string.generic_today).capitalizeCurrentLocale()
            date.isTomorrow() ->
                resources.getString(R.string.generic_tomorrow).capitalizeCurrentLocale()
            date.isWithinCurrentYear() ->
                date.format("d MMM")
            else ->
                date.format("d MMM yyyy")
        }
    }

    /**
     * An activity search result's kcal burned in 30 minutes, the kcal in bold.
     */
    fun getActivitySearchResultItemDescriptionHtml(searchResult: ActivitySearchResult): Spanned =
        Html.fromHtml(unitFormatter.min(30) + " • <b>" + unitFormatter.kcal(searchResult.kcalBurnedIn30Minutes) + "</b>")
}
