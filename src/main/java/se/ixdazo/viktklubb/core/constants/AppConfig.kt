/*
 * Gathers the app's fixed values in one object: recipe image limits, user body-measure bounds and
 * defaults, search and feed limits, calorie ranges and the image-picker permission set. Most are
 * compile-time constants. The few plain vals carry @JvmStatic, so Java code can read them as
 * static getters.
 */
package se.ixdazo.viktklubb.core.constants

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import se.ixdazo.viktklubb.core.AspectRatio

object AppConfig {

    val RECIPE_IMAGE_ASPECT_RATIO = AspectRatio(4, 3)
    const val RECIPE_IMAGE_COMPRESSION = 90
    const val MIN_PX_FOR_HIGH_RES_RECIPE_IMAGE = 400
    const val RECIPE_IMAGE_MAX_WIDTH = 2000

    @JvmStatic
    val USER_MIN_HEIGHT = 100
    @JvmStatic
    val USER_MAX_HEIGHT = 300
    const val USER_MIN_BMI = 20f
    const val WEEKS_SINCE_LAST_WAIST_LOGGING_TO_DISPLAY_REMINDER = 3

    const val MILLIS_BEFORE_HIDING_LOGBOOK_WEIGHT_MEASUREMENT = 2_000L
    const val DEFAULT_KEEP_WEIGHT_WARNING = 5

    /**
     * The array is chosen once, when the object is first initialised. On API 28 or lower both
     * permissions are requested; on API 29 and up only the camera one is.
     */
    val IMAGE_PICKER_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // WRITE_EXTERNAL_STORAGE permission is deprecated for API >= Q
                arrayOf(CAMERA)
            } else arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE)

    const val MAX_RESULTS_PRESENTED_ON_TAB_TITLE = 20
    const val LATEST_MEALS_ON_HQ = 3
    const val MAX_FEATURED_RECIPES = 200
    const val MAX_SEARCH_RESULTS = 200
    const val SEARCH_DEBOUNCE_MILLIS = 300
    const val MIN_CHARACTERS_TO_PERFORM_SEARCH = 2
    const val INITIAL_QUICK_KCAL = 100
    const val MAX_SESSION_LENGTH_IN_MINUTES = 30
    const val RECOMMENDED_DAILY_ACTIVITY_TIME_IN_MINUTES = 30
    const val NOT_LOGGED_ITEM_ID = -1L
    const val FEMALE_MIN_RECOMMENDED_DAILY_CALORIES = 1_300
    const val FEMALE_MAX_RECOMMENDED_DAILY_CALORIES = 2_000
    const val MALE_MIN_RECOMMENDED_DAILY_CALORIES = 1_300
    const val MALE_MAX_RECOMMENDED_DAILY_CALORIES = 2_400
    const val CALORIES_TOLERANCE = 100
    const val OKHTTP_CACHE_SIZE_IN_MB = 10 * 1024 * 1024
    const val DAYS_BEFORE_SHOWING_FLEXIBLE_UPDATE = 5
    const val CUSTOM_UNIT_MAX_LENGTH = 16
    const val LOG_RECIPE_VISIBLE_INGREDIENTS = 5
    const val MAX_ARTICLES_IN_FEED = 100

    // Weight
    const val USER_DEFAULT_WEIGHT = 100
    const val USER_DEFAULT_AGE = 30
    @JvmStatic
    val MIN_GOAL_WEIGHT = 30

    @JvmStatic
    val MIN_WEIGHT = MIN_GOAL_WEIGHT + 1

    @JvmStatic
    val MAX_WEIGHT = 300

    const val USER_DEFAULT_HEIGHT = 170
    const val USER_DEFAULT_WAIST = 90.0f
    @JvmStatic
    val MIN_WAIST = 30
    @JvmStatic
    val MAX_WAIST = 300
}
