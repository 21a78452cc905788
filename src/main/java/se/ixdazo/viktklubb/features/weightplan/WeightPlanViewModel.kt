/*
 * Fetches the user's profile off the main thread and turns it into display labels for a
 * weight-plan overview screen, published through StateFlows as StateValue holders. loadData and
 * refresh write the fetched profile into a private LiveData, and an observer registered in init
 * rebuilds the labels each time that value changes. For lose-weight plans the observer fills the
 * lose-weight basics and goal-completion flows; for other plan types it fills the keep-weight
 * basics flow. The details table and the plan type are set for every plan. Click handlers read the
 * last loaded profile and send events, and setInitialData must run before any screen-view tracking
 * because origin is lateinit.
 */
package se.ixdazo.viktklubb.features.weightplan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.min
import kotlin.math.roundToInt
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.RequestChangeKcalRestrictedDays
import se.ixdazo.viktklubb.core.RestartWeightPlanRequested
import se.ixdazo.viktklubb.core.RestartWeightPlanWarningRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackProgramOverviewScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressLabels
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView
import se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsLabels
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsLabels
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.ProgramUtils
import se.ixdazo.viktklubb.utils.UnitFormatter

class WeightPlanViewModel(
    private val userData: UserRepository,
    private val formatter: UnitFormatter,
) : ComposeViewModel() {

    /**
     * Assigned only when a LOSE_WEIGHT profile is observed, so it must not be read before one has
     * arrived.
     */
    lateinit var goalCompletionData: GoalCompletionProgressView.Data
    private lateinit var origin: EventOrigin

    /**
     * Single source for the observer and the click handlers; it is null until the first fetch
     * completes.
     */
    private val userProfileData = MutableLiveData<UserProfile>()

    private val loseWeightBasicsMutableFlow =
        MutableStateFlow(StateValue.empty<LoseWeightPlanBasicsLabels>())
    val loseWeightBasicsFlow: StateFlow<StateValue<LoseWeightPlanBasicsLabels>> =
        loseWeightBasicsMutableFlow

    private val keepWeightBasicsMutableFlow =
        MutableStateFlow(StateValue.empty<KeepWeightPlanBasicsLabels>())
    val keepWeightBasicsFlow: StateFlow<StateValue<KeepWeightPlanBasicsLabels>> =
        keepWeightBasicsMutableFlow

    private val goalCompletionMutableFlow =
        MutableStateFlow(StateValue.empty<GoalCompletionProgressLabels>())
    val goalCompletionFlow: StateFlow<StateValue<GoalCompletionProgressLabels>> =
        goalCompletionMutableFlow

    private val weightPlanDetailsMutableFlow =
        MutableStateFlow(StateValue.empty<WeightPlanDetailsTable>())
    val weightPlanDetailsFlow: StateFlow<StateValue<WeightPlanDetailsTable>> =
        weightPlanDetailsMutableFlow

    /**
     * Reports KEEP_WEIGHT until the first profile is observed, then mirrors the profile's plan
     * type.
     */
    private val weightPlanTypeMutableFlow =
        MutableStateFlow(WeightPlanType.KEEP_WEIGHT)
    val weightPlanTypeFlow: StateFlow<WeightPlanType> =
        weightPlanTypeMutableFlow

    /**
     * Rebuilds every label from scratch on each new profile, so the published flows never mix
     * values from two profiles.
     */
    private val userProfileObserver = Observer<UserProfile> { userProfile ->

        weightPlanTypeMutableFlow.value = userProfile.weightPlan.planType

        val kcalRestrictedDays = userProfile.weightPlan.kcalRestrictedDays

        // A null list and an empty list both count as having no restricted days.
        val hasKcalRestrictedDays =
            kcalRestrictedDays != null && kcalRestrictedDays.isNotEmpty()
        var daysText = ""

        var editRestrictedDaysButtonVisible = false
        if (hasKcalRestrictedDays) {
            // Joins the localized weekday names with commas, so two days give "A, B"; the whole
            // text is lowercased at 113.
            kcalRestrictedDays?.forEachIndexed { index, weekday: Weekday ->
                if (index > 0) {
                    daysText += ", "
                }
                val weekdayText = res.getLocalizedWeekday(weekday)
                daysText += weekdayText
            }
            editRestrictedDaysButtonVisible = true
        }

        // The end date is formatted with the pattern "d MMM yyyy" and is shown only for
        // lose-weight plans.
        weightPlanDetailsMutableFlow.value = StateValue.value(
            WeightPlanDetailsTable(
                estimatedEndDate = if (userProfile.weightPlan.planType == WeightPlanType.LOSE_WEIGHT)
                    userProfile.weightPlan.estimatedEndDate.format("d MMM yyyy")
                else null,
                recommendedKCalPerDay = formatter.kcal(userProfile.weightPlan.kcalPerDay.roundToInt()),
                pacePerWeek = res.getString(
                    R.string.label_kilos_per_week_template,
                    formatter.formatNumber(
                        userProfile.weightPlan.paceKgPerWeek,
                        maximumFractionDigits = 2
                    )
                ),
                programTypeLabel = if (userProfile.weightPlan.planType == WeightPlanType.LOSE_WEIGHT)
                    res.getString(R.string.label_plan_title_lose_weight)
                else
                    res.getString(R.string.label_plan_title_keep_weight),
                dietTypeLabel = res.getString(
                    if (hasKcalRestrictedDays) R.string.generic_diet_52 else R.string.label_diet_normal
                ),
                kcalRestrictedDays = kcalRestrictedDays?.let {
                    // A non-null but empty list yields an empty string instead of null, while
                    // fastDaysRowVisibility stays false in that case.
                    daysText.toLowerCaseCurrentLocale()
                },
                fastDaysRowVisibility = editRestrictedDaysButtonVisible,
                editPaceRowVisibility = userProfile.weightPlan.planType == WeightPlanType.LOSE_WEIGHT,
                editPaceButtonVisibility = userProfile.weightPlan.isLoseWeight && !userProfile.weightPlan.isAchieved(),
            )
        )

        if (userProfile.weightPlan.planType == WeightPlanType.LOSE_WEIGHT) {
            goalCompletionData = GoalCompletionProgressView.Data(
                startWeight = userProfile.weightPlan.startWeightKg,
                targetWeight = userProfile.weightPlan.desiredWeightKg,
                currentWeight = userProfile.userData.latestWeightKg.value,
                percentageDescription = true
            )

            // The planned loss, positive when the target is below the start; start 90 and target
            // 80 give 10.
            val weightDelta =
                goalCompletionData.startWeight - goalCompletionData.targetWeight
            val userWeightDelta =
                goalCompletionData.startWeight - goalCompletionData.currentWeight

            // With current weight 85, userWeightDelta is 5, so 5 / 10 * 100 gives 50. Any value
            // above 100 is capped, and no loss or a weight gain gives 0.
            val completionFraction = if (userWeightDelta > 0) {
                min(100, ((userWeightDelta / weightDelta) * 100).toInt())
            } else {
                0
            }

            // The same ratio kept as a fraction for the progress bar (0.5 in the example); it is
            // clamped to 1 below.
            val progress = if (userWeightDelta > 0) userWeightDelta / weightDelta else 0f

            goalCompletionMutableFlow.value = StateValue.value(
                GoalCompletionProgressLabels(
                    progress = if (progress > 1) 1f else progress,
                    startWeightLabel = formatter.kg(goalCompletionData.startWeight),
                    progressDescription = res.getString(
                        R.string.label_partial_goal_percentage_progress,
                        formatter.formatNumber(completionFraction, suffix = "%")
                    ),
                    targetWeightLabel = formatter.kg(goalCompletionData.targetWeight)
                )
            )

            // Calculate BMI using start weight and desired weight
            val startBMI = ProgramUtils.calculateBMI(
                weight = userProfile.weightPlan.startWeightKg,
                height = userProfile.userData.heightCm
            )
            val desiredBMI = ProgramUtils.calculateBMI(
                weight = userProfile.weightPlan.desiredWeightKg,
                height = userProfile.userData.heightCm
            )
            // weightToLoseLabel negates the delta, so a 10 kg planned loss is shown as -10.
            loseWeightBasicsMutableFlow.value = StateValue.value(
                LoseWeightPlanBasicsLabels(
                    startWeightLabel = formatter.kg(userProfile.weightPlan.startWeightKg),
                    startBmiLabel = res.getString(
                        R.string.label_bmi_template,
                        formatter.formatNumber(startBMI)
                    ),
                    weightToLoseLabel = formatter.kg(weightDelta * -1),
                    targetWeightLabel = formatter.kg(userProfile.weightPlan.desiredWeightKg),
                    targetBmiLabel = res.getString(
                        R.string.label_bmi_template,
                        formatter.formatNumber(desiredBMI)
                    ),
                )
            )
        } else {
            // The keep-weight BMI is computed from the start weight, and the allowed deviation is
            // prefixed with "+".
            keepWeightBasicsMutableFlow.value = StateValue.value(
                KeepWeightPlanBasicsLabels(
                    startWeightLabel = formatter.kg(userProfile.weightPlan.startWeightKg),
                    warningDeltaLabel = "+" + formatter.kg(userProfile.weightPlan.keepWeightMaxDeltaKg),
                    bmiToHoldLabel = res.getString(
                        R.string.label_bmi_template,
                        formatter.formatNumber(
                            ProgramUtils.calculateBMI(
                                weight = userProfile.weightPlan.startWeightKg,
                                height = userProfile.userData.heightCm
                            )
                        )
                    )
                )
            )
        }

    }

    /**
     * Does nothing if no profile has loaded yet.
     */
    val onEditPaceClicked: () -> Unit = {
        userProfileData.value?.let {
            sendEvent(RequestChangeGoalPace(currentPacePerWeek = it.weightPlan.paceKgPerWeek))
        }
    }

    val onChangeKcalRestrictedDaysClicked: () -> Unit = {
        userProfileData.value?.let {
            // A plan without restricted days sends an empty list rather than null.
            sendEvent(
                RequestChangeKcalRestrictedDays(
                    it.weightPlan.kcalRestrictedDays ?: emptyList()
                )
            )
        }
    }

    /**
     * Must be called before refresh or trackScreenView, since both read origin.
     */
    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed here.
        userProfileData.removeObserver(userProfileObserver)
    }

    init {
        // Observing without a lifecycle owner means every value set by loadData or refresh reaches
        // the observer while the ViewModel lives.
        userProfileData.observeForever(userProfileObserver)

        loadData()
    }

    fun loadData() {
        // Progress stays visible until the fetched profile has been published; on failure the
        // exception handler receives loadData as its action.
        showProgress()
        val exceptionHandler = defaultApiExceptionHandler { loadData() }

        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {

            // The repository call runs on the IO dispatcher, and the result is then assigned back
            // on Main.
            val userProfile = withContext(Dispatchers.IO) {
                userData.getUserProfile()
            }

            // Setting the value on the main thread notifies the observer, which recomputes every
            // flow before showContent runs.
            userProfileData.value = userProfile

            showContent()
        }
    }

    /**
     * Unlike loadData, this does not show progress, and it logs a screen view before fetching. Its
     * error action is loadData, which does show progress.
     */
    fun refresh() {
        val exceptionHandler = defaultApiExceptionHandler { loadData() }

        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            trackScreenView()
            val userProfile = withContext(Dispatchers.IO) { userData.getUserProfile() }
            userProfileData.value = userProfile
        }
    }

    fun onRestartPlanClicked() {
        // An unfinished plan asks for a warning before it is restarted
        val userProfile = userProfileData.value
        // A missing profile falls through to the else branch, so the restart event is sent without
        // a warning.
        if (userProfile != null && !userProfile.weightPlan.isAchieved()) {
            sendEvent(
                RestartWeightPlanWarningRequested(
                    planType = userProfile.weightPlan.planType
                )
            )
        } else {
            sendEvent(RestartWeightPlanRequested)
        }
    }

    /**
     * Retries the full load, including the progress state.
     */
    fun onErrorActionClicked() {
        loadData()
    }

    /**
     * Reads the lateinit origin, so setInitialData must have been called first.
     */
    fun trackScreenView() {
        tracking.trackProgramOverviewScreenView(
            origin = origin,
        )
    }
}
