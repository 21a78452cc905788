/*
 * Assembles everything the logbook screen shows for one day and turns it into UI models and
 * display text. loadData starts concurrent requests to the API, insights, movement, settings and
 * challenge sources. It awaits the day first, because the mood promotion and both nutrition models
 * derive from it, then bundles all results into one LogbookModel. Most other functions are helpers
 * that format kcal, food and training text, pick meal-card variants and reminder layouts, and
 * grade macronutrient intake against ranges from the nutrition repository. Mood-widget and
 * challenge-card state lives as boolean flags in res.sharedPreferences, so several checks write as
 * well as read, and their result depends on earlier calls.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.compose.Padding
import se.ixdazo.viktklubb.core.compose.components.graphs.LogbookEnergyDistributionGraphUiModel
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.annotatedStringFromHtml
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.Challenges
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarDayModel
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarDayStatus
import se.ixdazo.viktklubb.features.logbook.carousel.NutritionInfoUIModel
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel
import se.ixdazo.viktklubb.features.mood.MoodHistory
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.features.notes.Note
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionRepository
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.MacronutrientIntakeStatus
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.Meal
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.utils.ProgramUtils
import se.ixdazo.viktklubb.utils.date.DateUtils
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds no state of its own beyond its collaborators. Every persisted flag goes through
 * res.sharedPreferences, and every network call goes through api, stats, googleFit, settings or
 * challenges.
 */
