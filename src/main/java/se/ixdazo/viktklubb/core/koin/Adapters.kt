/*
 * Maps an adapter's fully qualified class name to an adapter instance. Most names get their
 * instance from Koin through inject. TagsPickerAdapter is built directly with its constructor.
 * Every other name, including an unknown one, falls back to DefaultDataBindingAdapter. The object
 * is a KoinComponent so that it can call inject, which means Koin must already be started before
 * adapterFromClassName is called.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter
import se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter
import se.ixdazo.viktklubb.features.create.recipe.ingredients.CreateRecipeIngredientsAdapter
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter
import se.ixdazo.viktklubb.features.recipe.instructions.InstructionsStepsAdapter
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesAdapter
import se.ixdazo.viktklubb.features.social.ArticlesSectionsAdapter

object Adapters : KoinComponent {
    fun adapterFromClassName(className: String): BaseDataBindingAdapter {
        // Names must match the full qualified name exactly.
        // "se.ixdazo.viktklubb.features.recipe.RecipeAdapter" matches, but plain "RecipeAdapter"
        // falls through to the default adapter.
        val adapter: Lazy<BaseDataBindingAdapter> = when (className) {
            RecipeAdapter::class.qualifiedName -> inject<RecipeAdapter>()
            RecipeCreatorAdapter::class.qualifiedName -> inject<RecipeCreatorAdapter>()
            InstructionsStepsAdapter::class.qualifiedName -> inject<InstructionsStepsAdapter>()
            IngredientsAdapter::class.qualifiedName -> inject<IngredientsAdapter>()
            CreateRecipeIngredientsAdapter::class.qualifiedName -> inject<CreateRecipeIngredientsAdapter>()
            FoodstuffCreatorAdapter::class.qualifiedName -> inject<FoodstuffCreatorAdapter>()
            ArticlesSectionsAdapter::class.qualifiedName -> inject<ArticlesSectionsAdapter>()
            FeaturedRecipesAdapter::class.qualifiedName -> inject<FeaturedRecipesAdapter>()
            TagsPickerAdapter::class.qualifiedName -> lazyOf(TagsPickerAdapter())
            else -> inject<DefaultDataBindingAdapter>()
        }
        // Reading value resolves the dependency right away. Each call makes a new Lazy, so whether
        // instances are shared depends on how Koin defines each type.
        return adapter.value
    }
}
