/*
 * Runs a multi-step wizard that collects what is needed to start a weight plan: plan type, gender,
 * birthday, height, weight, waist, goal weight or acceptable delta, diet type, restricted days and
 * pace. Each pick handler stores its value in a LiveData field and sends a
 * NavigationDirectionsRequested event, and several handlers branch on whether the plan type is
 * LOSE_WEIGHT. setInitialData must be called first, because it registers the forever observers
 * that derive the goal weight range and texts and starts the profile load; onCleared removes those
 * observers. Later screens get models built from the stored fields with non-null assertions, so
 * the earlier steps must already have filled them.
 */
package se.ixdazo.viktklubb.features.startweightplan

import android.text.Html
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.roundToInt
import org.joda.time.DateTime
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.DisplayDismissStartWeightPlanWarning
import se.ixdazo.viktklubb.core.DisplayStartWeightPlanLogoutWarning
import se.ixdazo.viktklubb.core.NavigationDirectionsRequested
import se.ixdazo.viktklubb.core.StartWeightPlanLearnMoreClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackInitialPaceChangedDuringStartProgram
import se.ixdazo.viktklubb.core.analytics.events.trackStartProgramScreenView
import se.ixdazo.viktklubb.core.compose.StateValue
import se.ixdazo.viktklubb.core.constants.AppConfig
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.network.Session
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.error.Exceptions
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceFragmentDirections
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceModel
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceSharedViewModel
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysFragmentDirections
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysSharedViewModel
import se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaFragmentDirections
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewFragmentDirections
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewModel
import se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceFragmentDirections
import se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewModel
import se.ixdazo.viktklubb.features.startweightplan.weight.WeightFragmentDirections
import se.ixdazo.viktklubb.model.DietType
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.LogoutCause
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.ProgramUtils
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * One instance is shared across the wizard screens. It implements the goal pace and kcal
 * restricted days shared interfaces so that those screens report back to this wizard state.
 */
