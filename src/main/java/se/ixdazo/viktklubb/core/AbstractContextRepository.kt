/*
 * Base repository that answers BaseLegacyRepository calls by forwarding them to an injected
 * ContextResourcesProvider or, for a few, to the Android Context it is given. Its dependencies
 * come from Koin through by inject(), so each is resolved lazily on first use, and subclasses can
 * override the open members. It also builds the food description shown in search results as styled
 * text.
 */
package se.ixdazo.viktklubb.core

import android.content.Context
import android.content.SharedPreferences
import android.text.Html
import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.extensions.shouldShowTutorial
import se.ixdazo.viktklubb.core.network.RxSessionProvider
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.UnitFormatter

abstract class AbstractContextRepository(val context: Context) : BaseLegacyRepository, KoinComponent {

    internal val resources: ContextResourcesProvider by inject()
    private val sessionProvider: RxSessionProvider by inject()
    private val exceptions: ExceptionsRepository by inject()

    override fun isPermissionGranted(permission: String): Boolean =
        resources.isPermissionGranted(permission)

    override fun isPermissionPermanentlyDenied(permission: String): Boolean =
        resources.isPermissionPermanentlyDenied(permission)

    override fun getString(@StringRes resId: Int): String = resources.getString(resId)
    /**
     * Formatted strings go to the Context directly, not through the resources provider.
     */
    override fun getString(@StringRes resId: Int, vararg formatArgs: String?): String = context.getString(resId, *formatArgs)
    override fun getText(@StringRes resId: Int) = resources.getText(resId)
    override fun getColor(@ColorRes resId: Int): Int = resources.getColorCompat(resId)
    open fun getCategoryLocalizedName(category: SectionCategory): String =
        resources.getCategoryLocalizedName(category)

    override fun shouldShowTutorial(tutorial: TutorialHint.TutorialHintFeature): Boolean =
        context.shouldShowTutorial(tutorial)

    /**
     * Builds a new UnitFormatter on every call.
     */
    override fun getUnitFormatter(): UnitFormatter = UnitFormatter(context)

    override fun getQuantityAwareString(resId: Int, quantity: Int): String =
        resources.getQuantityAwareString(resId, quantity)

    open fun getSharedPreferences(): SharedPreferences = resources.sharedPreferences

    open fun getFoodSearchItemDescriptionHtml(foodItem: FoodItem): Spanned {
        val unitFormatter = getUnitFormatter()
        val kcal = "<b>" + unitFormatter.kcal(foodItem.kcal) + "</b>"
        // Quick-log items show only the bold kcal. Other items list the amount, the unit name, the
        // kcal and, when it is not empty, the brand, joined by bullet separators.
        val plainDescription = when {
            foodItem.quickLogItem -> "" + kcal
            else -> {
                (unitFormatter.formatNumber(foodItem.amount, 1)) + " " + foodItem.unit.localName + " \u2219 " + kcal +
                    if (foodItem.brandName.isNotEmpty()) " \u2219 " + foodItem.brandName else ""
            }
        }
        // Parsing the assembled markup turns the <b> tags into bold spans.
        return Html.fromHtml(plainDescription)
    }

    /**
     * with(exceptions) makes the repository the receiver, so its member extension
     * getLocalizedException can be called on the error.
     */
    override fun getLocalizedException(error: Throwable) = with(exceptions) { error.getLocalizedException() }
}
