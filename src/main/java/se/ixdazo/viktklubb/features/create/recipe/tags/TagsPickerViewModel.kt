/*
 * Holds the recipe's chosen tags in one LiveData and rebuilds the recycler rows whenever it
 * changes, through an observer registered in init and removed in onCleared. Each category from
 * TagsLocal becomes either an empty section with a set button or a section of deletable tags with
 * a change button, between a top spacer and a done button. The set and change buttons send picker
 * request events, and the result comes back through onTagsSelected. Done and navigate-up both send
 * the current tags back as RecipeTagsPicked.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.RecipeTagsPicked
import se.ixdazo.viktklubb.core.RequestRecipeSectionTagsPicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackCreateRecipeTagsScreenView
import se.ixdazo.viktklubb.core.databinding.DeletableTagVHM
import se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.features.recipes.TagsLocal
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags

class TagsPickerViewModel(private val repository: DefaultRepository, tracking: Tracking) :
    RecyclerViewBaseViewModel() {


    /**
     * Every write here reaches updateView through tagsObserver, so setting this value is the only
     * way the list is redrawn.
     */
    private val tagsData = MutableLiveData<Tags>()
    private val tagsObserver = Observer<Tags> {
        updateView(it)
    }

    private val doneButtonItem = PrimaryButtonViewHolderModel(
        id = "DONE",
        title = res.getString(R.string.action_done),
        margins = Margins(
            marginStart = res.getDimension(R.dimen.margin_large),
            marginEnd = res.getDimension(R.dimen.margin_large)
        )
    ).apply {
        // Sends nothing if the tags were never set.
        onClicked = {
            tagsData.value?.let { sendEvent(RecipeTagsPicked(it)) }
        }
    }

    override val onNavigationUpClicked: () -> Unit = {
        tagsData.value?.let { sendEvent(RecipeTagsPicked(it)) }
    }

    /**
     * Passes an empty list so the picker opens with nothing preselected for that category.
     */
    private val onSetTagsClicked: (String) -> Unit = {
        sendEvent(RequestRecipeSectionTagsPicker(it, emptyList()))
    }

    private val onEditTagsClicked: (String, List<Tag>) -> Unit = { category, tags ->
        sendEvent(RequestRecipeSectionTagsPicker(category, tags))
    }

    override val onErrorClicked: () -> Unit = {
        showContent()
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays until onCleared removes it.
        tagsData.observeForever(tagsObserver)
    }

    override fun onCleared() {
        tagsData.removeObserver(tagsObserver)
        super.onCleared()
    }

    fun setInitialData(tags: Tags) {
        // Only the first call while the list is empty takes effect, so later calls cannot
        // overwrite edits made since.
        if (isViewEmpty().not()) return
        tagsData.value = tags
    }

    private fun updateView(tags: Tags) {
        val list = mutableListOf<ViewHolderModel>().apply {
            add(EmptySpaceItemViewHolderModel(heightPx = res.getDimension(R.dimen.margin_medium)))
            TagsLocal.getCategories().forEach { category ->
                val categoryTags = tags.getTagsInCategory(category)
                // A category with no picked tags gets the empty section, for example, while one
                // with two tags gets a section of two deletable chips.
                if (categoryTags.isEmpty()) add(getEmptySectionItem(category))
                else {
                    add(getSectionItem(category, categoryTags))
                }
            }
            add(doneButtonItem)
        }
        updateItems(list)
    }

    fun onTagsSelected(category: String, selectedTags: List<Tag>) {
        // Replaces the whole category. For example, with [a in X, b in Y], calling with X and [c]
        // yields [b, c]. If no tags were set yet, the result is empty and selectedTags are not
        // added.
        val tags = tagsData.value?.allTags?.toMutableList()
        tags?.apply {
            removeAll { it.category == category }
            addAll(selectedTags)
        }
        tagsData.value = Tags(tags ?: arrayListOf())
    }

    private fun getEmptySectionItem(category: String) = TagsPickerAdapter.EmptySectionVHM(
        category = category,
        name = res.getRecipeTagCategoryLocalizedName(category),
        margins = Margins(marginBottom = res.getDimension(R.dimen.margin_large))
    ).apply { setOnSetButtonClicked(onSetTagsClicked) }

    private fun getSectionItem(category: String, selectedTags: List<Tag>) = TagsPickerAdapter.SectionVHM(
        category = category,
        tags = selectedTags.map {
            DeletableTagVHM(
                tag = it,
                description = it.name,
            ).apply {
                // Tapping a chip removes that tag and triggers a full redraw through tagsData.
                onTagClicked = { tag -> removeTag(tag) }
            }
        },
        name = res.getRecipeTagCategoryLocalizedName(category),
        margins = Margins(marginBottom = res.getDimension(R.dimen.margin_large))
    ).apply { setOnChangeButtonClicked(onEditTagsClicked) }

    private fun removeTag(tag: Tag) {
        val tags = tagsData.value?.allTags?.toMutableList()
        tags?.apply {
            // Removes every entry equal to the tapped tag, not just the first.
            removeAll { it == tag }
        }
        tagsData.value = Tags(tags ?: arrayListOf())
    }

    fun trackScreenView() {
        // Always reports CREATE mode with the create-recipe origin.
        tracking.trackCreateRecipeTagsScreenView(RecipeCreatorModel.Mode.CREATE, EventOrigin.createRecipe())
    }

}
