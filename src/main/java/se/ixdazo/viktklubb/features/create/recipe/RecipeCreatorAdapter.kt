/*
 * Binds the recipe creator's sections to a list, one model type per section, and picks each row's
 * layout from that model's type. Diffing compares section types only, so each kind of section is
 * treated as a single item across updates, while content changes come from data-class equality.
 * Click listeners live outside the constructors, so they are set after a model is built.
 */
package se.ixdazo.viktklubb.features.create.recipe

import android.view.View
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.features.recipe.instructions.InstructionsStepsAdapter
import se.ixdazo.viktklubb.model.Tags

class RecipeCreatorAdapter : BaseDataBindingAdapter() {

    // Each section model maps to its own layout, which doubles as the view type
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is EmptySectionVHM -> R.layout.view_recipe_creator_empty_section
        is IngredientsSectionVHM -> R.layout.view_recipe_creator_ingredients_section
        is InstructionsSectionVHM -> R.layout.view_recipe_creator_instructions_section
        is TagsSectionVHM -> R.layout.view_recipe_creator_tags_section
        else -> super.getItemViewType(position)
    }

    data class EmptySectionVHM(
        val name: String,
        val margins: Margins = Margins()
    ) : ViewHolderModel {
        /**
         * Matching by type alone means two EmptySectionVHM items in one list would be seen as the
         * same item.
         */
        override fun isTheSame(other: ViewHolderModel) = other is EmptySectionVHM

        override fun isContentTheSame(other: ViewHolderModel) =
            this == other

        /**
         * Declared in the body, so equals and copy leave this out; changing only the listener
         * never counts as a content change.
         */
        var onSetButtonClicked: View.OnClickListener? = null
    }

    data class TagsSectionVHM(
        val tags: Tags,
        val description: String,
    ) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean = other is TagsSectionVHM
        override fun isContentTheSame(other: ViewHolderModel): Boolean =
            this == other

        var onChangeClickListener: View.OnClickListener? = null
    }

    data class IngredientsSectionVHM(val rows: List<ViewHolderModel>) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean = other is IngredientsSectionVHM
        override fun isContentTheSame(other: ViewHolderModel): Boolean =
            this == other

        var onChangeClickListener: View.OnClickListener? = null
    }

    data class InstructionsSectionVHM(
        val rows: List<ViewHolderModel>,
        val adapter: BaseDataBindingAdapter = InstructionsStepsAdapter(),
    ) : ViewHolderModel {
        override fun isTheSame(other: ViewHolderModel): Boolean =
            other is InstructionsSectionVHM

        override fun isContentTheSame(other: ViewHolderModel): Boolean =
            this == other

        var onChangeClickListener: View.OnClickListener? = null
    }
}
