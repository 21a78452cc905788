/*
 * Drives a RecyclerView list of ViewHolderModel items. getItemViewType maps each model's class to
 * a layout resource id. That id comes back as viewType to onCreateViewHolder, which inflates the
 * layout through data binding. onBindViewHolder binds the model and then calls the onBound hook.
 * Submitted lists are diffed with the models' own isTheSame and isContentTheSame unless a subclass
 * passes another callback. Because the layout id doubles as the view type, models that share a
 * layout also share recycled holders.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.databinding.viewholdermodels.EnergyDistributionKcalSectionVHM
import se.ixdazo.viktklubb.features.articles.article.ArticleViewHolderModel
import se.ixdazo.viktklubb.features.fasting.FastingDayMenuSuggestionsViewHolderModel
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter

abstract class BaseDataBindingAdapter(
    diffCallback: DiffUtil.ItemCallback<ViewHolderModel> = defaultDiffCallback
) : ListAdapter<ViewHolderModel, DataBindingViewHolder>(diffCallback) {

    companion object {
        /**
         * Items are first matched with isTheSame and only then compared with isContentTheSame.
         * Matching pairs with equal content are left alone, matching pairs that differ are
         * rebound, and unmatched items are treated as removed and inserted.
         */
        val defaultDiffCallback: DiffUtil.ItemCallback<ViewHolderModel> = object : DiffUtil.ItemCallback<ViewHolderModel>() {
            override fun areItemsTheSame(oldItem: ViewHolderModel, newItem: ViewHolderModel) = oldItem.isTheSame(newItem)
            override fun areContentsTheSame(oldItem: ViewHolderModel, newItem: ViewHolderModel) = oldItem.isContentTheSame(newItem)
        }
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so it can be inflated
     * directly. attachToParent is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder =
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            .let { DataBindingViewHolder(it) }

    /**
     * Binding runs before onBound, so the hook sees views already filled by the binding. Both run
     * on every bind, including rebinds of recycled holders.
     */
    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
        onBound(model, holder)
    }

    /**
     * The checks run top to bottom and the first matching type wins, so a model that is a subtype
     * of two listed classes gets the earlier layout. Any model with no branch throws
     * TypeNotPresentException here, while the adapter lays out the list, unless a subclass
     * overrides this method.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return when (model) {
            is EmptySpaceItemViewHolderModel -> R.layout.view_empty_space_item
            is ErrorViewHolderModel -> R.layout.view_error_item
            is ProgressViewHolderModel -> R.layout.view_progress_item
            is IngredientVHM -> R.layout.view_ingredient_item
            is FoodItemVHM -> R.layout.view_food_item
            is CheckableFoodItemVHM -> R.layout.view_checkable_food_item
            is CompactActivityItemVHM -> R.layout.view_compact_activity_item
            is FoodSearchResultVHM -> R.layout.view_food_search_result_item
            is LatestFoodSearchResultVHM -> R.layout.view_latest_search_result_item
            is ActivityItemViewHolderModel -> R.layout.view_activity_item
            is SectionViewHolderModel -> R.layout.view_section_item
            is Title25ViewHolderModel -> R.layout.view_headline3_item
            is Title20ViewHolderModel -> R.layout.view_headline4_item
            is Title18ViewHolderModel -> R.layout.view_headline5_item
            is Text2VHM -> R.layout.view_text2_item
            is PrimaryButtonViewHolderModel -> R.layout.view_primary_button_item
            is ArrowButtonViewHolderModel -> R.layout.view_arrow_button_item
            is RecipeSearchResultItemViewHolderModel -> R.layout.view_recipe_search_result_item
            is ActivitySearchResultViewHolderModel -> R.layout.view_activity_search_result_item
            is FoodItemViewHolderModel -> R.layout.view_food_item_holder
            is FoodSearchResultViewHolderModel -> R.layout.view_food_search_result_holder
            is FastingDayMenuSuggestionsViewHolderModel -> R.layout.view_fasting_day_menu_suggestions_item
            is ArticleViewHolderModel -> R.layout.view_article_item
            is LabeledButtonVHM -> R.layout.view_labeled_button_item
            is DividerItemViewHolderModel -> R.layout.view_divider_item
            is NoResultsLabelViewHolderModel -> R.layout.no_results_label_item
            is DeletableFilterVHM -> R.layout.view_deletable_recipe_filter
            is DeletableTagVHM -> R.layout.view_deletable_recipe_tag
            is ClickableTagVHM -> R.layout.view_clickable_recipe_tag
            is UnderlinedSectionH4VHM -> R.layout.view_underlined_section_h4
            is UnderlinedSectionH5VHM -> R.layout.view_underlined_section_h5
            is SecondaryButtonVHM -> R.layout.view_secondary_button
            is NavigationButtonVHM -> R.layout.view_navigation_button
            is LabeledTextFieldVHM -> R.layout.view_labeled_text_field_item
            is LabeledDropdownVHM -> R.layout.view_labeled_dropdown_item
            is CheckboxVHM<*> -> R.layout.view_checkbox_item
            is IndeterminateCheckboxVHM -> R.layout.view_indeterminate_checkbox_item
            is EnergyDistributionKcalSectionVHM -> R.layout.view_energy_distribution_kcal_section_item
            is IngredientsAdapter.IngredientsTableItemVHM -> R.layout.view_ingredients_table_item
            is LabelBadgeVHM -> R.layout.view_label_badge
            is InfoBoxVHM -> R.layout.view_infobox_item
            else -> throw TypeNotPresentException(model.javaClass.simpleName, Throwable("${model.javaClass.simpleName} is unsupported by ${this.javaClass.simpleName}"))
        }
    }

    /**
     * InfoBox rows host a ComposeView inside the data-bound layout, and its content is set from
     * item.data and the dismiss callback after binding. DisposeOnViewTreeLifecycleDestroyed keeps
     * the composition across recycling and disposes it only when the view tree's lifecycle is
     * destroyed. If no view with id composeView exists, the ?. call skips it silently. Overrides
     * must call super to keep InfoBox rows rendering.
     */
    open fun onBound(item: ViewHolderModel, holder: RecyclerView.ViewHolder) {
        if (item is InfoBoxVHM) {
            holder.itemView.findViewById<ComposeView>(R.id.composeView)?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    InfoBox(item.data, onDismissClicked = item.onDismissButtonClicked)
                }
            }
        }
    }
}
