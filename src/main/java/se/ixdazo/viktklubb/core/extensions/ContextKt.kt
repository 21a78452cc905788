/*
 * Extension functions that let any Context reach shared preferences, screen and density metrics,
 * resources, connectivity, fonts and localized weekday labels. Most functions are one-line calls
 * into the Android framework or into app helpers such as InfoToast and TutorialHint. None of them
 * keep state of their own. The only stored values they read are in the default shared preferences.
 * Pixel and dp conversions here use the Context's own resources, while the receiverless Int and
 * Float variants fall through to the system-density helpers in the same package.
 */
package se.ixdazo.viktklubb.core.extensions

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.ceil
import kotlin.math.roundToInt

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.view.Density
import se.ixdazo.viktklubb.core.view.InfoToast
import se.ixdazo.viktklubb.model.ScreenResolution
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.TutorialHint.TutorialHintFeature

/**
 * Going through applicationContext returns the app-wide default preferences file whichever
 * Activity or Service calls it.
 */
fun Context.sharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
/**
 * Each call returns a new editor, so its changes are saved only when the caller applies or commits
 * that editor.
 */
fun Context.sharedPreferencesEditor(): SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()

fun Context.showToast(
    icon: Int,
    message: String,
    lastLong: Boolean,
) = InfoToast.show(this, icon, message, lastLong)

fun Context.shouldShowTutorial(feature: TutorialHintFeature) = TutorialHint.shouldShowHint(this, feature)

fun Context.setFeatureFound(feature: TutorialHintFeature) = TutorialHint.setFeatureFound(this, feature)

fun Context.screenResolution(): ScreenResolution {
    // Width, height and densityDpi come from the default display's metrics, which getMetrics fills
    // in place.
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val displayMetrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    display.getMetrics(displayMetrics)
    return ScreenResolution(
        displayMetrics.widthPixels,
        displayMetrics.heightPixels,
        displayMetrics.densityDpi,
    )
}

/**
 * The division is truncated toward zero, so 100 px at density 2.625 gives 38 dp.
 */
fun Context.pxToDp(px: Int): Int = (px / resources.displayMetrics.density).toInt()

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * No Context is in scope, so this resolves to Any.pxToDp(Int), which uses the system display
 * density rather than a Context's resources.
 */
fun Int.pxToDp(): Int = this.pxToDp(this)

/**
 * The value is rounded first, so 10.5f becomes 11 before the conversion.
 */
fun Float.pxToDp(): Int = this.roundToInt().pxToDp()

fun Context.getDrawableCompat(@DrawableRes imageResId: Int) = ContextCompat.getDrawable(this, imageResId)

fun Context.getDimension(@DimenRes dimenResId: Int) = resources.getDimension(dimenResId).toInt()

/**
 * If the key has never been written, this returns 1.
 */
val Context.appUsageCounter: Int
    get() = PreferenceManager.getDefaultSharedPreferences(this).getInt("se.ixdazo.viktklubb.session_count", 1)

fun Context.getScreenDensityLevel() = Density.fromDensityValue(resources.displayMetrics.density)

/**
 * This is 25 times the density, rounded up, so a density of 2.75 gives 68.75 and then 69.
 */
fun Context.statusBarHeight() = ceil(resources.displayMetrics.density * 25.0).toInt()

val RecyclerView.ViewHolder.context: Context
    get() = itemView.context

fun Context.loadAnimatedDrawable(
    @DrawableRes drawableResId: Int,
) = ContextCompat.getDrawable(this, drawableResId)

/**
 * The URI has the form package:<packageName>, which opens this app's own details screen in system
 * settings.
 */
fun Context.getAppSettingsIntent() =
    Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts(
            "package",
            packageName,
            null,
        ),
    )

/**
 * quantity is used both to choose the plural form and as the format argument.
 */
fun Context.getQuantityAwareString(
    @PluralsRes pluralResource: Int,
    quantity: Int,
): String = resources.getQuantityString(pluralResource, quantity, quantity)

/**
 * The plural form is chosen from the truncated value, while the format argument keeps the float,
 * so 1.5 uses the form for 1 but can print 1.5.
 */
fun Context.getQuantityAwareString(
    @PluralsRes pluralResource: Int,
    quantity: Float,
): String = resources.getQuantityString(pluralResource, quantity.toInt(), quantity)

/**
 * If there is no active network, activeNetworkInfo is null and the result is false.
 */
fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected
}

fun Context.createPoppinsMediumFromAssets(): Typeface = Typeface.createFromAsset(assets, "fonts/poppins_medium_ttf.ttf")

fun Context.createPoppinsSemiBoldFromAssets(): Typeface = Typeface.createFromAsset(assets, "fonts/poppins_semibold_ttf.ttf")

fun Context.getLocalizedWeekday(
    weekday: Weekday,
    short: Boolean = false,
): String =
    when (weekday) {
        // Each weekday maps to its own string pair, and the short flag picks the abbreviated
        // label.
        Weekday.MONDAY -> if (short) getString(R.string.label_monday_short) else getString(R.string.label_monday)
        Weekday.TUESDAY -> if (short) getString(R.string.label_tuesday_short) else getString(R.string.label_tuesday)
        Weekday.WEDNESDAY -> if (short) getString(R.string.label_wednesday_short) else getString(R.string.label_wednesday)
        Weekday.THURSDAY -> if (short) getString(R.string.label_thursday_short) else getString(R.string.label_thursday)
        Weekday.FRIDAY -> if (short) getString(R.string.label_friday_short) else getString(R.string.label_friday)
        Weekday.SATURDAY -> if (short) getString(R.string.label_saturday_short) else getString(R.string.label_saturday)
        Weekday.SUNDAY -> if (short) getString(R.string.label_sunday_short) else getString(R.string.label_sunday)
    }
