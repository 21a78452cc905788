/*
 * Holds the Compose state for a form that reports problems with a recipe. setInitialData supplies
 * the recipe id and name, then shows the form and tracks a screen view. Checkbox clicks toggle
 * issue types, and the text field rejects edits over 1000 characters. Sending posts the issue
 * types, text and id on the IO dispatcher, then shows a confirmation.
 */
package se.ixdazo.viktklubb.features.reportrecipe

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackRecipeIssueReported
import se.ixdazo.viktklubb.core.analytics.events.trackReportRecipeScreenView
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel

class ReportRecipeViewModel(
    private val reportRecipeRepo: ReportRecipeRepository,
) : ComposeViewModel() {

    /**
     * Stays 0 until setInitialData runs, and onSendButtonClicked sends whatever value it holds.
     */
    var recipeId: Long = 0

    var issueDescriptionFieldText by mutableStateOf("")
        private set
    var recipeNameLabel by mutableStateOf("")
        private set
    var checkedItems: Set<ReportRecipeIssueType> by mutableStateOf(emptySet())
        private set
    val eventOrigin =
        EventOrigin.button("ReportRecipe @ Recipe view")

    fun setInitialData(recipeId: Long, recipeName: String) {
        this.recipeId = recipeId
        recipeNameLabel = recipeName
        loadData()
    }

    private fun loadData() {
        showContent("report form")
        trackScreenView()
    }

    fun onHDC() {
        loadData()
    }

    /**
     * Each click assigns a new set rather than mutating the old one, so the state holder sees a
     * changed value; clicking the same item twice leaves it unchecked.
     */
    fun onCheckboxItemClicked(item: ReportRecipeIssueType) {
        if (checkedItems.contains(item)) {
            checkedItems = checkedItems.filter {
                it != item
            }.toSet()
        } else {
            val newItems = mutableSetOf<ReportRecipeIssueType>()
            newItems.addAll(checkedItems)
            newItems.add(item)
            checkedItems = newItems
        }
    }

    fun onIssueTextChanged(newText: String) {
        // An edit that would exceed 1000 characters is ignored entirely rather than truncated, so
        // the previous text stays.
        if (newText.length <= 1000) {
            issueDescriptionFieldText = newText
        }
    }

    fun onSendButtonClicked() {
        // A failed send shows the error view; its action goes back to the filled-in form.
        viewModelScope.launch(Dispatchers.Main + defaultApiExceptionHandler { showContent("report form") }) {
            showProgress()
            withContext(Dispatchers.IO) {
                reportRecipeRepo.reportRecipe(
                    checkedItems,
                    issueDescriptionFieldText,
                    recipeId,
                )
            }
            showContent("confirmation")
        }
        // This runs as soon as the coroutine is launched, not after the request completes, so the
        // report is tracked even if sending fails.
        tracking.trackRecipeIssueReported(
            checkedItems,
            eventOrigin,
        )
    }

    fun onBackClicked() {
        finishActivity()
    }

    private fun trackScreenView() {
        tracking.trackReportRecipeScreenView(eventOrigin)
    }
}