class LogbookRepository(
  internal val api: ApiService,
  internal val googleFit: GoogleFitRepository,
  private val experiments: ExperimentsRepository,
  private val stats: InsightsRepository,
  private val units: UnitsProvider,
  private val utils: UtilsRepository,
  internal val settings: SettingsRepository,
  internal val challenges: ChallengesRepository,
  private val res: ContextResourcesProvider,
  private val nutrition: NutritionRepository,
  private val tracking: Tracking,
) {

  /**
   * Start of the seven-day mood window: six days before the current moment, keeping the current
   * time of day. Together with getMoodHistoryToDate it spans today plus the six previous days.
   */
  internal fun getMoodHistoryFromDate() = DateTime.now().minusDays(6).toParcelableDate()

  /**
   * End of the mood window. It is read again on each call, so loadData and updateMood always build
   * the graph up to the current day.
   */
  internal fun getMoodHistoryToDate() = DateTime.now().toParcelableDate()

  /**
   * Fetches one logbook day straight from the API without any of the extra models that loadData
   * builds.
   */
  suspend fun getLogbookDay(day: Date) = api.getDay(day)

  /**
   * Builds the full LogbookModel for the given day. Because of coroutineScope, a failure in any
   * async child cancels the others and the exception propagates to the caller.
   */
  internal suspend fun loadData(day: Date): LogbookModel = coroutineScope {
    // Last millisecond of the current ISO week: jump to this week's Sunday, move to the following
    // midnight, then subtract one millisecond. For example, on a Wednesday this yields the coming
    // Sunday at 23:59:59.999.
    val endOfWeek = DateTime.now().withDayOfWeek(DateTimeConstants.SUNDAY).plusDays(1)
      .withMillisOfDay(0).minus(1)
    // Six weeks back from that Sunday, truncated to midnight. The trend request therefore covers
    // that earlier Sunday plus the six full weeks after it.
    val startOfWeek = endOfWeek.minusWeeks(6).withMillisOfDay(0)

    // All nine requests start here before any await, so they run concurrently; the results are
    // collected only when the LogbookModel is built.
    val logbookDay = async { api.getDay(day) }
    val profile = async { api.getUserProfile() }
    val trends = async { stats.getKcalTrends(startOfWeek.toParcelableDate(), endOfWeek.toParcelableDate()) }
    val mood = async { api.getMoodHistory(getMoodHistoryFromDate(), getMoodHistoryToDate()) }
    val movement = async { googleFit.getUserMovement(day) }
    val visibleMeals = async { settings.getVisibleMealsCategories() }
    val calendarBarModel = async { getCalendarBarModel(day) }
    val allChallenges = async { challenges.getChallenges() }
    val userName = async { getUserName() }

    // Awaited ahead of the others because the mood-promotion flag and both nutrition info models
    // are computed synchronously from this day.
    val data = logbookDay.await()
    // Reads the mood dismissal flags from shared preferences and combines them with meal count,
    // current mood and clock time.
    val shouldPromoteMoodWidget = shouldPromoteMoodWidget(data)
    val nutritionPercentModel = getNutritionPercentInfoModel(data)
    val nutritionGramsModel = getNutritionMassInfoModel(data)
    val challengesData = allChallenges.await()

    LogbookModel(
      logbookDay = data,
      userProfile = profile.await(),
      calorieTrends = trends.await(),
      moodGraphModel = getMoodGraphData(mood.await(), getMoodHistoryFromDate(), getMoodHistoryToDate()),
      movementModel = movement.await(),
      promoteMoodWidget = shouldPromoteMoodWidget,
      visibleMeals = visibleMeals.await(),
      calendarBarModel = calendarBarModel.await(),
      getStartedChallenge = getGetStartedChallenge(challengesData),
      otherChallenges = getOtherChallenges(challengesData),
      userName = userName.await(),
      nutritionEnergyPercentInfo = nutritionPercentModel,
      nutritionMassInfo = nutritionGramsModel
    )
  }

  /**
   * Plain pass-through to the API; no caching happens here.
   */
  suspend fun getPendingGratifications() = api.getPendingGratifications()

  /**
   * Saves the rating, then refetches the week's history so the returned graph reflects the server
   * state and not just the local change.
   */
  suspend fun updateMood(
    day: Date,
    mood: SmileyRating
  ) = let {
    api.updateMood(day, mood.rating)
    val moodHistory = api.getMoodHistory(getMoodHistoryFromDate(), getMoodHistoryToDate())
    // An empty history yields WeeklyMoodGraphModel.empty() here. In contrast, loadData always goes
    // through getMoodGraphData and gets seven null entries.
    if (moodHistory.isEmpty()) {
      WeeklyMoodGraphModel.empty()
    } else {
      getMoodGraphData(moodHistory, getMoodHistoryFromDate(), getMoodHistoryToDate())
    }
  }

  /**
   * Joins every food item of the meal with " / " in list order. An empty meal gives an empty
   * string.
   */
  fun getFoodItemsOverviewText(meal: Meal): String {
    val parserBuilder = StringBuilder()
    val formatter = units.formatter

    meal.foodItems.forEachIndexed { index, item ->
      if(index > 0) parserBuilder.append(" / ")

      // Quick-log items carry only energy, so they render as the formatted kcal followed by the
      // name; for example, 149.6 kcal is rounded to 150 before formatting.
      val text = if(item.quickLogItem) {
        "${formatter.kcal(item.kcal.roundToInt())} ${item.name}"
      } else {
        // Regular items render as amount, the unit's localName, then the name. The amount is
        // formatted with 2 passed as the decimals argument.
        val amount = formatter.formatNumber(item.amount, 2)
        // Customized recipes wrap the name in the template_recipe_name_customized string instead
        // of showing it bare.
        val name =
          if (item.foodStatuses.customizedRecipe) res.getString(R.string.template_recipe_name_customized, item.name) else item.name
        "$amount ${item.unit.localName} $name"
      }

      parserBuilder.append(text)
    }

    return parserBuilder.toString()
  }

  /**
   * Builds a one-line label for a training session: an optional prefix, then the session name.
   */
  fun getTrainingSessionDescription(session: TrainingSession): String {
    val formatter = units.formatter
    // The order of the branches matters. A manual quick-log entry shows kcal even if it is also
    // marked strength or stretch. A strength or stretch session shows sets x reps x weight, for
    // example 3 x 10 x 20 kg. Anything else shows its minutes, and only when the duration is
    // positive.
    val duration = when {
      session is ManualTrainingSession && session.quickLogItem -> formatter.kcal(session.kcal)
      session is ManualTrainingSession && session.strengthOrStretch -> "${session.sets} x ${session.reps} x ${formatter.kg(session.kg)}"
      session.durationMinutes > 0 -> formatter.min(session.durationMinutes)
      else -> ""
    }

    // With no prefix (no quick-log, no strength data and zero minutes), the label is just the
    // session name, with no leading space.
    return when {
      duration.isNotEmpty() -> "$duration ${session.name}"
      else -> session.name
    }
  }

  /**
   * Joins each session's description with " / ", matching the separator used for food items. An
   * empty list gives an empty string.
   */
  fun getActivityItemsOverviewText(activities: List<TrainingSession>): String {
    val parserBuilder = StringBuilder()

    activities.forEachIndexed { index, item ->
      if(index > 0) parserBuilder.append(" / ")
      parserBuilder.append(getTrainingSessionDescription(item))
    }

    return parserBuilder.toString()
  }

  /**
   * Localized meal title for a category, resolved by the resources provider.
   */
  fun getMealName(category: SectionCategory) = res.getCategoryLocalizedName(category)
  /**
   * Rounds the recommended kcal to a whole number before inserting it into the label template; for
   * example, 612.5 becomes 613.
   */
  fun getMealRecommendedKcalText(recommendedKcal: Float) = res.getString(
    R.string.label_recommended_kcal, recommendedKcal.roundToInt().toString()
  )

  /**
   * Returns HTML, not plain text. The consumed value is a bare number in bold, and the recommended
   * value carries the kcal unit; both are upper-cased in the current locale.
   * makeLoggedMealCardBuildingBlock converts it with annotatedStringFromHtml.
   */
  fun getMealKcalHtmlText(consumedKcal: Int, recommendedKcal: Int): String {
    val formatter = units.formatter
    val consumed = formatter.formatNumber(consumedKcal, 0).toUpperCaseCurrentLocale()
    val recommended = formatter.kcal(recommendedKcal).toUpperCaseCurrentLocale()

    return "<b>$consumed</b> / $recommended"
  }

  /**
   * The activity target shown is always the fixed value 30, independent of the user or day.
   */
  fun getActivitiesRecommendedKcalText() = res.getString(R.string.label_recommended_activity_time_minutes, "30")

  fun getActivitiesKcalText(burnedKcal: Float) = units.formatter.kcal(burnedKcal)

  /**
   * Uses Joda patterns with the default locale for day and month names.
   */
  fun getCalendarButtonTitle(day: DateTime): String {
    val thisYear = DateTimeFormat.forPattern("EEEE, d MMMM")
    val generic = DateTimeFormat.forPattern("EEEE, d MMMM yyyy")

    // The year is only printed when the day is not in the current calendar year.
    val pattern = if (day.year == DateTime.now().year) thisYear else generic
    return pattern.print(day)
  }

  /**
   * True only when three things hold: the selected day is today or earlier, it falls in the same
   * week-of-weekyear as now, and the latest weight is older than six days.
   */
  fun shouldShowWeightReminder(
    selectedDayDate: Date,
    userProfile: UserProfile
  ): Boolean {
    val selectedDay = selectedDayDate.dateTime
    val now = DateTime.now()
    // Midnight at the start of tomorrow, so any moment of today still counts as "before".
    val startOfTomorrow = now.plusDays(1).withMillisOfDay(0)
    // Keeps the current time of day. For example, at Thursday 12:00 a weight logged the previous
    // Friday at 11:00 is before this bound and triggers the reminder, while one logged at 13:00
    // does not.
    val weekAgo = now.minusDays(6)
    val latestWeightDate = userProfile.userData.latestWeightKg.dayDateTime

    return selectedDay.isBefore(startOfTomorrow) && selectedDay.weekOfWeekyear == now.weekOfWeekyear && latestWeightDate.isBefore(weekAgo)
  }

  /**
   * Same structure as shouldShowWeightReminder, but the cutoff is the week start that
   * DateUtils.getWeekStart returns for the moment three weeks ago.
   */
  fun shouldShowWaistReminder(
    selectedDayDate: Date,
    userProfile: UserProfile
  ): Boolean {
    val selectedDay = selectedDayDate.dateTime
    val now = DateTime.now()
    val startOfTomorrow = now.plusDays(1).withMillisOfDay(0)
    val threeWeeksAgo = now.minusWeeks(3)
    val lastFullWeekAgo = DateUtils.getWeekStart(threeWeeksAgo)

    val latestWaistDate = userProfile.userData.latestWaistCm.dayDateTime

    return selectedDay.isBefore(startOfTomorrow) && selectedDay.weekOfWeekyear == now.weekOfWeekyear && latestWaistDate.isBefore(
      lastFullWeekAgo
    )
  }

  /**
   * Produces one entry per calendar day from dateFrom to dateTo inclusive. With the six-day gap
   * used by the callers, that is seven entries.
   */
  private fun getMoodGraphData(
    moodHistory: MoodHistory,
    dateFrom: Date,
    dateTo: Date
  ): WeeklyMoodGraphModel {
    val days = Days.daysBetween(dateFrom.dateTime, dateTo.dateTime).days
    // A linked map keeps insertion order, so the graph receives the days oldest first.
    val map = linkedMapOf<Date, SmileyRating?>()
    for (i in 0..days) {
      val date = dateFrom.dateTime.plusDays(i)
      val parcelableDate = date.toParcelableDate()
      // Dates are compared as dd-MM-yyyy strings, which ignores the time of day on both the window
      // dates and the stored ratings.
      val day = parcelableDate.format("dd-MM-yyyy", false)
      // If several ratings share a day, find takes the first one in the history's order. A day
      // with no match stores null.
      val smileyRating = moodHistory.ratings.find {
        it.day.format("dd-MM-yyyy", false) == day
      }?.rating

      map[parcelableDate] = smileyRating
    }
    return WeeklyMoodGraphModel(map)
  }

  /**
   * Forwards the note to the API unchanged.
   */
  suspend fun saveNote(note: Note) = api.saveDailyNote(note)

  /**
   * Categories without a dedicated illustration return 0, which Android treats as no resource.
   */
  fun getMealIllustrationResId(category: SectionCategory) = when (category) {
    SectionCategory.BREAKFAST -> R.drawable.illustration_breakfast
    SectionCategory.LUNCH -> R.drawable.illustration_lunch
    SectionCategory.DINNER -> R.drawable.illustration_dinner
    SectionCategory.SUPPER -> R.drawable.illustration_supper
    SectionCategory.SNACK -> R.drawable.illustration_snack
    else -> 0
  }

  /**
   * Fraction of the daily budget used for the progress track. While kcal are left, it is intake
   * over available. Once over budget, it is the overshoot over available: for example, with 2000
   * available, 1500 intake and 500 left it gives 0.75, while 300 over gives 300/2000 = 0.15.
   */
  fun calculateKcalTrackProgress(
    logbookDay: Day
  ): Float {
    val extraKcal = logbookDay.kcalIntakeLeft
    val consumedKcal = if (extraKcal >= 0f) logbookDay.intakeKcal else abs(extraKcal)

    return consumedKcal / logbookDay.dailyKcalAvailable
  }

  /**
   * Built from the category's string form, so the logged, empty and skipped variants of the same
   * meal share one id. A card keeps its identity when it changes state.
   */
  fun getMealCardId(category: SectionCategory) = "meal-card-${category}"

  /**
   * Card for a meal that has food logged. The kcal line is the HTML from getMealKcalHtmlText
   * converted to an annotated string, and the description lists each food item.
   */
  fun makeLoggedMealCardBuildingBlock(
    meal: Meal,
    onCardClicked: () -> Unit,
    onLogMoreClicked: () -> Unit,
    onScanClicked: () -> Unit,
    onQuickKcalClicked: () -> Unit,
    onCopyClicked: () -> Unit,
    onMenuExpandToggled: (menuExpanded: Boolean) -> Unit,
    padding: Padding = Padding.noPadding()
  ): LogbookUiElement = with(meal.category) {
    LogbookUiElement.MealCard(
      id = getMealCardId(this),
      padding = padding,
      model = MealCardModel.Logged(
        meal = meal,
        mealName = getMealName(this),
        kcalText = getMealKcalHtmlText(
          consumedKcal = meal.intakeKcal.roundToInt(),
          recommendedKcal = meal.recommendedKcal.roundToInt()
        ).annotatedStringFromHtml(),
        contentsDescriptionText = getFoodItemsOverviewText(meal),
        onCardClicked = onCardClicked,
        onLogMoreClicked = onLogMoreClicked,
        onScanClicked = onScanClicked,
        onQuickLogClicked = onQuickKcalClicked,
        onCopyClicked = onCopyClicked,
        onMenuExpandToggled = onMenuExpandToggled
      )
    )
  }


  /**
   * Card for a meal with nothing logged. It shows the recommended kcal and the category
   * illustration; it has no content list and offers a skip action instead of copy.
   */
  fun makeEmptyMealCardBuildingBlock(
    meal: Meal,
    onCardClicked: () -> Unit,
    onLogMealClicked: () -> Unit,
    onScanClicked: () -> Unit,
    onQuickKcalClicked: () -> Unit,
    onSkipMealClicked: () -> Unit,
    onMenuExpandToggled: (menuExpanded: Boolean) -> Unit,
    padding: Padding = Padding.noPadding()
  ): LogbookUiElement = with(meal.category) {
    LogbookUiElement.MealCard(
      id = getMealCardId(this),
      padding = padding,
      model = MealCardModel.Empty(
        meal = meal,
        mealName = getMealName(this),
        kcalText = getMealRecommendedKcalText(meal.recommendedKcal),
        illustrationResId = getMealIllustrationResId(this),
        onCardClicked = onCardClicked,
        onLogMealClicked = onLogMealClicked,
        onScanClicked = onScanClicked,
        onQuickLogClicked = onQuickKcalClicked,
        onSkipMealClicked = onSkipMealClicked,
        onMenuExpandToggled = onMenuExpandToggled
      )
    )
  }

  /**
   * A skipped meal always shows zero consumed against the formatted recommended kcal, with no
   * space around the slash.
   */
  fun getSkippedCardKcalText(recommendedKcal: Float) = "0/${units.formatter.kcal(recommendedKcal)}"

  /**
   * Card for a meal the user marked as skipped. It offers undo and keeps scan and quick-log
   * available.
   */
  fun makeSkippedMealCardBuildingBlock(
    meal: Meal,
    onCardClicked: () -> Unit,
    onScanClicked: () -> Unit,
    onQuickKcalClicked: () -> Unit,
    onUndoClicked: () -> Unit,
    onMenuExpandToggled: (menuExpanded: Boolean) -> Unit,
    padding: Padding = Padding.noPadding()
  ): LogbookUiElement = with(meal.category) {
    LogbookUiElement.MealCard(
      id = getMealCardId(this),
      padding = padding,
      model = MealCardModel.Skipped(
        meal = meal,
        mealName = getMealName(this),
        kcalText = getSkippedCardKcalText(meal.recommendedKcal),
        onCardClicked = onCardClicked,
        onScanClicked = onScanClicked,
        onQuickLogClicked = onQuickKcalClicked,
        onUndoClicked = onUndoClicked,
        onMenuExpandToggled = onMenuExpandToggled
      )
    )
  }

  /**
   * The subtitle is null unless the last weight is more than seven days old. presentDoneLogging is
   * passed through as the model's doneLogging flag.
   */
  fun getWeightReminderModel(
    displayType: BodyMeasurementReminderDisplayType,
    userProfile: UserProfile,
    presentDoneLogging: Boolean,
    onClicked: () -> Unit
  ) = BodyMeasurementReminderModel(
    displayType = displayType,
    title = res.getString(R.string.label_logbook_weight),
    subtitle = getWeightReminderSubtitle(userProfile),
    doneLogging = presentDoneLogging,
    onClicked = onClicked
  )

  /**
   * Same as the weight model, but with the waistline title and the 28-day subtitle threshold.
   */
  fun getWaistReminderModel(
    displayType: BodyMeasurementReminderDisplayType,
    userProfile: UserProfile,
    presentDoneLogging: Boolean,
    onClicked: () -> Unit
  ) = BodyMeasurementReminderModel(
    displayType = displayType,
    title = res.getString(R.string.label_logbook_waistline),
    subtitle = getWaistReminderSubtitle(userProfile),
    doneLogging = presentDoneLogging,
    onClicked = onClicked
  )

  /**
   * Days.daysBetween counts whole days only, so a log from 7 days and 23 hours ago still gives 7
   * and no subtitle, while 8 full days produce the last-logged text.
   */
  private fun getWeightReminderSubtitle(userProfile: UserProfile): String? {
    val now = DateTime.now()
    val lastLoggedDate = userProfile.userData.latestWeightKg.dayDateTime
    val daysSinceLastLog = Days.daysBetween(lastLoggedDate, now).days

    return if (daysSinceLastLog > 7) {
      // The year is appended only when the last log is from a different calendar year than now.
      val parseFormat = if (now.year != lastLoggedDate.year) "d MMM yyyy" else "d MMM"
      res.getString(
        R.string.label_last_logged_reminder, lastLoggedDate.toParcelableDate().format(parseFormat)
      )
    } else null
  }

  private fun getWaistReminderSubtitle(userProfile: UserProfile): String? {
    val now = DateTime.now()
    val lastLoggedDate = userProfile.userData.latestWaistCm.dayDateTime
    val daysSinceLastLog = Days.daysBetween(lastLoggedDate, now).days

    // Waist uses a 28-day threshold instead of 7; otherwise it formats exactly like the weight
    // subtitle.
    return if (daysSinceLastLog > 28) {
      val parseFormat = if (now.year != lastLoggedDate.year) "d MMM yyyy" else "d MMM"
      res.getString(
        R.string.label_last_logged_reminder, lastLoggedDate.toParcelableDate().format(parseFormat)
      )
    } else null
  }

  /**
   * One preference key per calendar day, using the same dd-MM-yyyy form as the mood graph, so the
   * time of day does not matter.
   */
  private fun getMoodWidgetDismissedForDayKey(day: Date) = "mood-dismissed-on-${day.format("dd-MM-yyyy", false)}"

  private fun getMoodWidgetDismissedForeverKey() = "mood-dismissed-forever"

  /**
   * Resets only the permanent flag. The per-day keys stay, so a day already dismissed remains
   * dismissed.
   */
  fun clearMoodDismissedForeverStatus() {
    res.sharedPreferences.edit()
      .putBoolean(getMoodWidgetDismissedForeverKey(), false)
      .commit()
  }

  /**
   * Writes both keys in one synchronous commit. For example, dismissing on Monday with Sunday
   * untouched stores forever=false, and dismissing again on Tuesday stores forever=true. Once
   * forever is true, the previous-day check also returns true, so later dismissals keep it set.
   */
  fun setMoodWidgetDismissedForDay(day: Date) {
    // dismissing the widget on two days in a row hides it for good
    val isDismissedDayBefore = isMoodWidgetDismissedForDay(day.minusDays(1))
    res.sharedPreferences.edit()
      .putBoolean(getMoodWidgetDismissedForDayKey(day), true)
      .putBoolean(getMoodWidgetDismissedForeverKey(), isDismissedDayBefore)
      .commit()
  }

  /**
   * The permanent flag overrides the day. Once it is set, every day reads as dismissed until
   * clearMoodDismissedForeverStatus runs.
   */
  private fun isMoodWidgetDismissedForDay(day: Date): Boolean {
    val foreverDismissed = res.sharedPreferences.getBoolean(getMoodWidgetDismissedForeverKey(), false)
    val dayDismissed = res.sharedPreferences.getBoolean(getMoodWidgetDismissedForDayKey(day), false)

    return foreverDismissed || dayDismissed
  }

  /**
   * Allows today and any earlier day; any date from tomorrow's midnight on is rejected.
   */
  fun shouldShowMoodWidget(day: Date) = day.isBefore(Date.now().plusDays(1).withTimeAtStartOfDay())

  /**
   * Decides whether loadData should promote the mood widget; every condition must hold.
   */
  private fun shouldPromoteMoodWidget(logbookDay: Day): Boolean {
    val shouldShowWidget = shouldShowMoodWidget(logbookDay.date)
    if (!shouldShowWidget) return false

    val isDismissedForDay = isMoodWidgetDismissedForDay(logbookDay.date)
    // Restricts promotion to the current day, even though shouldShowMoodWidget also admits past
    // days.
    val isNotTodaysDate = logbookDay.date.withTimeAtStartOfDay().isBefore(Date.now().withTimeAtStartOfDay())
    val hasTwoOrMoreMealsLogged = logbookDay.meals.mealsLoggedCount >= 2
    val moodNotSet = logbookDay.getSelectedMood() == SmileyRating.NONE
    // Uses the device clock's local hour: 18:00 qualifies, 17:59 does not.
    val isAfter6pm = DateTime.now().hourOfDay >= 18

    return !isDismissedForDay && !isNotTodaysDate && hasTwoOrMoreMealsLogged && moodNotSet && isAfter6pm
  }

  /**
   * When both reminders show, weight is placed FIRST and waist LAST. A lone reminder is ONLY, and
   * NONE hides it.
   */
  fun getWeightReminderDisplayType(
    showWeightReminder: Boolean,
    showWaistReminder: Boolean
  ) = when {
    showWeightReminder && showWaistReminder -> BodyMeasurementReminderDisplayType.FIRST
    showWeightReminder -> BodyMeasurementReminderDisplayType.ONLY
    else -> BodyMeasurementReminderDisplayType.NONE
  }

  /**
   * Mirror of getWeightReminderDisplayType, giving the waist card the LAST slot when both are
   * shown.
   */
  fun getWaistReminderDisplayType(
    showWeightReminder: Boolean,
    showWaistReminder: Boolean
  ) = when {
    showWeightReminder && showWaistReminder -> BodyMeasurementReminderDisplayType.LAST
    showWaistReminder -> BodyMeasurementReminderDisplayType.ONLY
    else -> BodyMeasurementReminderDisplayType.NONE
  }


  fun makeWeightMeasurementBuildingBlock(
    model: BodyMeasurementReminderModel
  ): LogbookUiElement {
    // A FIRST card gets no bottom padding so the reminder that follows sits directly below it. All
    // other display types get the large spacing.
    val padding = Padding(
      start = Spacing.large,
      end = Spacing.large,
      bottom = if (model.displayType == BodyMeasurementReminderDisplayType.FIRST) 0f.dp else Spacing.large
    )
    return LogbookUiElement.WeightMeasurementReminder(
      padding = padding,
      model = model
    )
  }

  fun makeWaistMeasurementBuildingBlock(
    model: BodyMeasurementReminderModel
  ): LogbookUiElement {
    val padding = Padding(
      start = Spacing.large,
      end = Spacing.large,
      bottom = if (model.displayType == BodyMeasurementReminderDisplayType.FIRST) 0f.dp else Spacing.large
    )
    return LogbookUiElement.WaistMeasurementReminder(
      padding = padding,
      model = model
    )
  }

  /**
   * Returns null when the day's energyDistribution is empty. All ranges are still computed before
   * that check.
   */
  fun makeMacronutrientsCardBuildingBlock(logbookDay: Day): LogbookUiElement? =
    with(logbookDay) {
      val energyKcal = macronutrientsCalories
      val energyGrams = macronutrientsGrams
      val recommendedKcal = diet.recommendedKcal

      // Kcal-based ranges for carbs, protein and fat come from the nutrition repository. Each call
      // is given the recommended kcal together with the day's kcal and grams for that nutrient.
      // Alcohol gets no range.
      val minRecommendedCarbsPercent = nutrition.getMinRecommendedMacronutrientKcal(
        Macronutrient.CARBS,
        recommendedKcal,
        energyKcal.carbs,
        energyGrams.carbs
      )
      val maxRecommendedCarbsPercent = nutrition.getMaxRecommendedMacronutrientKcal(
        Macronutrient.CARBS,
        recommendedKcal,
        energyKcal.carbs,
        energyGrams.carbs
      )
      val minRecommendedProteinPercent = nutrition.getMinRecommendedMacronutrientKcal(
        Macronutrient.PROTEIN,
        recommendedKcal,
        energyKcal.protein,
        energyGrams.protein
      )
      val maxRecommendedProteinPercent = nutrition.getMaxRecommendedMacronutrientKcal(
        Macronutrient.PROTEIN,
        recommendedKcal,
        energyKcal.protein,
        energyGrams.protein
      )
      val minRecommendedFatPercent = nutrition.getMinRecommendedMacronutrientKcal(
        Macronutrient.FAT,
        recommendedKcal,
        energyKcal.fat,
        energyGrams.fat
      )
      val maxRecommendedFatPercent = nutrition.getMaxRecommendedMacronutrientKcal(
        Macronutrient.FAT,
        recommendedKcal,
        energyKcal.fat,
        energyGrams.fat
      )

      // Gram ranges depend only on the recommended kcal and are rounded to whole grams. For
      // example, a minimum of 150.4 and a maximum of 250.6 become 150 and 251.
      val minRecommendedMassCarbs = nutrition.getMinRecommendedMacronutrientGrams(
        Macronutrient.CARBS,
        recommendedKcal
      ).roundToInt()
      val maxRecommendedMassCarbs = nutrition.getMaxRecommendedMacronutrientGrams(
        Macronutrient.CARBS,
        recommendedKcal
      ).roundToInt()
      val minRecommendedMassProtein = nutrition.getMinRecommendedMacronutrientGrams(
        Macronutrient.PROTEIN,
        recommendedKcal
      ).roundToInt()
      val maxRecommendedMassProtein = nutrition.getMaxRecommendedMacronutrientGrams(
        Macronutrient.PROTEIN,
        recommendedKcal
      ).roundToInt()
      val minRecommendedMassFat = nutrition.getMinRecommendedMacronutrientGrams(
        Macronutrient.FAT,
        recommendedKcal
      ).roundToInt()
      val maxRecommendedMassFat = nutrition.getMaxRecommendedMacronutrientGrams(
        Macronutrient.FAT,
        recommendedKcal
      ).roundToInt()
      if (energyDistribution.isNotEmpty) {
        LogbookUiElement.MacronutrientsCard(
          padding = Padding(
            start = Spacing.large,
            end = Spacing.large,
            bottom = Spacing.large
          ),
          model = LogbookEnergyDistributionGraphUiModel(
            energyDistribution = energyDistribution,
            carbsKcal = macronutrientsCalories.carbs.roundToInt(),
            carbsKcalRecommendedText = "$minRecommendedCarbsPercent-$maxRecommendedCarbsPercent",
            proteinKcal = macronutrientsCalories.protein.roundToInt(),
            proteinKcalRecommendedText = "$minRecommendedProteinPercent-$maxRecommendedProteinPercent",
            fatKcal = macronutrientsCalories.fat.roundToInt(),
            fatKcalRecommendedText = "$minRecommendedFatPercent-$maxRecommendedFatPercent",
            alcoholKcal = macronutrientsCalories.alcohol.roundToInt(),
            carbsGram = macronutrientsGrams.carbs.roundToInt(),
            carbsGramRecommendedText = "$minRecommendedMassCarbs-$maxRecommendedMassCarbs",
            proteinGram = macronutrientsGrams.protein.roundToInt(),
            proteinGramRecommendedText = "$minRecommendedMassProtein-$maxRecommendedMassProtein",
            fatGram = macronutrientsGrams.fat.roundToInt(),
            fatGramRecommendedText = "$minRecommendedMassFat-$maxRecommendedMassFat",
            alcoholGram = macronutrientsGrams.alcohol.roundToInt()
          )
        )
      } else {
        null
      }
    }

  /**
   * Forwards the done flag for the day to the API.
   */
  suspend fun setDayDone(day: Date, done: Boolean) = api.setDayDone(day, done)

  /**
   * Hidden only for today or a future day with no meals logged on a non-restricted diet. A past
   * day, any logged meal or a calorieRestricted diet each make the card appear.
   */
  fun shouldDisplayDoneLoggingCard(logbookDay: Day) = logbookDay.meals.isEmpty()
    .let { noMealsLogged ->
      logbookDay.date.withTimeAtStartOfDay().isBefore(Date.now().withTimeAtStartOfDay()) || !noMealsLogged || logbookDay.diet.calorieRestricted
    }

  /**
   * Sends the whole category-to-skipped map in one API call.
   */
  suspend fun setMealsSkippedStatus(day: Date, statuses: Map<SectionCategory, Boolean>) {
    api.setMealsSkippedStatus(day, statuses)
  }

  /**
   * Delegates the status rules to the insights repository. This wrapper only fixes the argument
   * order.
   */
  fun getCalendarBarDayStatus(day: Date, inRecommendedKcal: Boolean, isDone: Boolean, isAnythingLogged: Boolean): CalendarBarDayStatus {
    return stats.getCalendarBarDayStatus(day, inRecommendedKcal, isDone, isAnythingLogged)
  }

  /**
   * Builds seven day entries for the bar, keyed by each day's API path date and starting from the
   * selected day's week start.
   */
  internal suspend fun getCalendarBarModel(selectedDay: Date): Map<String, CalendarBarDayModel> {
    val startOfWeek = selectedDay.getWeekStart()
    val endOfWeek = selectedDay.getWeekEnd()

    // Runs the trend request on the IO dispatcher.
    val trends = withContext(Dispatchers.IO) {
      stats.getKcalTrends(startOfWeek, endOfWeek)
    }
    val dayModels = mutableMapOf<String, CalendarBarDayModel>()

    (0..6).forEach {
      val day = startOfWeek.plusDays(it)

      val key = day.toApiPathDate()
      // Any metric missing from the trends counts as 0, or false for done logging, so a day with
      // no data still gets an entry.
      val intakeKcal = trends.findKcalIntake(day)?.value ?: 0f
      val burnedExtraKcal = trends.findKcalExtra(day)?.value ?: 0f
      val recommendedKcal = trends.findKcalRecommended(day)?.value ?: 0f
      // The reference budget adds extra burned kcal to the recommendation. For example, 1800
      // recommended plus 200 burned gives 2000.
      var kcalDailyAvailable = recommendedKcal + burnedExtraKcal
      val doneLogging = trends.findDoneLogging(day)?.value ?: false
      // avoid a zero reference value in the tolerance check
      if (kcalDailyAvailable == 0f) kcalDailyAvailable = 1f
      // Tolerance is judged against the budget. Any positive intake also counts as something
      // logged for the status.
      val kcalInRecommendedRange =
        ProgramUtils.isKcalInRecommendedToleranceRange(kcal = intakeKcal, recommendedKcal = kcalDailyAvailable)
      val isToday = day.isToday()
      val status: CalendarBarDayStatus =
        getCalendarBarDayStatus(day, kcalInRecommendedRange, doneLogging, intakeKcal > 0f)
      val kcalIntakeText: String = stats.getLoggedPercentText(trends, day)

      // A later day with the same key would overwrite the entry, but each of the seven offsets
      // yields a distinct day.
      dayModels[key] = CalendarBarDayModel(
        status = status,
        percentsText = kcalIntakeText,
        selected = selectedDay.isSameDay(day),
        today = isToday
      )
    }

    return dayModels
  }

  /**
   * Returns the first name, or the display name, from the settings-provided names.
   */
  internal suspend fun getUserName(): String {
    val names = settings.getUserNames()
    return names.getFirstOrDisplayName()
  }

  /**
   * Among GET_STARTED_CHALLENGE entries, prefers one with any latest attempt and falls back to one
   * with a successful attempt. It returns null when neither exists or when the chosen latest
   * challenge is failed or cancelled.
   */
  private fun getGetStartedChallenge(allChallenges: Challenges): UserChallenge? {
    val getStartedChallenges = allChallenges.challenges.filter { it.challengeName == ChallengeName.GET_STARTED_CHALLENGE }

    val relevantChallenges = getStartedChallenges.firstOrNull { it.latestAttempt != null }
      ?: getStartedChallenges.firstOrNull { it.latestSuccessfulAttempt != null }

    if (relevantChallenges != null && relevantChallenges.latestChallenge!!.state.isNotFailedOrCancelled()) {
      return relevantChallenges.latestChallenge
    }
    return null
  }
  /**
   * Non-get-started challenges that have a visible latest challenge, or null instead of an empty
   * list.
   */
  private fun getUserChallenges(allChallenges: Challenges): List<ChallengeGeneralInfo>? {
    val userChallenges = allChallenges.challenges.filter { it.challengeName != ChallengeName.GET_STARTED_CHALLENGE }
    return userChallenges.filter { it.latestVisibleChallenge != null }.ifEmpty { null }
  }
  /**
   * Every challenge except get-started, or null when there are none, so callers can test a single
   * null case.
   */
  private fun getOtherChallenges(allChallenges: Challenges): List<ChallengeGeneralInfo>? {
    val userChallenges = allChallenges.challenges.filter { it.challengeName != ChallengeName.GET_STARTED_CHALLENGE }
    return userChallenges.ifEmpty { null }
  }

  /**
   * Returns the value read before any write. If the achievement day has passed, the first call
   * still shows the card and stores the hidden flag, and later calls return false. A null
   * achievedDate leaves the flag untouched.
   */
  fun shouldShowActiveGetStartedChallengeCard(achievedDate: Date?): Boolean {
    val sharedPreferenceName = "com.oblera.ship_was_get_started_challenge_card_dismissed"
    val shouldHideCard: Boolean = res.sharedPreferences.getBoolean(sharedPreferenceName, false)
    val shouldDisplayCard = !shouldHideCard

    if (achievedDate != null && !shouldHideCard) {
      if (!achievedDate.isToday()) {
        // once the day the challenge was achieved has passed, the card stays hidden
        res.sharedPreferences.edit()
          .putBoolean(sharedPreferenceName, true)
          .commit()
      }
    }
    return shouldDisplayCard
  }

  /**
   * Follows the same read-then-hide rule as the get-started card. Whenever it returns true, it
   * also marks the inactive card dismissed, so shouldShowInactiveChallengeCard then returns false.
   */
  fun shouldShowActiveChallengeCard(
    challengeName: ChallengeName,
    achievedDate: Date?
  ): Boolean {
    val sharedPreferenceName = "com.oblera.ship_was_log_food_5x_in_a_row_challenge_card_dismissed"
    val shouldHideCard: Boolean = res.sharedPreferences.getBoolean(sharedPreferenceName, false)
    val shouldDisplayCard = !shouldHideCard

    if (achievedDate != null && !shouldHideCard) {
      if (!achievedDate.isToday()) {
        // once the day the challenge was achieved has passed, the card stays hidden
        res.sharedPreferences.edit()
          .putBoolean(sharedPreferenceName, true)
          .commit()
      }
    }

    if (shouldDisplayCard) {
      val sharedPreferenceNameForInactiveChallengeCard = "com.oblera.ship_was_log_food_5x_in_a_row_challenge_inactive_card_dismissed"
      res.sharedPreferences.edit()
        .putBoolean(sharedPreferenceNameForInactiveChallengeCard, true)
        .commit()
    }
    return shouldDisplayCard
  }
  /**
   * Read-only. It becomes false after hideInactiveChallengeCard or after
   * shouldShowActiveChallengeCard returns true.
   */
  fun shouldShowInactiveChallengeCard(challengeName: ChallengeName): Boolean {
    val sharedPreferenceName = "com.oblera.ship_was_log_food_5x_in_a_row_challenge_inactive_card_dismissed"
    val shouldHideCard: Boolean = res.sharedPreferences.getBoolean(sharedPreferenceName, false)
    return !shouldHideCard
  }
  /**
   * Shows the failed popup at most once per stored flag. Only LOG_FOOD_5X_IN_A_ROW has a key; any
   * other challenge returns false.
   */
  fun shouldShowFailedChallengePopup(challenge: ChallengeGeneralInfo?): Boolean {
    if(challenge == null)
      return false

    val latestAttempt = challenge.latestAttempt!!
    val challengeName = challenge.challengeName
    val sharedPreferenceName = when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> "com.oblera.ship_was_log_food_5x_in_a_row_challenge_failed_displayed"
      else -> null
    } ?: return false
    val popupShown = res.sharedPreferences.getBoolean(sharedPreferenceName, false)
    val challengeStartingDate = latestAttempt.startingDate
    // A null daysDuration counts as 0. For example, a 5-day challenge ends 7 days after its start,
    // and the popup window closes 7 days later, 14 days after the start.
    val challengeEndingDate = challengeStartingDate.plusDays((challenge.daysDuration ?: 0) + 2)

    // The flag is set on the first check even when the window has already closed, so a late check
    // uses up the single showing.
    if (!popupShown) {
      res.sharedPreferences.edit()
        .putBoolean(sharedPreferenceName, true)
        .commit()
    }
    return !popupShown && Date.now().isBefore(challengeEndingDate.plusDays(7))
  }
  /**
   * Same once-only rule as the failed popup, with a shorter window: a 5-day challenge ends 7 days
   * after its start, so the popup is allowed until 12 days after the start.
   */
  fun shouldShowCompletedChallengePopup(challenge: ChallengeGeneralInfo?): Boolean {
    if(challenge == null)
      return false

    val latestAttempt = challenge.latestAttempt!!
    val challengeName = challenge.challengeName
    val sharedPreferenceName = when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> "com.oblera.ship_was_log_food_5x_in_a_row_challenge_completed_displayed"
      else -> null
    } ?: return false
    val popupShown = res.sharedPreferences.getBoolean(sharedPreferenceName, false)
    val challengeStartingDate = latestAttempt.startingDate
    val challengeEndingDate = challengeStartingDate.plusDays((challenge.daysDuration ?: 0) + 2)

    if (!popupShown) {
      res.sharedPreferences.edit()
        .putBoolean(sharedPreferenceName, true)
        .commit()
    }
    return !popupShown && Date.now().isBefore(challengeEndingDate.plusDays(5))
  }

  /**
   * Only the two named challenges have a card flag; calls for any other name do nothing.
   */
  fun hideActiveChallengeCard(challengeName: ChallengeName) {
    val sharedPreferenceName = when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> "com.oblera.ship_was_log_food_5x_in_a_row_challenge_card_dismissed"
      ChallengeName.GET_STARTED_CHALLENGE -> "com.oblera.ship_was_get_started_challenge_card_dismissed"
      else -> null
    }
    if(sharedPreferenceName != null)
      res.sharedPreferences.edit()
        .putBoolean(sharedPreferenceName, true)
        .commit()
  }
  /**
   * Only LOG_FOOD_5X_IN_A_ROW has an inactive card flag; other names are ignored.
   */
  fun hideInactiveChallengeCard(challengeName: ChallengeName) {
    val sharedPreferenceName = when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> "com.oblera.ship_was_log_food_5x_in_a_row_challenge_inactive_card_dismissed"
      else -> null
    }
    if(sharedPreferenceName != null)
      res.sharedPreferences.edit()
        .putBoolean(sharedPreferenceName, true)
        .commit()
  }

  /**
   * Unknown challenge names yield an empty title; get-started titles depend on whether the user is
   * new and whether a name is known.
   */
  fun getActiveChallengeCardTitle(challengeName: ChallengeName, isNewUser: Boolean, userName: String): String {
    return when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
        res.getString(R.string.label_5_days_food_logging_challenge_logbook_card_title)
      }
      ChallengeName.GET_STARTED_CHALLENGE -> {
        getActiveGetStartedChallengeCardTitle(isNewUser, userName)
      }
      else -> ""
    }
  }
  /**
   * The get-started description varies only by isNewUser; unknown challenges give an empty string.
   */
  fun getActiveChallengeCardDescription(challengeName: ChallengeName, isNewUser: Boolean): String {
    return when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
        res.getString(R.string.label_5_days_food_logging_challenge_logbook_active_card_description)
      }
      ChallengeName.GET_STARTED_CHALLENGE -> {
        when (isNewUser) {
          true -> { res.getString(R.string.label_get_started_logbook_new_user_card_message) }
          false -> { res.getString(R.string.label_get_started_logbook_existing_user_card_message) }
        }
      }
      else -> ""
    }
  }
  /**
   * Only LOG_FOOD_5X_IN_A_ROW has an inactive-card text.
   */
  fun getInactiveChallengeCardDescription(challengeName: ChallengeName): String {
    return when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
        res.getString(R.string.label_5_days_food_logging_challenge_logbook_inactive_card_description)
      }
      else -> ""
    }
  }
  /**
   * Returns 0, meaning no drawable, for challenges without a card image.
   */
  fun getActiveChallengeCardBackgroundImage(challengeName: ChallengeName): Int {
    return when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
        R.drawable.image_log_food_5_days_challenge_card
      }
      ChallengeName.GET_STARTED_CHALLENGE -> {
        R.drawable.image_get_started_challenge_card
      }
      else -> 0
    }
  }
  /**
   * Returns 0 for challenges without a badge illustration.
   */
  fun getActiveChallengeCardBadgeImage(challengeName: ChallengeName): Int {
    return when (challengeName) {
      ChallengeName.LOG_FOOD_5X_IN_A_ROW -> {
        R.drawable.illustration_challenge_badge_5
      }
      ChallengeName.GET_STARTED_CHALLENGE -> {
        R.drawable.challenge_badge_star
      }
      else -> 0
    }
  }

  /**
   * A blank or whitespace-only name falls back to the title template without a name.
   */
  private fun getActiveGetStartedChallengeCardTitle(isNewUser: Boolean, userName: String): String {
    return when (isNewUser) {
      true -> {
        when (userName.isNotBlank()) {
          true -> res.getString(R.string.label_get_started_logbook_new_user_card_title_template, userName)
          false -> res.getString(R.string.label_get_started_logbook_new_user_card_title)
        }
      }
      false -> {
        when (userName.isNotBlank()) {
          true -> res.getString(R.string.label_get_started_logbook_existing_user_card_title_template, userName)
          false -> res.getString(R.string.label_get_started_logbook_existing_user_card_title)
        }
      }
    }
  }

  /**
   * Labels are built even when no meals are logged. Statuses are only filled when there are meals,
   * so an empty day gets labels but an empty status map.
   */
  private suspend fun getNutritionPercentInfoModel(day: Day): NutritionInfoUIModel {
    val macros = Macronutrient.allExceptAlcohol()
    val labelModels: Map<Macronutrient, String> = macros.associateWith { macronutrient ->
      res.getLocalizedMacronutrientName(macronutrient) + " " +
        units.formatter.percent(day.energyDistribution.get(macronutrient) * 100, 1)
    }

    val statusModels: Map<Macronutrient, MacronutrientIntakeStatus> = if (!day.meals.isEmpty()) {
      macros.associateWith { macronutrient ->
        macronutrient.getEnergyPercentIntakeStatus(day.energyDistribution.get(macronutrient))
      }
    }
    else { emptyMap() }

    return NutritionInfoUIModel(labelModels, statusModels)
  }

  /**
   * Same shape as the percent model, but the labels show grams and the statuses come from
   * comparing whole grams to the gram ranges.
   */
  private suspend fun getNutritionMassInfoModel(day: Day): NutritionInfoUIModel {
    val recommendedKcal = day.diet.recommendedKcal
    val macros = Macronutrient.allExceptAlcohol()
    val labelModels: Map<Macronutrient, String> = macros.associateWith { macronutrient ->
      val grams = day.macronutrientsGrams.get(macronutrient)
      res.getLocalizedMacronutrientName(macronutrient) + " " +
        units.formatter.g(grams)
    }

    val statusModels = if (!day.meals.isEmpty()) {
      macros.associateWith { macronutrient ->
        val mass = day.macronutrientsGrams.get(macronutrient).roundToInt()
        val minRecommended = getMinRecommendedGrams(recommendedKcal, macronutrient)
        val maxRecommended = getMaxRecommendedGrams(recommendedKcal, macronutrient)
        when {
          // The range is inclusive at both ends; anything above the maximum falls through to OVER.
          mass in minRecommended..maxRecommended -> {
            MacronutrientIntakeStatus.OPTIMAL
          }

          mass < minRecommended -> {
            MacronutrientIntakeStatus.UNDER
          }

          else -> {
            MacronutrientIntakeStatus.OVER
          }
        }
      }
    }
    else { emptyMap() }

    return NutritionInfoUIModel(labelModels, statusModels)
  }

  /**
   * Called only for the nutrients from allExceptAlcohol. Alcohol still needs a branch because when
   * over the enum must be exhaustive.
   */
  private fun getMinRecommendedGrams(recommendedKcal: Float, macronutrient: Macronutrient): Int {
    return when (macronutrient) {
      Macronutrient.CARBS -> nutrition.getMinRecommendedMacronutrientGrams(Macronutrient.CARBS, recommendedKcal).roundToInt()
      Macronutrient.PROTEIN-> nutrition.getMinRecommendedMacronutrientGrams(Macronutrient.PROTEIN, recommendedKcal).roundToInt()
      Macronutrient.FAT -> nutrition.getMinRecommendedMacronutrientGrams(Macronutrient.FAT, recommendedKcal).roundToInt()
      Macronutrient.ALCOHOL -> 0 // not used
    }
  }

  /**
   * Upper bound matching getMinRecommendedGrams, rounded the same way so the inclusive comparison
   * uses whole grams on both sides.
   */
  private fun getMaxRecommendedGrams(recommendedKcal: Float, macronutrient: Macronutrient): Int {
    return when (macronutrient) {
      Macronutrient.CARBS -> nutrition.getMaxRecommendedMacronutrientGrams(Macronutrient.CARBS, recommendedKcal).roundToInt()
      Macronutrient.PROTEIN-> nutrition.getMaxRecommendedMacronutrientGrams(Macronutrient.PROTEIN, recommendedKcal).roundToInt()
      Macronutrient.FAT -> nutrition.getMaxRecommendedMacronutrientGrams(Macronutrient.FAT, recommendedKcal).roundToInt()
      Macronutrient.ALCOHOL -> 0 // not used
    }
  }

}
