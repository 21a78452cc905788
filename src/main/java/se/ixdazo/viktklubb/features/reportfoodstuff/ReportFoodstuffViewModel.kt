/*
 * Backs a form for reporting a problem with one foodstuff, turning dropdown and text input into a
 * single repository report. setInitialData seeds the foodstuff, the unit options and the issue
 * type, and it must run before any report, tracking or screen-view call. Every input LiveData is
 * watched with observeForever. Each change re-runs validateData, which enables the report button.
 * Issue-type changes also re-run changeVisibility, which shows one section at a time.
 * onReportFoodstuffClicked dispatches to one of four suspend report methods and then navigates to
 * the message screen.
 */
package se.ixdazo.viktklubb.features.reportfoodstuff

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.NavigationDirectionsRequested
import se.ixdazo.viktklubb.core.Optional
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackFoodstuffIssueReported
import se.ixdazo.viktklubb.core.analytics.events.trackReportFoodstuffScreenView
import se.ixdazo.viktklubb.core.constants.VolumeUnits
import se.ixdazo.viktklubb.core.constants.WeightUnits
import se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * The repository both supplies display names for unit keys and receives the reports. The formatter
 * only renders the gram and kcal figures in the description line.
 */
class ReportFoodstuffViewModel(
    private val repository: ReportFoodstuffRepository,
    private val formatter: UnitFormatter) : DataBindingViewModel() {

    /**
     * Assigned only in setInitialData. Reading it earlier, in trackScreenView or after a report,
     * throws because it is lateinit.
     */
    lateinit var origin: EventOrigin

    private val foodInfoMutableData: MutableLiveData<String> = MutableLiveData()
    val foodInfoData: LiveData<String> = foodInfoMutableData

    private val foodstuffDataMutableData: MutableLiveData<Foodstuff> = MutableLiveData()
    val foodstuffData: LiveData<Foodstuff> = foodstuffDataMutableData

    /**
     * Fires synchronously whenever the foodstuff is set, so the description text always follows
     * the current foodstuff.
     */
    private val foodstuffDataObserver = Observer<Foodstuff> { foodstuff ->
        updateFoodstuffDescription(foodstuff)
    }

    val issueTypeItemsData = MutableLiveData<List<DropdownItem<String>>>()
    val selectedIssueTypeData = MutableLiveData<DropdownItem<*>>()
    /**
     * The selected value is a key such as "incorrect_name". Any key outside the four known ones
     * changes no visibility and leaves the button state as it was.
     */
    private val issueTypeObserver = Observer<DropdownItem<*>> { selectedIssue ->
        changeVisibility(selectedIssue.value.toString())
        validateData()
    }

    val correctFoodNameData = MutableLiveData<String>()
    private val correctFoodNameObserver = Observer<String> { validateData() }

    val correctDefaultUnitsData = MutableLiveData<List<DropdownItem<String>>>()
    val selectedDefaultUnitData = MutableLiveData<DropdownItem<*>>()
    private val defaultUnitObserver = Observer<DropdownItem<*>> {
        changeNewUnitVisibility()
        validateData()
    }

    val unitNameData = MutableLiveData<String>()
    private val unitNameDataObserver = Observer<String> { validateData() }
    /**
     * Lazy, so the validator is created on first access. It requires a value, but the report logic
     * still treats an empty amount as optional.
     */
    val unitAmountData: TextFieldIntValidator by lazy {
        TextFieldIntValidator(
            initialValue = null,
            allowNull = false
        )
    }

    val unitAmountNamesData = MutableLiveData<List<DropdownItem<String>>>()
    val selectedUnitAmountNameData = MutableLiveData<DropdownItem<*>>()

    /**
     * kcalObserver is declared further down. That works because this lazy block runs only after
     * construction has finished.
     */
    val kcalAmountData: TextFieldIntValidator by lazy {
        TextFieldIntValidator(
        initialValue = null,
        allowZero = false,
        allowNull = true,
        externalOutputObserver = kcalObserver)
    }

    private val kcalObserver = Observer<Optional<Int>> {
            validateData()

    }

    val kcalPerAmountData = MutableLiveData<List<DropdownItem<String>>>()
    val selectedKcalPerAmountData = MutableLiveData<DropdownItem<*>>()
    private val kcalPerAmountObserver = Observer<DropdownItem<*>>{
        validateData()
    }
    val otherProblemData = MutableLiveData<String>()
    private val otherProblemObserver = Observer<String> { validateData() }

    /**
     * Only the name section starts visible, which matches the first issue type in the dropdown.
     */
    val correctFoodNameVisibilityData = MutableLiveData<Int> (View.VISIBLE)
    val correctDefaultUnitsVisibilityData = MutableLiveData<Int>(View.GONE)
    val newUnitVisibilityData = MutableLiveData<Int>(View.GONE)
    val correctKcalVisibilityData = MutableLiveData<Int>(View.GONE)
    val otherProblemVisibilityData = MutableLiveData<Int>(View.GONE)

    /**
     * No initial value, so the button state is undefined until validateData handles a known issue
     * type.
     */
    val reportButtonEnabledData = MutableLiveData<Boolean> ()

    private val listOfIssues = listOf(
        DropdownItem("incorrect_name", res.getString(R.string.label_incorrect_name_issue_type)),
        DropdownItem("incorrect_unit", res.getString(R.string.label_incorrect_unit_issue_type)),
        DropdownItem("incorrect_calories", res.getString(R.string.label_incorrect_kcal_issue_type)),
        DropdownItem("other_issue", res.getString(R.string.label_other_issue_type))
    )

   /**
    * "other_unit" is appended as a sentinel after the real unit keys. Selecting it reveals the
    * free-text unit name and amount fields.
    */
   private val listOfDefaultUnits = (WeightUnits.all + VolumeUnits.all + "other_unit").map {
        DropdownItem(it, repository.getUnitName(it))
    }

    private val listOfNewUnit = listOf(
        DropdownItem("g", res.getString(R.string.generic_unit_g)),
        DropdownItem("ml", res.getString(R.string.generic_unit_ml))
    )

    /**
     * Uses the same "g"/"ml" keys as listOfNewUnit with per-100 labels. checkIfKcalIsTheSame
     * relies on the "g" key.
     */
    private val listOfKcals = listOf(
        DropdownItem("g", res.getString(R.string.generic_per_100g)),
        DropdownItem("ml", res.getString(R.string.generic_per_100_ml))
    )

    override val onNavigationUpClicked: () -> Unit = { goBack() }
    /**
     * Hides the error view and returns the user to the form after a failed report.
     */
    val onErrorActionClicked: () -> Unit = { showContent() }

    init {
        // Setup observers and adapters for input fields
        foodstuffDataMutableData.observeForever(foodstuffDataObserver)

        issueTypeItemsData.value = listOfIssues
        selectedIssueTypeData.observeForever(issueTypeObserver)


        selectedDefaultUnitData.observeForever(defaultUnitObserver)

        unitAmountNamesData.value = listOfNewUnit
        selectedUnitAmountNameData.value = unitAmountNamesData.value!![0]

        // The observer is attached before the default is set. Setting "g" therefore already
        // triggers validateData, which does nothing while no issue type is chosen.
        selectedKcalPerAmountData.observeForever(kcalPerAmountObserver)
        kcalPerAmountData.value = listOfKcals
        selectedKcalPerAmountData.value = kcalPerAmountData.value!![0]

        correctFoodNameData.observeForever(correctFoodNameObserver)

        otherProblemData.observeForever(otherProblemObserver)

        unitNameData.observeForever(unitNameDataObserver)

    }

    /**
     * observeForever observers are not bound to a lifecycle, so each one registered in init is
     * removed here.
     */
    override fun onCleared() {
        kcalAmountData.free()
        unitAmountData.free()
        foodstuffDataMutableData.removeObserver(foodstuffDataObserver)
        selectedIssueTypeData.removeObserver(issueTypeObserver)
        selectedDefaultUnitData.removeObserver(defaultUnitObserver)
        correctFoodNameData.removeObserver(correctFoodNameObserver)
        selectedKcalPerAmountData.removeObserver(kcalPerAmountObserver)
        otherProblemData.removeObserver(otherProblemObserver)
        unitNameData.removeObserver(unitNameDataObserver)
        super.onCleared()
    }

    /**
     * Order matters. Setting the foodstuff fills the description, the unit dropdown then triggers
     * defaultUnitObserver, and the issue type last triggers visibility and validation. An unknown
     * preselectedIssueType gets an empty label and matches no branch.
     */
    fun setInitialData(foodstuff: Foodstuff, preselectedIssueType: String, origin: EventOrigin) {
        foodstuffDataMutableData.value = foodstuff
        updateUnitsDropdown(foodstuff)
        selectedIssueTypeData.value = DropdownItem(preselectedIssueType, issueTypeItemsData.value!!.find { it.value == preselectedIssueType }?.dropdownItemText ?: "")
        this.origin = origin
    }

    // Removes the foodstuff's default unit from the default unit dropdown options
    private fun updateUnitsDropdown(foodstuff: Foodstuff) {
        // The foodstuff's current unit is hidden because reporting it as the correction is
        // pointless. first() needs a non-empty result, which "other_unit" gives unless a unit's
        // apiName equals it.
        correctDefaultUnitsData.value = listOfDefaultUnits.filter { it.value != foodstuff.unit.apiName }
        selectedDefaultUnitData.value = correctDefaultUnitsData.value!!.first()

    }

    private fun updateFoodstuffDescription(foodstuff: Foodstuff) {
        val unitName = foodstuff.unit.apiName
        val gramsPerUnit = foodstuff.getGramsPerUnit().roundToInt()
        val kcalPerUnit = foodstuff.kcalPerUnit.roundToInt()

        // Grams are left out when they round to 0. For example, 0.4 g per unit becomes 0 and
        // yields "1 unit = …", while 98.6 g becomes 99 and yields "1 unit (formatter.g(99)) =
        // formatter.kcal(…)".
        foodInfoMutableData.value =

            if (gramsPerUnit == 0)
                "1 $unitName = ${formatter.kcal(kcalPerUnit)}"
            else
                "1 $unitName (${formatter.g(gramsPerUnit)}) = ${formatter.kcal(kcalPerUnit)}"

    }

    private fun checkIfNameIsTheSame():Boolean{
        // Only the typed name is trimmed, and both sides are lowercased in the current locale. A
        // stored "Banan" and a typed " banan " count as the same, so the button stays disabled.
        return foodstuffData.value?.name?.toLowerCaseCurrentLocale() == correctFoodNameData.value?.toLowerCaseCurrentLocale()?.trim()
    }

    private fun checkIfKcalIsTheSame():Boolean{
        // Only per-100 g entries are compared, by exact equality with kcalPer100g. For a stored
        // 89.0 an entry of 89 matches, while a stored 89.5 never matches an integer. Per-100 ml
        // entries always count as different.
        return if (selectedKcalPerAmountData.value?.value == "g") {
            foodstuffData.value?.kcalPer100g == kcalAmountData.getValue().toFloat()
        }
        else{
            false
        }

    }

    fun trackScreenView(){
        tracking.trackReportFoodstuffScreenView(origin)
    }

    /**
     * Every section change starts from all-gone so that only one section is visible at a time.
     */
    private fun makeEverythingGone(){
        correctFoodNameVisibilityData.value = View.GONE
        correctDefaultUnitsVisibilityData.value = View.GONE
        newUnitVisibilityData.value = View.GONE
        correctKcalVisibilityData.value = View.GONE
        otherProblemVisibilityData.value = View.GONE
    }

    private fun changeVisibility(selectedIssue: String) {
        when (selectedIssue) {

            "incorrect_name" ->{
                makeEverythingGone()
                correctFoodNameVisibilityData.value = View.VISIBLE
            }
            "incorrect_unit" ->{
                makeEverythingGone()
                correctDefaultUnitsVisibilityData.value = View.VISIBLE
                // Keeps the free-text unit fields in step with the already selected default unit
                // when switching into this issue type.
                changeNewUnitVisibility()
            }
            "incorrect_calories" ->{
                makeEverythingGone()
                correctKcalVisibilityData.value = View.VISIBLE
            }
            "other_issue" ->{
                makeEverythingGone()
                otherProblemVisibilityData.value = View.VISIBLE
            }
        }
    }

    private fun changeNewUnitVisibility(){

        val selectedDefaultUnit = selectedDefaultUnitData.value
        if (selectedDefaultUnit?.value == "other_unit"){
            newUnitVisibilityData.value = View.VISIBLE
        }
        else{
            newUnitVisibilityData.value = View.GONE
        }
    }

    private fun validateData(){
        val selectedIssue = selectedIssueTypeData.value?.value
        if (selectedIssue == "incorrect_name"){
            val currentCorrectName = correctFoodNameData.value
            // The elvis expression binds tighter than ||, so a null name counts as invalid, as
            // does a blank name or one equal to the current name.
            val isNameInvalid = currentCorrectName == "" || currentCorrectName?.isBlank() ?: true || checkIfNameIsTheSame()
            reportButtonEnabledData.value = !isNameInvalid
        }
        else if (selectedIssue == "incorrect_unit"){
            val selectedDefaultUnit = selectedDefaultUnitData.value

            // For a listed unit the choice alone is enough. For "other_unit" only the unit name is
            // required, and the amount stays optional.
            if (selectedDefaultUnit?.value == "other_unit") {

                val currentCorrectUnitName = unitNameData.value
                val isUnitNameInvalid = currentCorrectUnitName == "" || currentCorrectUnitName?.isBlank() ?: true
                reportButtonEnabledData.value = !isUnitNameInvalid
            }
            else{
                reportButtonEnabledData.value = true
            }
        }
        else if(selectedIssue == "incorrect_calories"){
            // Needs a non-empty positive entry that differs from the stored kcal value, under the
            // per-unit rules of checkIfKcalIsTheSame.
            reportButtonEnabledData.value = kcalAmountData.getNullableValue() != null && !checkIfKcalIsTheSame()
        }
        else if(selectedIssue == "other_issue"){
            val currentOtherProblem = otherProblemData.value
            val isOtherProblemInvalid = currentOtherProblem == "" || currentOtherProblem?.isBlank() ?: true
            reportButtonEnabledData.value = !isOtherProblemInvalid
        }
    }

    fun onReportFoodstuffClicked() {
        // The work runs on Main so LiveData can be read and written here. Only the repository
        // calls move to IO. A failed report shows the error view, whose action returns to the form.
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // Show progress
            showProgress()

            val selectedIssueType: DropdownItem<*>? = selectedIssueTypeData.value
            if (selectedIssueType?.value == "incorrect_name") {
                withContext(Dispatchers.IO) {
                    reportIncorrectName()
                }
            } else if (selectedIssueType?.value == "incorrect_unit") {
                withContext(Dispatchers.IO) {
                    reportIncorrectUnit()
                }
            } else if (selectedIssueType?.value == "incorrect_calories") {
                withContext(Dispatchers.IO) {
                    reportIncorrectCalories()
                }
            } else if (selectedIssueType?.value == "other_issue") {
                withContext(Dispatchers.IO) {
                    reportOtherIssue()
                }
            }

            // Reached only if the report call returned normally. A thrown exception ends the
            // coroutine, so neither navigation nor the issue tracking below happens.
            val navDirections = ReportFoodstuffFormFragmentDirections.actionReportFoodstuffFormFragmentToReportFoodstuffMessageFragment()
            NavigationDirectionsRequested(navDirections)
                .run(::sendEvent)

            tracking.trackFoodstuffIssueReported(selectedIssueTypeData.value?.value.toString(), origin)
        }
    }

    private suspend fun reportIncorrectName(){
        // foodstuffData.value!! assumes setInitialData has run. The name is sent exactly as typed,
        // without trimming.
        repository.reportFoodstuff(
            foodstuffData.value!!.id,
            "incorrect_name",
            correctFoodNameData.value)
    }

    private suspend fun reportIncorrectUnit(){
        val selectedDefaultUnit: DropdownItem<*>? = selectedDefaultUnitData.value
        if (selectedDefaultUnit?.value == "other_unit") {
            repository.reportFoodstuff(
                foodstuffData.value!!.id,
                "incorrect_unit",
                unitName = unitNameData.value,
                amount = unitAmountData.getNullableValue(),
                // The unit type is only sent together with an amount
                amountName = if (unitAmountData.getNullableValue() != null) selectedUnitAmountNameData.value?.value.toString() else null
            )
        }
        else{
            // Sends the chosen unit key, for example an entry of WeightUnits.all, as unitName,
            // with no amount.
            repository.reportFoodstuff(
                foodstuffData.value!!.id,
                "incorrect_unit",
                unitName = selectedDefaultUnitData.value?.value.toString()
            )
        }
    }

    private suspend fun reportIncorrectCalories(){
        // getValue() is expected to hold a number here because validateData only enabled the
        // button when the entry was non-null. caloriesPer is "g" or "ml".
        repository.reportFoodstuff(
            foodstuffData.value!!.id,
            "incorrect_calories",
            calories = kcalAmountData.getValue(),
            caloriesPer = selectedKcalPerAmountData.value?.value.toString()

        )
    }

    private suspend fun reportOtherIssue(){
        // The free text goes as entered. validateData has only ensured that it is not blank.
        repository.reportFoodstuff(
            foodstuffData.value!!.id,
            "other_issue",
            otherProblem = otherProblemData.value
        )
    }

    fun goBack() {
        // Shared by the up-navigation handler. The screen closes through an event, not a direct
        // call.
        CloseActivity().run(::sendEvent)

    }
}
