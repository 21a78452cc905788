package se.ixdazo.viktklubb.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.getkeepsafe.taptargetview.TapTarget
import org.joda.time.DateTime
import se.ixdazo.viktklubb.BuildConfig
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.appUsageCounter
import se.ixdazo.viktklubb.core.extensions.sharedPreferences
import se.ixdazo.viktklubb.core.extensions.sharedPreferencesEditor
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.model.Date
import timber.log.Timber

class TutorialHint {

    data class Model(
        val feature: TutorialHintFeature,
        val title: String? = null,
        val body: String
    )

    /**
     * The id is passed to the tap target as its identifier.
     */
    enum class TutorialHintFeature(val id: Int) : Parcelable {
        REGISTER_WEIGHT(3),
        CAMERA_FLASH(5),
        GALLERY_RECIPE(7),
        SHOPPING_LIST(8),
        CLICKABLE_RECIPE_TAGS(9),
        LOGBOOK_CAROUSEL(10),
        REPORT_FOODSTUFF(12),
        WEEKLY_MENU(14),
        DONE_LOGGING_STAR(16),
        LOG_RECIPE_EDIT_INGREDIENTS(17),
        WEEKLY_OVERVIEW_ON_PROGRESS_TAB(18),
        USER_PROFILE(19),
        ARTICLES_SECTIONS(20);

        /**
         * Features without a title get an empty string, so their target shows only the
         * description.
         */
        fun getTitle(context: Context): String = when (this){
            REGISTER_WEIGHT -> context.getString(R.string.button_title_register_weight)
            SHOPPING_LIST -> context.getString(R.string.action_shopping_list)
            GALLERY_RECIPE -> context.getString(R.string.tutorial_title_recipe_gallery)
            CLICKABLE_RECIPE_TAGS -> context.getString(R.string.tutorial_title_clickable_recipe_tag)
            REPORT_FOODSTUFF -> context.getString(R.string.tutorial_title_report_foodstuff)
            ARTICLES_SECTIONS -> context.getString(R.string.tutorial_title_articles_sections)
            else -> ""
        }

        /**
         * No else branch, so every new constant needs a description here or this when no longer
         * compiles.
         */
        fun getDescription(context: Context): String = when (this){
                REGISTER_WEIGHT -> context.getString(R.string.tutorial_message_register_weight)
                SHOPPING_LIST -> context.getString(R.string.tutorial_message_find_shopping_list)
                GALLERY_RECIPE -> context.getString(R.string.tutorial_message_recipe_gallery)
                CLICKABLE_RECIPE_TAGS -> context.getString(R.string.tutorial_message_clickable_recipe_tag)
                REPORT_FOODSTUFF -> context.getString(R.string.tutorial_message_report_foodstuff)
                CAMERA_FLASH -> context.getString(R.string.tutorial_message_barcode_camera_flash)
                LOGBOOK_CAROUSEL -> context.getString(R.string.tutorial_message_logbook_carousel)
                WEEKLY_MENU -> context.getString(R.string.tutorial_message_weekly_menu)
                DONE_LOGGING_STAR -> context.getString(R.string.hint_done_logging_star)
                LOG_RECIPE_EDIT_INGREDIENTS -> context.getString(R.string.hint_log_recipe_edit_ingredients)
                WEEKLY_OVERVIEW_ON_PROGRESS_TAB -> context.getString(R.string.hint_weekly_overview_new_placement)
                USER_PROFILE -> context.getString(R.string.hint_new_profile)
                ARTICLES_SECTIONS -> context.getString(R.string.tutorial_message_articles_sections)
            }

        /**
         * SHOPPING_LIST stays hidden until setHintEnabled stores true for it.
         */
        fun isEnabledByDefault() = when (this) {
            SHOPPING_LIST -> false
            else -> true
        }

        override fun describeContents() = 0

        /**
         * Only the constant name is written, not the id. Renaming a constant breaks reading
         * parcels written under the old name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TutorialHintFeature> = object : Parcelable.Creator<TutorialHintFeature> {
                override fun createFromParcel(source: Parcel): TutorialHintFeature {
                    // Throws if the string is null or names no constant.
                    return TutorialHintFeature.valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<TutorialHintFeature?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    companion object {

        val LOG_TAG = "SHIP-hints"
        private const val DATE_PATTERN = "yyyy-MM-dd HH:mm"
        private val debuggedHints = listOf<TutorialHintFeature>()

        /**
         * Keys embed the enum constant's name, for example "tutorial_displayed_REGISTER_WEIGHT".
         * Renaming a constant orphans its stored flags.
         */
        private fun getFeatureFoundBundleKey(feature: TutorialHintFeature)
                = String.format("tutorial_%s", feature.toString())

        private fun getHintDisplayedBundleKey(feature: TutorialHintFeature)
                = String.format("tutorial_displayed_%s", feature.toString())