class StartWeightPlanViewModel(
    private val repository: StartWeightPlanRepository,
    private val logoutHelper: Session.LogoutHelper,
    private val uf: UnitFormatter
) : DataBindingViewModel(),
    GoalPaceSharedViewModel,
    KcalRestrictedDaysSharedViewModel {

    /**
     * Decides which warning onAbortPickingPlanTypeClicked sends: the logout warning when true, the
     * dismiss warning otherwise.
     */
    private var isInitialWeightPlan = false
    /**
     * When non-null, setInitialData writes it into weightPlanTypeData, which triggers navigation
     * past the plan type screen at once.
     */
    private var preselectedWeightPlanType: WeightPlanType? = null
    /**
     * Assigned only in setInitialData; trackScreen and onGettingStartedSkipped throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var origin: EventOrigin

    val userProfileData = MutableLiveData<UserProfile>()
    val dietTypeData = MutableLiveData<DietType>()

    /**
     * Height, weight, waist and birthday keep these defaults until a profile arrives, and they
     * stay in place if the load ends with WEIGHT_PLAN_REQUIRED.
     */
    val waistCmData = MutableLiveData(90) // Default waist
    val heightCmData = MutableLiveData(170) // Default height
    val weightKgData = MutableLiveData(100f) // Default weight
    val goalWeightHeadlineTextData = MutableLiveData<String>()
    /**
     * Has no value until calculateAvailableWeights runs; that method resets it to the current
     * maximum every time weight or height changes.
     */
    val goalWeightKgData = MutableLiveData<Int>()
    val minGoalWeightKgData = MutableLiveData(AppConfig.MIN_GOAL_WEIGHT)
    /**
     * The default 99 matches floor(100 - 1) for the default weight of 100 kg.
     */
    val maxGoalWeightKgData = MutableLiveData(99)
    val finalGoalOverviewTextData = MutableLiveData<String>()
    val partialGoalsExplainedTextData = MutableLiveData<String>()
    val toolbarTitleData = MutableLiveData<String>()
    val stepData = MutableLiveData(0)
    /**
     * Hides the progress bar on step 0 and shows it on every other step; see
     * changeProgressBarVisibility.
     */
    private val stepDataObserver = Observer<Int> { step -> changeProgressBarVisibility(step) }
    val progressBarVisibilityData = MutableLiveData<Int>()

    /**
     * Resolved once at construction from res, like kcalRestrictedDaysButtonTitle.
     */
    override val paceActionButtonTitle = res.getString(R.string.action_next)
    val weightPlanTypeData = MutableLiveData<StateValue<WeightPlanType>>()

    override val paceLevelsData = MutableLiveData<PaceLevels>()
    override val initialPaceData = MutableLiveData<PaceLevel>()
    override val paceLevelData = MutableLiveData<PaceLevel>()

    val genderData = MutableLiveData<Gender>()
    val birthdayData = MutableLiveData(DateTime.now().minusYears(30)) // Default age
    override val kcalRestrictedDaysData = MutableLiveData<List<Weekday>>()
    val acceptableWeightDelta = MutableLiveData<Int>()

    override val kcalRestrictedDaysButtonTitle = res.getString(R.string.action_next)

    /**
     * Recomputes the headline, overview and partial goal texts whenever the goal weight changes.
     * If weight is unset it falls back to 100 kg, matching the default in weightKgData.
     */
    private val goalWeightObserver = Observer<Int> { goalWeightKg ->
        val currentWeight = weightKgData.value ?: 100.0f
        // For example, a weight of 85.4 kg and a goal of 80 give a difference of 5.4, shown in the
        // headline and as the negative part of the overview text.
        val goalDiff = currentWeight - goalWeightKg
        goalWeightHeadlineTextData.value = res.getString(
            R.string.label_start_program_goal_weight_info,
            uf.kg(goalDiff)
        )
        finalGoalOverviewTextData.value = "${uf.kg(goalWeightKg.toFloat())} (-${uf.kg(goalDiff)})"
        partialGoalsExplainedTextData.value =
            res.getString(
                R.string.label_start_plan_partial_goal_onboarding1,
                uf.formatNumber(goalWeightKg, 1)
            )
        // goalWeightInfoVisibilityData is declared further down, but this lambda reads it only
        // when it fires, which is after construction. The info shows only when the goal sits
        // exactly at the lowest allowed value.
        goalWeightInfoVisibilityData.value =
            if (goalWeightKg == minGoalWeightKgData.value) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Recalculates the allowed goal range; this is skipped while height is null.
     */
    private val weightObserver = Observer<Float> { weightKg ->
        heightCmData.value?.let { height ->
            calculateAvailableWeights(weightKg, height)
        }
    }

    /**
     * Copies the loaded profile into the individual fields. Setting height and then weight fires
     * heightObserver and weightObserver in turn, so the range and goal weight are recomputed twice
     * and end with the profile's weight.
     */
    private val userProfileObserver = Observer<UserProfile> { userProfile ->
        val weightKg = userProfile.userData.latestWeightKg.value
        // Same as the maximum in calculateAvailableWeights, e.g. 85.4 kg gives floor(84.4) = 84.
        val maxWeight = floor(weightKg - 1).toInt()

        heightCmData.value = userProfile.userData.heightCm
        weightKgData.value = weightKg
        waistCmData.value = userProfile.userData.latestWaistCm.value.roundToInt()
        birthdayData.value = userProfile.userData.birthday.dateTime
        maxGoalWeightKgData.value = maxWeight
        kcalRestrictedDaysData.value = userProfile.weightPlan.kcalRestrictedDays
    }

    private val heightObserver = Observer<Int> { height ->
        weightKgData.value?.let { weight -> calculateAvailableWeights(weight, height) }
    }

    /**
     * Navigates to the gender screen each time a non-null plan type is set, whether by the user or
     * by the preselection in setInitialData.
     */
    private val weightPlanTypeObserver = Observer<StateValue<WeightPlanType>> { weightPlanType ->
        if (weightPlanType.valueOrNull != null) {
            onWeightPlanTypePicked()
        }
    }

    /**
     * The toolbar's up action asks for the same abort confirmation as the explicit abort action.
     */
    override val onNavigationUpClicked: (() -> Unit) = ::onAbortPickingPlanTypeClicked

    /**
     * The lowest goal is the lowest kilos for BMI 20 at this height, minus 1. The highest goal is
     * one kilo below the current weight, rounded down, and the goal is reset to that maximum. For
     * example, 100 kg gives a maximum and goal of 99, and goalWeightObserver then refreshes the
     * texts.
     */
    private fun calculateAvailableWeights(userWeight: Float, userHeight: Int) {
        val minWeight = ProgramUtils.calculateLowestKilosForGivenBMI(userHeight, 20) - 1
        val maxWeight = floor((userWeight - 1)).toInt()
        goalWeightKgData.value = maxWeight
        minGoalWeightKgData.value = minWeight
        maxGoalWeightKgData.value = maxWeight
    }

    private fun changeProgressBarVisibility(step: Int) {
        if (step == 0) {
            progressBarVisibilityData.value = View.INVISIBLE
        } else {
            progressBarVisibilityData.value = View.VISIBLE
        }
    }

    /**
     * Call this once before using the other methods. observeForever is used because the ViewModel
     * has no lifecycle owner, which is why onCleared removes the observers by hand.
     */
    fun setInitialData(
        isInitialWeightPlan: Boolean,
        preselectedWeightPlanType: WeightPlanType? = null,
        origin: EventOrigin
    ) {
        this.isInitialWeightPlan = isInitialWeightPlan
        this.preselectedWeightPlanType = preselectedWeightPlanType
        this.origin = origin
        userProfileData.observeForever(userProfileObserver)
        // goalWeightObserver is registered before weightObserver. weightKgData already holds 100f,
        // so registering weightObserver fires it at once with height 170, and the goal set to 99
        // reaches goalWeightObserver in the same call.
        goalWeightKgData.observeForever(goalWeightObserver)
        weightKgData.observeForever(weightObserver)
        heightCmData.observeForever(heightObserver)
        // Must be registered before the preselected type is written below; otherwise that write
        // would not trigger navigation.
        weightPlanTypeData.observeForever(weightPlanTypeObserver)
        if (preselectedWeightPlanType != null) {
            weightPlanTypeData.value = StateValue.value(preselectedWeightPlanType)
        }
        // stepData already holds 0, so this registration runs the observer at once and hides the
        // progress bar.
        stepData.observeForever(stepDataObserver)
        loadUserProfile()
    }

    /**
     * Removes every observer that setInitialData added and disposes of a profile request that is
     * still pending.
     */
    override fun onCleared() {
        super.onCleared()
        userProfileData.removeObserver(userProfileObserver)
        goalWeightKgData.removeObserver(goalWeightObserver)
        weightKgData.removeObserver(weightObserver)
        heightCmData.removeObserver(heightObserver)
        weightPlanTypeData.removeObserver(weightPlanTypeObserver)
        stepData.removeObserver(stepDataObserver)
        profileDisposable?.dispose()
    }

    private var profileDisposable: Disposable? = null

    /**
     * Disposes of any earlier request first, so a retry never leaves two subscriptions writing to
     * userProfileData. Success stores the profile, which feeds userProfileObserver, and then shows
     * the content.
     */
    private fun loadUserProfile() {
        profileDisposable?.dispose()
        showProgress()
        profileDisposable = repository.getUserProfile()
            .subscribe(
                {
                    userProfileData.value = it
                    showContent()
                },
                { exception ->
                    val localException = exceptions.getLocalizedException(exception)
                    // Status 449 means no weight plan yet, which is expected here
                    when (localException.statusCode) {
                        // The wizard continues with the default values in this case instead of
                        // showing an error.
                        Exceptions.WEIGHT_PLAN_REQUIRED -> {
                            showContent()
                        }
                        else -> {
                            showError(localException)
                        }
                    }
                }
            )
    }

    fun onAbortPickingPlanTypeClicked() {
        if (isInitialWeightPlan) {
            sendEvent(DisplayStartWeightPlanLogoutWarning)
        } else {
            sendEvent(DisplayDismissStartWeightPlanWarning)
        }
    }

    /**
     * Setting the value is enough, because weightPlanTypeObserver performs the navigation.
     */
    fun onLoseWeightPlanTypePicked() {
        weightPlanTypeData.value = StateValue.value(WeightPlanType.LOSE_WEIGHT)
    }

    fun onKeepWeightPlanTypePicked() {
        weightPlanTypeData.value = StateValue.value(WeightPlanType.KEEP_WEIGHT)
    }

    private fun onWeightPlanTypePicked() {
        val directions =
            WeightPlanTypeFragmentDirections.actionWeightPlanTypeFragmentToGenderFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    /**
     * Clears the restricted days, so models built later report 0 of them. Any type other than
     * LOSE_WEIGHT, including a missing one, goes to the keep weight pace screen. getGoalPaceModel
     * throws if gender or birthday has not been set.
     */
    fun onRegularDietPicked() {
        dietTypeData.value = DietType.REGULAR
        kcalRestrictedDaysData.value = null
        if (weightPlanTypeData.value?.valueOrNull == WeightPlanType.LOSE_WEIGHT) {
            val directions =
                DietTypeFragmentDirections.actionDietTypeFragmentToGoalPaceFragment(
                    getGoalPaceModel()
                )
            sendEvent(
                NavigationDirectionsRequested(
                    directions
                )
            )
        } else {
            val directions =
                DietTypeFragmentDirections.actionDietTypeFragmentToKeepWeightPaceFragment(
                    getGoalPaceModel()
                )
            sendEvent(
                NavigationDirectionsRequested(
                    directions
                )
            )
        }
    }

    /**
     * The 5:2 diet first asks for the restricted days; onKcalRestrictedDaysPicked then makes the
     * lose-or-keep branch.
     */
    fun onKcalRestrictedDaysDietPicked() {
        dietTypeData.value = DietType.KCAL_RESTRICTED_5_2
        val directions =
            DietTypeFragmentDirections.actionDietTypeFragmentToKcalRestrictedDaysFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    /**
     * Same branching as onRegularDietPicked, after the restricted days are chosen. The day count
     * in the model is the size of that list.
     */
    override fun onKcalRestrictedDaysPicked() {
        if (weightPlanTypeData.value?.valueOrNull == WeightPlanType.LOSE_WEIGHT) {
            val directions =
                KcalRestrictedDaysFragmentDirections.actionKcalRestrictedDaysFragmentToGoalPaceFragment(
                    getGoalPaceModel()
                )
            sendEvent(
                NavigationDirectionsRequested(
                    directions
                )
            )
        } else {
            val directions =
                KcalRestrictedDaysFragmentDirections.actionKcalRestrictedDaysFragmentToKeepWeightPaceFragment(
                    getGoalPaceModel()
                )
            sendEvent(
                NavigationDirectionsRequested(
                    directions
                )
            )
        }
    }

    fun onFemaleGenderPicked() {
        genderData.value = Gender.FEMALE
        onGenderPicked()
    }

    fun onMaleGenderPicked() {
        genderData.value = Gender.MALE
        onGenderPicked()
    }

    private fun onGenderPicked() {
        val directions = GenderFragmentDirections.actionGenderFragmentToBirthdayFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    /**
     * Losing weight continues to goal weight selection. Keeping weight asks for an acceptable
     * weight delta instead.
     */
    fun onWaistPicked() {
        if (weightPlanTypeData.value?.valueOrNull == WeightPlanType.LOSE_WEIGHT) {
            val directions = WaistFragmentDirections.actionWaistFragmentToGoalWeightFragment()
            sendEvent(NavigationDirectionsRequested(directions))
        } else {
            val directions =
                WaistFragmentDirections.actionWaistFragmentToAcceptableWeightDeltaFragment()
            sendEvent(NavigationDirectionsRequested(directions))
        }
    }

    /**
     * Passes the current height, weight and plan type as arguments, and throws if any of them is
     * null.
     */
    fun onHeightPicked() {
        val directions = HeightFragmentDirections.actionHeightFragmentToWeightFragment(
            heightCmData.value!!, weightKgData.value!!, weightPlanTypeData.value!!.nonNullValue
        )
        sendEvent(NavigationDirectionsRequested(directions))
    }

    fun onWeightPicked() {
        val directions = WeightFragmentDirections.actionWeightFragmentToWaistFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    fun onBirthdayPicked() {
        val directions = BirthdayFragmentDirections.actionBirthdayFragmentToHeightFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    /**
     * True when the gap is more than 3 kg, e.g. 84 - 80 = 4 is true and 83 - 80 = 3 is false. A
     * missing value counts as 0.
     */
    private fun isPlanMultiGoal(): Boolean = (weightKgData.value ?: 0f) - (goalWeightKgData.value
        ?: 0) > 3

    fun onGoalWeightPicked() {
        val directions = GoalWeightFragmentDirections.actionGoalWeightFragmentToFinalGoalOverviewFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    fun onFinalGoalReviewed() {
        val directions = FinalGoalOverviewFragmentDirections.actionFinalGoalOverviewFragmentToDietTypeFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    fun onFirstGoalReviewed() {
        val directions = FirstGoalOverviewFragmentDirections.actionFirstGoalOverviewFragmentToGettingStartedFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    /**
     * Height is given both as userHeightCm and as heightCm. This throws unless the plan type,
     * weight, goal, pace, gender and birthday are all set.
     */
    private fun getFirstGoalModel(): FirstGoalOverviewModel = FirstGoalOverviewModel(
        weightPlanType = weightPlanTypeData.value!!.nonNullValue,
        startWeightKg = weightKgData.value!!,
        desiredWeightKg = goalWeightKgData.value!!,
        userHeightCm = heightCmData.value!!,
        paceLevel = paceLevelData.value!!,
        heightCm = heightCmData.value!!,
        gender = genderData.value!!,
        birthday = birthdayData.value!!.toParcelableDate(),
        numberOfKCalRestrictedDays = kcalRestrictedDaysData.value?.size ?: 0
    )

    /**
     * A null restricted days list counts as 0 days, and a missing acceptable delta counts as 0.
     */
    private fun getGoalPaceModel(): GoalPaceModel = GoalPaceModel(
        weightPlanType = weightPlanTypeData.value!!.nonNullValue,
        startWeightKg = weightKgData.value!!,
        desiredWeightKg = goalWeightKgData.value!!,
        heightCm = heightCmData.value!!,
        gender = genderData.value!!,
        birthday = birthdayData.value!!.toParcelableDate(),
        numberOfKCalRestrictedDays = kcalRestrictedDaysData.value?.size ?: 0,
        acceptableWeightDeltaForKeepWeight = acceptableWeightDelta.value ?: 0
    )

    /**
     * Arguments are positional, so their order must match the model's constructor. The goal weight
     * goes in twice, once as a Float. A target date is given only for LOSE_WEIGHT plans, and
     * paceLevelData must be set for every plan type.
     */
    private fun getWeightPlanReviewModel(): WeightPlanReviewModel = WeightPlanReviewModel(
        genderData.value!!,
        birthdayData.value!!.toParcelableDate(),
        weightPlanTypeData.value!!.nonNullValue,
        goalWeightKgData.value!!.toFloat(),
        weightKgData.value!!,
        goalWeightKgData.value!!,
        heightCmData.value!!,
        waistCmData.value!!,
        kcalRestrictedDaysData.value,
        paceLevelData.value!!,
        paceLevelData.value!!.kcal,
        acceptableWeightDelta.value ?: 0,
        if (weightPlanTypeData.value?.nonNullValue == WeightPlanType.LOSE_WEIGHT){
            paceLevelData.value!!.targetDate
        } else null
    )

    fun onAcceptableWeightDeltaPicked() {
        val directions = AcceptableWeightDeltaFragmentDirections.actionAcceptableWeightDeltaFragmentToDietTypeFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    /**
     * Plans with more than 3 kg to lose show the first goal overview before getting started. The
     * pace change is tracked before the navigation event is sent.
     */
    override fun onGoalPaceSelected() {
        val directions = if (isPlanMultiGoal()) {
            GoalPaceFragmentDirections.actionGoalPaceFragmentToFirstGoalOverviewFragment(getFirstGoalModel())
        } else {
            GoalPaceFragmentDirections.actionGoalPaceFragmentToGettingStartedFragment()
        }
        // Tracked only when the user picks a pace other than the initially offered one.
        if (initialPaceData.value != paceLevelData.value) {
            tracking.trackInitialPaceChangedDuringStartProgram()
        }

        sendEvent(NavigationDirectionsRequested(directions))
    }

    /**
     * Builds the full review model here, so every earlier step must have stored its value, and
     * origin must be set.
     */
    fun onGettingStartedSkipped() {
        val directions = GettingStartedFragmentDirections.actionGettingStartedFragmentToWeightPlanOverviewFragment(
            getWeightPlanReviewModel(), origin
        )
        sendEvent(NavigationDirectionsRequested(directions))
    }

    fun onKeepWeightPaceReviewed () {
        val directions = KeepWeightPaceFragmentDirections.actionKeepWeightPaceFragmentToGettingStartedFragment()
        sendEvent(NavigationDirectionsRequested(directions))
    }

    /**
     * Starts hidden and is updated by goalWeightObserver.
     */
    val goalWeightInfoVisibilityData = MutableLiveData(View.INVISIBLE)

    /**
     * Shows the healthy goal range for the user's height as the lowest weight at BMI 20 and at BMI
     * 25, each formatted with one decimal. This throws if height is null.
     */
    fun onGoalWeightLearnMoreClicked() {
        val height = heightCmData.value!!
        val underweightBmi = 20
        val overweightBmi = 25
        val milestoneWeightMin =
            ProgramUtils.calculateLowestWeightForGivenBMI(height, underweightBmi)
        val milestoneWeightMax =
            ProgramUtils.calculateLowestWeightForGivenBMI(height, overweightBmi)
        val title = res.getString(R.string.label_healthy_goal_weight)
        val message = Html.fromHtml(
            res.getString(
                R.string.label_start_weightplan_healthy_goal_weight, uf.formatNumber(
                    milestoneWeightMin, 1
                ), uf.formatNumber(milestoneWeightMax, 1)
            )
        )
        sendEvent(StartWeightPlanLearnMoreClicked(title, message))
    }

    /**
     * Runs on the main dispatcher inside viewModelScope, so the logout call is cancelled if the
     * ViewModel is cleared first.
     */
    fun logout() {
        viewModelScope.launch(Dispatchers.Main) {
            logoutHelper.logout(LogoutCause.MANUAL_STARTING_INITIAL_PLAN_ABORTED)
        }
    }

    /**
     * Reports the screen together with the origin passed to setInitialData.
     */
    fun trackScreen(stepName: String) {
        tracking.trackStartProgramScreenView(stepName, origin)
    }

    /**
     * Maps the step index to a toolbar title, with an empty title for unknown steps. Writing
     * stepData also updates the progress bar through stepDataObserver.
     */
    fun onStepResumed(step: Int) {
        val title = when (step) {
            0 -> res.getString(R.string.screen_title_restart_plan)
            1 -> res.getString(R.string.screen_title_start_program_about_you)
            2 -> res.getString(R.string.screen_title_start_program_goal_weight)
            3 -> res.getString(R.string.screen_title_start_program_reach_your_goal)
            4 -> res.getString(R.string.screen_title_start_program_next_steps)
            5 -> res.getString(R.string.screen_title_start_program_my_program)
            else -> ""
        }
        toolbarTitleData.value = title
        stepData.value = step
    }

    /**
     * The goal pace screen and the restricted days screen both count as step 3.
     */
    override fun onGoalPaceFragmentResumed() {
        onStepResumed(3)
    }

    override fun trackGoalPaceScreen() {
        trackScreen("goal pace")
    }

    override fun onKcalRestrictedDaysFragmentResumed() {
        onStepResumed(3)
    }

    override fun trackKcalRestrictedDaysScreen() {
        trackScreen("fasting days")
    }

    /**
     * Retrying after an error repeats the whole profile load, including the progress state.
     */
    fun onErrorActionClicked() {
        loadUserProfile()
    }
}
