/*
 * Gives non-UI code one place to reach Android context services: permission checks, resources,
 * display and network state, installed-app lookups, toasts, tutorial-hint flags and shared
 * preferences. Every member works through the one context it wraps, and
 * isPermissionPermanentlyDenied needs that context to be an Activity. Nothing is cached here, so
 * screenResolution, metaData and appUpdateManager are worked out again on every read. Toasts go
 * through the application context. Info-box dismissal flags are stored as booleans in shared
 * preferences under a prefixed key.
 */
package se.ixdazo.viktklubb.core.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.res.ResourcesCompat

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.getDimension
import se.ixdazo.viktklubb.core.extensions.getLocalizedWeekday
import se.ixdazo.viktklubb.core.extensions.getQuantityAwareString
import se.ixdazo.viktklubb.core.extensions.isNetworkAvailable
import se.ixdazo.viktklubb.core.extensions.sharedPreferences
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.view.InfoToast
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.model.ScreenResolution
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.utils.TutorialHint

import timber.log.Timber

class ContextResourcesProvider(val context: Context) {

    /**
     * Uses PermissionChecker, so a permission that is held but blocked by its app-op also counts
     * as not granted.
     */
    fun isPermissionGranted(permission: String) =
        PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Denied for good ("don't ask again"): not granted, and the system gives no rationale for
     * asking again. Only an activity can tell; any other context reports false.
     */
    fun isPermissionPermanentlyDenied(permission: String): Boolean {
        val activity = context as? Activity ?: return false
        return !isPermissionGranted(permission) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * True for an empty array, since all() over no elements is true.
     */
    fun arePermissionsGranted(permissions: Array<String>): Boolean {
        return permissions.all { isPermissionGranted(it) }
    }

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * The args are applied as format arguments, so the resource needs matching placeholders.
     */
    fun getString(@StringRes resId: Int, vararg args: String): String = context.getString(resId, *args)

    fun getStringArray(@ArrayRes resId: Int): Array<String> = context.resources.getStringArray(resId)

    fun getQuantityAwareString(@PluralsRes pluralResource: Int, quantity: Int) =
        context.getQuantityAwareString(pluralResource, quantity)

    fun getQuantityAwareString(@PluralsRes pluralResource: Int, quantity: Float) =
        context.getQuantityAwareString(pluralResource, quantity)

    fun getText(@StringRes resId: Int): CharSequence = context.getText(resId)

    /**
     * Delegates to getColorCompat, so both return the same color int resolved through
     * ContextCompat.
     */
    fun getColor(@ColorRes resId: Int): Int = getColorCompat(resId)

    fun getColorCompat(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    fun getFont(@FontRes resId: Int): Typeface? = ResourcesCompat.getFont(context, resId)

    fun getDrawable(@DrawableRes drawableResId: Int): Drawable? = ContextCompat.getDrawable(context, drawableResId)

    fun getDimension(@DimenRes dimenResId: Int) = context.getDimension(dimenResId)

    fun getLocalizedWeekday(weekday: Weekday, shortForm: Boolean = false) =
        context.getLocalizedWeekday(weekday, shortForm)

    /**
     * Recomputed from the default display's metrics on every read: width and height in pixels,
     * plus the density in dpi.
     */
    val screenResolution: ScreenResolution
        get() {
            val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            val defaultDisplay = windowService.defaultDisplay
            defaultDisplay.getMetrics(metrics)
            return ScreenResolution(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi)
        }

    val isNetworkAvailable: Boolean
        get() = context.isNetworkAvailable()

    /**
     * Returns the installed app's label. If the app is not found, ids that look like package names
     * yield null and any other id is returned as-is.
     */
    fun getAppName(appId: String): String? {
        // Starts as the id itself, so a failed lookup keeps this text unless the id contains a
        // dot. Example: an uninstalled "com.example.app" gives null, while "Manual" gives
        // "Manual".
        var appName: String? = appId
        try {
            val pm = context.packageManager
            val ai = pm.getApplicationInfo(appId, 0)
            appName = pm.getApplicationLabel(ai).toString()
        } catch (e: Throwable) {
            Timber.w("No app found on device for id: $appId")
            if (appId.contains(".")) {
                appName = null
            }
        }
        return appName
    }

    /**
     * The fitness package id always maps to the fixed label followed by a trademark sign. Any
     * other id gets its installed label or its own text, and falls back to that same label when
     * getAppName returns null, as it does for an uninstalled dotted id.
     */
    fun getExternalActivitySourceAppName(appId: String): String {
        return if (appId == "com.google.android.apps.fitness") {
            "${context.getString(R.string.label_google_fit)} \u2122"
        } else {
            getAppName(appId) ?: "${context.getString(R.string.label_google_fit)} \u2122"
        }
    }

    /**
     * Only a missing package is caught, and that case returns null.
     */
    fun getAppIcon(appId: String): Drawable? {
        return try {
            val pm = context.packageManager
            pm.getApplicationIcon(appId)
        } catch (ex: PackageManager.NameNotFoundException) {
            Timber.w("No app found on device for id: $appId")
            null
        }
    }

    /**
     * Falls back to the bundled fitness icon whenever the app's own icon can't be found.
     */
    fun getExternalActivitySourceAppIcon(appId: String): Drawable? {
        return getAppIcon(appId) ?: getDrawable(R.drawable.ic_google_fit)
    }

    /**
     * The when has no else branch, so adding a SectionCategory value won't compile until it gets a
     * label here.
     */
    fun getCategoryLocalizedName(category: SectionCategory) = when (category) {
        SectionCategory.BREAKFAST -> context.getString(R.string.label_breakfast)
        SectionCategory.LUNCH -> context.getString(R.string.label_lunch)
        SectionCategory.DINNER -> context.getString(R.string.label_dinner)
        SectionCategory.SUPPER -> context.getString(R.string.label_supper)
        SectionCategory.SNACK -> context.getString(R.string.label_snack)
        SectionCategory.MOTION -> context.getString(R.string.label_physical_activity)
    }

    /**
     * SENDTO with a mailto URI matches only apps that handle email. The subject and text extras
     * are added only when they are non-null.
     */
    fun getWriteEmailIntent(addresses: Array<String>, subject: String? = null, text: String? = null): Intent? {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, subject) }
            text?.let { putExtra(Intent.EXTRA_TEXT, text) }
        }

