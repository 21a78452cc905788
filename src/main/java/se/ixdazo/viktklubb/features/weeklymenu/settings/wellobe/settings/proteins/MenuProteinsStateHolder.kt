/*
 * Keeps the checkbox state of a protein settings screen in observable boolean flows, with
 * extension functions that update the flows and keep two derived flags in step. The eat-all toggle
 * writes all six protein flags at once. Each single-protein handler writes its own flag, then
 * recomputes the eat-all flag and the enabled flag of the call-to-action button. Writing a protein
 * flow directly leaves both derived flags stale until refreshButtonsStates runs.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface MenuProteinsStateHolder {
    val proteinEatAllCheckedSF: MutableStateFlow<Boolean>
    val proteinRedMeatCheckedSF: MutableStateFlow<Boolean>
    val proteinPorkCheckedStateSF: MutableStateFlow<Boolean>
    val proteinPoultryCheckedSF: MutableStateFlow<Boolean>
    val proteinFishCheckedSF: MutableStateFlow<Boolean>
    val proteinShellfishCheckedSF: MutableStateFlow<Boolean>
    val proteinVegetarianCheckedSF: MutableStateFlow<Boolean>
    val proteinsButtonTitleSF: StateFlow<String>
    val proteinsCTAButtonEnabledSF: MutableStateFlow<Boolean>

    /**
     * A singleton with every flag false and a fixed title, so all users of it share and change the
     * same flows.
     */
    object PreviewStateHolder : MenuProteinsStateHolder {
        override val proteinEatAllCheckedSF = MutableStateFlow(false)
        override val proteinRedMeatCheckedSF = MutableStateFlow(false)
        override val proteinPorkCheckedStateSF = MutableStateFlow(false)
        override val proteinPoultryCheckedSF = MutableStateFlow(false)
        override val proteinFishCheckedSF = MutableStateFlow(false)
        override val proteinShellfishCheckedSF = MutableStateFlow(false)
        override val proteinVegetarianCheckedSF = MutableStateFlow(false)
        override val proteinsButtonTitleSF: StateFlow<String> = MutableStateFlow("Save")
        override val proteinsCTAButtonEnabledSF = MutableStateFlow(false)
    }
}

/**
 * Ids come out in this fixed order and leave out the eat-all flag; when nothing is checked the
 * result is an empty list.
 */
fun MenuProteinsStateHolder.collectAvoidedProteinsIds(): List<String> = buildList {
    if (proteinRedMeatCheckedSF.value) add("RED_MEAT")
    if (proteinPorkCheckedStateSF.value) add("PORK")
    if (proteinPoultryCheckedSF.value) add("POULTRY")
    if (proteinFishCheckedSF.value) add("FISH")
    if (proteinShellfishCheckedSF.value) add("SHELLFISH")
    if (proteinVegetarianCheckedSF.value) add("VEGETARIAN")
}

/**
 * Holds the six protein flags but not the eat-all flag, so the all/any/none checks below look only
 * at proteins.
 */
fun MenuProteinsStateHolder.getAllProteinsStates(): List<StateFlow<Boolean>> = listOf(
    proteinRedMeatCheckedSF,
    proteinPorkCheckedStateSF,
    proteinPoultryCheckedSF,
    proteinFishCheckedSF,
    proteinShellfishCheckedSF,
    proteinVegetarianCheckedSF,
)

fun MenuProteinsStateHolder.getAllProteinsCheckedStates(): List<Boolean> = getAllProteinsStates().map {
    it.value
}

/**
 * The list always has six entries, so this is never true on an empty list.
 */
fun MenuProteinsStateHolder.areAllProteinsChecked(): Boolean =
    getAllProteinsCheckedStates().all { it }

fun MenuProteinsStateHolder.isAnythingChecked(): Boolean =
    getAllProteinsCheckedStates().any { it }

fun MenuProteinsStateHolder.areAllProteinsUnChecked(): Boolean =
    getAllProteinsCheckedStates().none { it }

/**
 * Only the button state is refreshed after this, so the eat-all flag keeps the passed value. For
 * example, false clears all six flags and disables the button.
 */
fun MenuProteinsStateHolder.onProteinEatAllCheckedChanged(checked: Boolean) {
    proteinEatAllCheckedSF.value = checked
    changeAllProteinCheckedState(checked)
}

/**
 * Leaves the eat-all flag untouched; callers other than onProteinEatAllCheckedChanged must refresh
 * it themselves.
 */
fun MenuProteinsStateHolder.changeAllProteinCheckedState(checked: Boolean) {
    proteinRedMeatCheckedSF.value = checked
    proteinPorkCheckedStateSF.value = checked
    proteinPoultryCheckedSF.value = checked
    proteinFishCheckedSF.value = checked
    proteinShellfishCheckedSF.value = checked
    proteinVegetarianCheckedSF.value = checked
    refreshCTAButtonState()
}

private fun MenuProteinsStateHolder.refreshEatAllState() {
    proteinEatAllCheckedSF.value = areAllProteinsChecked()
}

private fun MenuProteinsStateHolder.refreshCTAButtonState() {
    proteinsCTAButtonEnabledSF.value = isAnythingChecked()
}

/**
 * Example: with five proteins checked, checking the sixth sets eat-all true and keeps the button
 * enabled; unchecking one sets eat-all false again.
 */
fun MenuProteinsStateHolder.refreshButtonsStates() {
    refreshEatAllState()
    refreshCTAButtonState()
}

/**
 * Each per-protein handler follows the same write-then-refresh order, so derived flags read the
 * new value.
 */
fun MenuProteinsStateHolder.onProteinRedMeatCheckedChanged(checked: Boolean) {
    proteinRedMeatCheckedSF.value = checked
    refreshButtonsStates()
}

fun MenuProteinsStateHolder.onProteinPorkCheckedChanged(checked: Boolean) {
    proteinPorkCheckedStateSF.value = checked
    refreshButtonsStates()
}

fun MenuProteinsStateHolder.onProteinPoultryCheckedChanged(checked: Boolean) {
    proteinPoultryCheckedSF.value = checked
    refreshButtonsStates()
}

fun MenuProteinsStateHolder.onProteinFishCheckedChanged(checked: Boolean) {
    proteinFishCheckedSF.value = checked
    refreshButtonsStates()
}

fun MenuProteinsStateHolder.onProteinShellfishCheckedChanged(checked: Boolean) {
    proteinShellfishCheckedSF.value = checked
    refreshButtonsStates()
}

fun MenuProteinsStateHolder.onProteinVegetarianCheckedChanged(checked: Boolean) {
    proteinVegetarianCheckedSF.value = checked
    refreshButtonsStates()
}