        private fun getHintSupportedVersionEncounteredBundleKey(feature: TutorialHintFeature)
                = String.format("tutorial_supported_version_encountered_%s", feature.toString())

        private fun getHintEnabledBundleKey(feature: TutorialHintFeature)
                = String.format("tutorial_enabled_%s", feature.toString())

        /**
         * commit() writes synchronously, so a following read sees the flag.
         */
        fun setFeatureFound(context: Context, feature: TutorialHintFeature) {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(getFeatureFoundBundleKey(feature), true).commit()
        }

        fun setHintDisplayed(context: Context, feature: TutorialHintFeature) {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(getHintDisplayedBundleKey(feature), true).commit()
        }

        fun setHintEnabled(context: Context, feature: TutorialHintFeature) {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putBoolean(getHintEnabledBundleKey(feature), true).commit()
        }

        private fun isFeatureFound(context: Context, feature: TutorialHintFeature): Boolean {
            val found = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(getFeatureFoundBundleKey(feature), false)
            Timber.d("Checked hint feature $feature found: $found")
            return found
        }

        private fun isHintEnabled(context: Context, feature: TutorialHintFeature): Boolean {
            val enabled = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(getHintEnabledBundleKey(feature), feature.isEnabledByDefault())
            Timber.d("Checked hint $feature enabled: $enabled")
            return enabled
        }

        private fun wasHintDisplayed(context: Context, feature: TutorialHintFeature): Boolean {
            val displayed = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(getHintDisplayedBundleKey(feature), false)
            Timber.d("Checked hint $feature displayed: $displayed")
            return displayed
        }

        // Stores the first time each feature was seen by a version supporting its hint
        fun addFeatures(context: Context) {
            // Minute precision is enough for the one-week comparison in shouldShowHint.
            val date = Date.now().format(DATE_PATTERN, false)
            TutorialHintFeature.values()
                .forEach {
                    val bundleKey = getHintSupportedVersionEncounteredBundleKey(it)
                    if (context.sharedPreferences().getString(bundleKey, null) == null) {
                        context.sharedPreferencesEditor().putString(bundleKey, date).commit()
                    }
                }
        }

        @JvmStatic
        fun shouldShowHint(context: Context, feature: TutorialHintFeature): Boolean {
            // The mock flavor never shows hints, and this check runs before the debug list, so
            // listed features stay hidden there too.
            val isMockVersion = BuildConfig.FLAVOR.equals("mock", ignoreCase = true)
            if (isMockVersion) {
                return false
            }

            // Features listed here skip the enabled, displayed and found checks and the
            // per-feature conditions below.
            if (debuggedHints.contains(feature)) {
                return true
            }

            // A hint passes this gate only while it is enabled, has not been displayed yet and its
            // feature has not been marked found. Each of these is a separate boolean preference
            // per feature.
            if (!(isHintEnabled(
                    context,
                    feature
                ) && !wasHintDisplayed(context, feature) && !isFeatureFound(
                    context,
                    feature
                ))
            ) {
                return false
            }

            val preferences = context.sharedPreferences()

            // Each branch returns true only when its own condition holds. Empty branches, such as
            // GALLERY_RECIPE, SHOPPING_LIST and DONE_LOGGING_STAR, and unmet conditions all end in
            // false.
            when (feature) {
                TutorialHintFeature.REGISTER_WEIGHT -> {
                    val firstLoginDate = PreferenceManager.getDefaultSharedPreferences(context)
                        .getLong("com.oblera.ship_first_login_date", 0)
                    // A stored value of 0 means no first login date, and then the hint is not
                    // shown. Otherwise it shows once more than a week has passed: a first login on
                    // the 1st qualifies after the 8th at the same time.
                    if (firstLoginDate != 0L) {
                        if (DateTime(firstLoginDate).plusWeeks(1).isBefore(DateTime.now())) {
                            return true
                        }
                    }
                }
                TutorialHintFeature.GALLERY_RECIPE -> {
                }
                TutorialHintFeature.CAMERA_FLASH -> {
                    if (context.appUsageCounter >= 1) {
                        return true
                    }
                }
                TutorialHintFeature.SHOPPING_LIST -> {
                }
                TutorialHintFeature.REPORT_FOODSTUFF -> {
                    val firstWeekSupportedVersionEncountered =
                        firstDaySupportingVersionEncountered(context, feature)
                    // The date exists only after addFeatures has run for this feature. Without it
                    // the hint stays hidden until a week after that first call.
                    if (firstWeekSupportedVersionEncountered != null && firstWeekSupportedVersionEncountered
                            .dateTime.plusWeeks(1).isBefore(DateTime.now())
                    ) {
                        return true
                    }
                }
                TutorialHintFeature.LOGBOOK_CAROUSEL -> {
                    if (context.appUsageCounter >= 10) {
                        return true
                    }
                }
                // Limited to the Swedish country variant.
                TutorialHintFeature.WEEKLY_MENU ->
                    if (CountryVariants.currentVariant.country === Country.SWEDEN &&
                        !wasHintDisplayed(context, feature)
                    ) {
                        return true
                    }
                TutorialHintFeature.CLICKABLE_RECIPE_TAGS -> {
                    if (preferences.getInt("com.oblera.ship_recipe_screen_view_counter", 0) >= 10) {
                        return true
                    }
                }
                TutorialHintFeature.DONE_LOGGING_STAR -> {
                }
                TutorialHintFeature.LOG_RECIPE_EDIT_INGREDIENTS -> {
                    if (preferences.getInt("com.oblera.ship_log_recipe_seen_count", 0) >= 2) {
                        return true
                    }
                }
                TutorialHintFeature.WEEKLY_OVERVIEW_ON_PROGRESS_TAB -> {
                    val weeklyInsightsLasUsedDateLong = preferences.getLong(
                        "com.oblera.ship_weekly_insights_last_used_date_millis", 0
                    )
                    val weeklyInsightsLasUsedDate = if (weeklyInsightsLasUsedDateLong != 0L)
                        Date(weeklyInsightsLasUsedDateLong)
                    else
                        null

                    // The hint is shown if weekly insights were last used within the past 15 days.
                    // On the 30th the cutoff is the 15th, so a last use on the 20th qualifies and
                    // one on the 10th does not.
                    val nowMinusFifteenDays: Date = Date.now().minusDays(15)
                    if (weeklyInsightsLasUsedDate != null &&
                        nowMinusFifteenDays.isBefore(weeklyInsightsLasUsedDate)
                    ) {
                        return true
                    }
                }
                TutorialHintFeature.USER_PROFILE -> {
                    if (preferences.getInt("com.oblera.ship_progress_tab_view_counter", 0) >= 2) {
                        return true
                    }
                }
                // No condition beyond the gate above: the social tab asks only once sections are
                // loaded and its view is in the foreground.
                TutorialHintFeature.ARTICLES_SECTIONS -> return true
            }
            return false
        }