        // Returns null when no activity on the device resolves the intent, so callers must handle
        // the case where no mail app is installed.
        return if (intent.resolveActivity(context.packageManager) != null) {
            intent
        } else {
            null
        }
    }

    fun getRecipeTagCategoryLocalizedName(category: String): String {
        // Keys are matched exactly and are case-sensitive. Any key not listed throws, so each new
        // category needs an entry here before it reaches this call.
        return when (category) {
            "TYPE_OF_DISH" -> getString(R.string.label_category_dish_type)
            "DIET" -> getString(R.string.label_category_diet)
            "MEAL" -> getString(R.string.label_category_meal_type)
            "THEME" -> getString(R.string.label_category_theme)
            "MAIN_INGREDIENT" -> getString(R.string.label_category_main_ingredient)
            "MAX_KCAL" -> getString(R.string.label_filters_section_title_max_kcal)
            "MIN_RATING" -> getString(R.string.label_filters_min_rating_section_header)
            else -> throw NullPointerException("No localised name resource for category $category")
        }
    }

    val assets: AssetManager
        get() = context.assets

    val sharedPreferences: SharedPreferences
        get() = context.sharedPreferences()

    fun showInfoToast(@DrawableRes iconResId: Int, message: String, isLong: Boolean) {
        InfoToast.show(context.applicationContext, iconResId, message, isLong)
    }

    /**
     * Resolves the string resource first, then shows the same toast as the text overload.
     */
    fun showInfoToast(@DrawableRes iconResId: Int, @StringRes messageResId: Int, isLong: Boolean) {
        showInfoToast(iconResId, context.getString(messageResId), isLong)
    }

    /**
     * Title and body are resolved from the context right away, so the model holds finished text
     * rather than resource ids.
     */
    fun makeTutorialHintModel(feature: TutorialHint.TutorialHintFeature) = TutorialHint.Model(
        feature = feature,
        title = feature.getTitle(context),
        body = feature.getDescription(context)
    )

    fun shouldShowTutorialHint(feature: TutorialHint.TutorialHintFeature): Boolean {
        // Logs the decision under the hint tag and returns it unchanged.
        return TutorialHint.shouldShowHint(context, feature).also { shouldShow ->
            Timber.tag(TutorialHint.LOG_TAG).d("$feature hint check result of shouldShow: $shouldShow")
        }
    }

    fun setTutorialEnabled(feature: TutorialHint.TutorialHintFeature) =
        TutorialHint.setHintEnabled(context, feature)

    fun setTutorialDisplayed(feature: TutorialHint.TutorialHintFeature) =
        TutorialHint.setHintDisplayed(context, feature)

    fun setHintFeatureFound(feature: TutorialHint.TutorialHintFeature) =
        TutorialHint.setFeatureFound(context, feature)

    fun sendBroadcast(broadcastIntent: Intent) {
        context.sendBroadcast(broadcastIntent)
    }

    /**
     * Asks the package manager for this app's manifest meta-data on every read.
     */
    val metaData: Bundle
        get() = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData

    /**
     * Calls the factory on every read; this class keeps no manager of its own.
     */
    val appUpdateManager: AppUpdateManager
        get() = AppUpdateManagerFactory.create(context)

    fun showItemLoggedToast(category: SectionCategory) {
        // Example: for LUNCH, the localized lunch label is lowercased in the current locale and
        // then put into the logged-into format string.
        val toastTitle = getString(
            R.string.label_logged_into_toast,
            getCategoryLocalizedName(category).toLowerCaseCurrentLocale()
        )

        InfoToast.show(
            context.applicationContext,
            iconResource = R.drawable.ic_check_white_24dp,
            text = toastTitle,
            isLong = false
        )
    }

    fun showItemDeletedToast() {
        InfoToast.show(
            context = context.applicationContext,
            iconResource = R.drawable.ic_check_white_24dp,
            text = getString(R.string.label_item_deleted_info_toast),
            isLong = false
        )
    }

    /**
     * Each infobox id gets its own key, and the prefix keeps these flags apart from other keys in
     * the same preferences.
     */
    private fun getInfoBoxDismissedCacheKey(infoboxId: String) = "SHIP-INFOBOX-DISMISSED-$infoboxId"

    fun setInfoBoxDismissed(infoboxId: String) {
        // commit() writes synchronously on the calling thread, so the flag is already persisted
        // when this returns.
        sharedPreferences.edit().putBoolean(getInfoBoxDismissedCacheKey(infoboxId), true).commit()
    }

    fun wasInfoBoxDismissed(infoboxId: String): Boolean {
        // Defaults to false, so an id that was never dismissed reads as not dismissed.
        return sharedPreferences.getBoolean(getInfoBoxDismissedCacheKey(infoboxId), false)
    }

    /**
     * The when has no else branch, so a new Macronutrient value won't compile until it gets a
     * label here.
     */
    fun getLocalizedMacronutrientName(macronutrient: Macronutrient): String = when (macronutrient) {
        Macronutrient.CARBS -> context.getString(R.string.label_nutrition_carbohydrates)
        Macronutrient.PROTEIN -> context.getString(R.string.label_nutrition_protein)
        Macronutrient.FAT -> context.getString(R.string.label_nutrition_fat)
        Macronutrient.ALCOHOL -> context.getString(R.string.label_nutrition_alcohol)
    }

}
