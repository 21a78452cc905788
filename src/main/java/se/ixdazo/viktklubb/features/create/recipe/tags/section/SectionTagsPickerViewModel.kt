/*
 * Shows the tags of one recipe category as a checkbox list and reports the checked tags back.
 * setInitialData sets the category and the preselected tags, then loads the category's tags. Every
 * change rebuilds the whole list through updateList: a select-all checkbox, then one checkbox per
 * tag, then the done button. Pressing done or navigating up sends the category with the tags that
 * are checked at that moment.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags.section

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.RecipeSectionTagsPicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackCreateRecipeTagsScreenView
import se.ixdazo.viktklubb.core.databinding.CheckboxVHM
import se.ixdazo.viktklubb.core.databinding.IndeterminateCheckboxVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.model.Tag

class SectionTagsPickerViewModel(
    val adapter: DefaultDataBindingAdapter,
    private val repository: DefaultRepository,
    tracking: Tracking
) : RecyclerViewBaseViewModel() {

    val toolbarTitle = MutableLiveData<String>()
    /**
     * Set only by setInitialData, so that call must come before any done, up or retry click;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var category: String
    private var selectedTags: List<Tag> = listOf()

    private val doneButtonItem = PrimaryButtonViewHolderModel(
        id = "DONE",
        title = res.getString(R.string.action_done),
        margins = Margins(
            marginEnd = res.getDimension(R.dimen.margin_large)
        )
    ).apply {
        // Sends the same event as navigating up, so both exits return the current selection.
        onClicked = {
            sendEvent(RecipeSectionTagsPicked(category, getSelectedTags()))
        }
    }

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(RecipeSectionTagsPicked(category, getSelectedTags()))
    }

    /**
     * Retry passes the preselected tags given to setInitialData, so earlier choices are kept.
     */
    override val onErrorClicked: () -> Unit = {
        loadTagsInCategory(category, selectedTags)
    }

    /**
     * Keeps every checkbox as it is except the toggled tag's, which is rebuilt with the new state;
     * the select-all state is then worked out again in updateList.
     */
    private val onTagCheckedChanged: (Tag, Boolean) -> Unit = { tag, checked ->

        @Suppress("UNCHECKED_CAST")
        val items = itemsData.value
            ?.filterIsInstance<CheckboxVHM<*>>()
            ?.map { checkboxVHM ->
                val checkBoxTag = checkboxVHM.item as Tag

                // Tags are matched by equality, so two equal tags in the list would both take the
                // new state.
                if (checkBoxTag == tag) {
                    getCheckBoxItem(checkBoxTag, checked)
                } else {
                    checkboxVHM as CheckboxVHM<Tag>
                }
            }.orEmpty()

        updateList(items)
    }

    /**
     * A null state (indeterminate) is ignored; true or false is applied to every tag checkbox.
     */
    private val onCheckAllStateChanged: (Any, Boolean?) -> Unit = { _, checked ->
        if (checked != null) {
            val items = itemsData.value?.filterIsInstance<CheckboxVHM<*>>()?.map { checkboxVHM ->
                val checkBoxTag = checkboxVHM.item as Tag
                getCheckBoxItem(checkBoxTag, checked)
            }.orEmpty()

            updateList(items)
        }
    }


    fun setInitialData(category: String, selectedTags: List<Tag>) {
        this.category = category
        this.selectedTags = selectedTags
        toolbarTitle.value = res.getRecipeTagCategoryLocalizedName(category)
        loadTagsInCategory(category, selectedTags)
    }

    /**
     * Turns the tag checkboxes into a tri-state value. For example, 2 of 5 checked gives null
     * (indeterminate), 5 of 5 gives true, and 0 of 5 gives false. An empty list gives false,
     * because the zero check comes first.
     */
    private fun getCheckAllState(currentCheckedItems: List<CheckboxVHM<*>>): Boolean? {
        val totalCount = currentCheckedItems.size
        val checkedCount = currentCheckedItems.count { it.checked }

        return when {
            checkedCount == 0 -> false
            totalCount == checkedCount -> true
            else -> null
        }
    }

    /**
     * The select-all state is always taken from the given tag checkboxes, so it can't drift from
     * them.
     */
    private fun updateList(checkedItems: List<CheckboxVHM<Tag>>) {
        val items = listOf(
            getCheckAllItem(getCheckAllState(checkedItems))
        ) + checkedItems + doneButtonItem

        updateItems(items)
    }

    private fun loadTagsInCategory(
        category: String,
        selectedTags: List<Tag>
    ) {
        // Runs on the main dispatcher so that progress and list updates touch LiveData on the main
        // thread; a failed fetch goes to defaultExceptionHandler and the list is left unchanged.
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            showProgress()

            val tags = withContext(Dispatchers.IO) {
                repository.api.getAvailableRecipeTags(category)
            }

            // A tag starts checked when it is equal to one of the preselected tags.
            updateList(tags.map { tag ->
                getCheckBoxItem(tag, selectedTags.contains(tag))
            })
        }
    }

    private fun getCheckBoxItem(tag: Tag, checked: Boolean): CheckboxVHM<Tag> {
        return CheckboxVHM(
            tag.name,
            item = tag,
            checked = checked
        ).apply {
            // Each new checkbox gets the shared handler, so a rebuilt item keeps responding to
            // clicks.
            onCheckedChanged = onTagCheckedChanged
        }
    }

    private fun getCheckAllItem(checked: Boolean?): IndeterminateCheckboxVHM {
        return IndeterminateCheckboxVHM(
            title = res.getString(R.string.action_select_all),
            item = category,
            font = res.getFont(R.font.poppins_bold),
            checkedState = checked,
            margins = Margins(
                marginBottom = res.getDimension(R.dimen.margin_small)
            )
        ).apply {
            // The category is stored as this item's payload; the handler ignores that payload.
            onCheckedStateChanged = onCheckAllStateChanged
        }
    }

    /**
     * Reads the selection from the list that is shown now, not from selectedTags, so it reflects
     * the user's edits.
     */
    private fun getSelectedTags(): List<Tag> {

        @Suppress("UNCHECKED_CAST")
        return itemsData.value
            ?.filterIsInstance<CheckboxVHM<*>>()
            ?.filter { it.checked }
            ?.map { it.item as Tag }
            .orEmpty()
    }

    fun trackScreenView() {
        // The event is always tracked with the CREATE mode and the create-recipe origin.
        tracking.trackCreateRecipeTagsScreenView(RecipeCreatorModel.Mode.CREATE, EventOrigin.createRecipe())
    }
}