        private fun firstDaySupportingVersionEncountered(context: Context, feature: TutorialHintFeature): Date? {
            val bundleKey = getHintSupportedVersionEncounteredBundleKey(feature)
            val dateString = context.sharedPreferences().getString(bundleKey, null)
            // Null when addFeatures has not stored a date for this feature.
            return dateString?.let { Date.parse(it, DATE_PATTERN) }
        }

        /**
         * A missing preference yields Date(0).
         */
        private fun firstLoginDate(context: Context): Date {
            val firstLoginDateMillis = PreferenceManager.getDefaultSharedPreferences(context)
                .getLong("com.oblera.ship_first_login_date", 0)

            return Date(firstLoginDateMillis)
        }

        private fun configureTapTarget(
            tapTarget: TapTarget,
            feature: TutorialHintFeature,
            context: Context
        ): TapTarget {
            // The hint is marked displayed as soon as its target is built, before it is shown, so
            // shouldShowHint returns false for this feature from then on.
            setHintDisplayed(context, feature)

            return tapTarget
                .id(feature.id)
                .outerCircleColor(R.color.android_tutorial_hint_background)
                .targetCircleColor(R.color.core_white)
                .titleTextSize(17)
                .textTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium))
                .descriptionTextSize(14)
                .textColor(R.color.core_white)
                .dimColor(R.color.core_black)
                .descriptionTextAlpha(.8f)
                .cancelable(true)
                .transparentTarget(true)
        }

        @JvmStatic
        fun buildTapTargetForView(target: View, feature: TutorialHintFeature): TapTarget {
            val context = target.context
            val tapTarget: TapTarget = TapTarget.forView(
                target,
                feature.getTitle(context),
                feature.getDescription(context)
            )

            return configureTapTarget(tapTarget, feature, context)
        }

        fun buildTapTargetForToolbarOverflow(
            toolbar: Toolbar,
            feature: TutorialHintFeature
        ): TapTarget {
            val context = toolbar.context
            val tapTarget: TapTarget = TapTarget.forToolbarOverflow(
                toolbar,
                feature.getTitle(context),
                feature.getDescription(context)
            )

            return configureTapTarget(tapTarget, feature, context)
        }

        fun buildTapTargetForToolbarAction(
            toolbar: Toolbar,
            actionId: Int,
            feature: TutorialHintFeature
        ): TapTarget {
            val context = toolbar.context
            val tapTarget: TapTarget = TapTarget.forToolbarMenuItem(
                toolbar,
                actionId,
                feature.getTitle(context),
                feature.getDescription(context)
            )

            return configureTapTarget(tapTarget, feature, context)
        }
    }
}
