/*
 * Maps each recipe screen section model to its own layout and defines the section models the
 * recipe list shows. getItemViewType picks the layout from the model's class and falls back to the
 * base adapter for any other model. onBound runs after the base binding and adds Compose content
 * to the name section. Each model's isTheSame compares class alone, while isContentTheSame
 * compares data fields. Click handlers live in mutable properties outside the constructor, so they
 * never take part in that comparison and can be set after a model is built.
 */
package se.ixdazo.viktklubb.features.recipe

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.AlertMessageType
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.ClickableTagVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter

class RecipeAdapter : BaseDataBindingAdapter() {

    /**
     * The layout resource id serves as the view type, so each section class maps to exactly one
     * layout; models of any other class, such as nested rows, get the base adapter's choice.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NameSectionVHM -> R.layout.view_recipe_name_section
            is RecipeTagsVHM -> R.layout.view_recipe_tags_item
            is CookingTimeAndRatingVHM -> R.layout.view_recipe_cooking_time_and_rating_item
            is InstructionsSectionVHM -> R.layout.view_recipe_instructions_section
            is IngredientsSectionVHM -> R.layout.view_recipe_ingredients_section_item
            is RelatedRecipesSectionVHM -> R.layout.view_recipe_related_recipes_section
            else -> super.getItemViewType(position)
        }
    }

    override fun onBound(item: ViewHolderModel, holder: RecyclerView.ViewHolder) {
        // Base binding runs first, so the badge is added after the layout's own bindings are
        // applied.
        super.onBound(item, holder)
        when (item) {
            is NameSectionVHM -> {
                // The safe call skips the badge when the inflated layout has no such ComposeView.
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the view detaches, and each bind sets the content again.
                holder.itemView.findViewById<ComposeView>(R.id.userRecipeBadgeComposeViewAtRecipeNameSection)
                    ?.apply {
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            UserRecipeBadge()
                        }
                    }
            }
        }
    }

    data class NameSectionVHM(
        val name: String,
        val userRecipeBadgeVisibility: Int,
    ) : ViewHolderModel {
        /**
         * Identity is by class only, so two NameSectionVHM with different names count as the same
         * item that differs just in content.
         */
        override fun isTheSame(other: ViewHolderModel) = other is NameSectionVHM
        override fun isContentTheSame(other: ViewHolderModel) = this == other
    }

    data class RecipeTagsVHM(
        val tags: List<ClickableTagVHM>,
        val margins: Margins = Margins(),
    ) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean = other is RecipeTagsVHM
        /**
         * Only tags are compared, so a change in margins alone does not count as changed content.
         */
        override fun isContentTheSame(other: ViewHolderModel): Boolean = (other as? RecipeTagsVHM)?.tags == tags
    }

    data class CookingTimeAndRatingVHM(
        val cookingTimeText: String? = null,
        val votesText: String? = null,
        val averageRating: Float,
        val rateButtonTitle: String,
        val margins: Margins
    ) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean = other is CookingTimeAndRatingVHM
        override fun isContentTheSame(other: ViewHolderModel): Boolean = this == other

        /**
         * Declared in the class body, so it is left out of the data class equals, hashCode and
         * copy; a copied model starts with no handler.
         */
        var onRateClicked: (() -> Unit)? = null

        /**
         * Does nothing and returns null while no handler is set.
         */
        fun onRateClicked() = onRateClicked?.invoke()
    }

    /**
     * The equality check includes the portionsData holder object itself, so two models sharing one
     * MutableLiveData stay equal however its value changes.
     */
    data class IngredientsSectionVHM(
        val ingredients: List<IngredientsAdapter.IngredientsTableItemVHM>,
        val portionsData: MutableLiveData<Float>,
        val allowHalf: Boolean,
        val minPickerValue: Float = 1f,
        val menuPortionsAlertMessage: String?,
        val menuPortionsAlertType: AlertMessageType = AlertMessageType.INFO,
        val portionsText: String,
        val kcalText: String,
        val portionWeightText: String,
        val margins: Margins = Margins()
    ) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel) = other is IngredientsSectionVHM
        override fun isContentTheSame(other: ViewHolderModel) = this == other

        var onAddToShoppingListClicked: (() -> Unit)? = null

        fun onAddToShoppingListClicked() = onAddToShoppingListClicked?.invoke()

        /**
         * Any non-null message, even a blank one, counts as present.
         */
        val menuPortionsAlertMessageVisibility
            get() = (menuPortionsAlertMessage != null).toVisibility(true)
    }


    data class InstructionsSectionVHM(val rows: List<ViewHolderModel>, val shouldShowDisclaimer: Boolean = false) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel) = other is InstructionsSectionVHM
        override fun isContentTheSame(other: ViewHolderModel) = this == other

        val recipeDisclaimerVisibility
            get() = shouldShowDisclaimer.toVisibility(true)
    }

    data class RelatedRecipesSectionVHM(val recipes: List<ViewHolderModel>) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel) = other is RelatedRecipesSectionVHM
        override fun isContentTheSame(other: ViewHolderModel) = this == other

        /**
         * Like the other handlers, it is excluded from equality, so replacing it never makes
         * isContentTheSame report a change.
         */
        var onShowMoreClicked: (() -> Unit)? = null

        fun onShowMoreClicked() = onShowMoreClicked?.invoke()
    }
}
