/*
 * Registers nine adapter classes with Koin as factory definitions, so each can be resolved by its
 * type; the module is exposed through a computed property and must be loaded into Koin before any
 * of these types is requested.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.module.Module
import org.koin.dsl.module
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter
import se.ixdazo.viktklubb.features.create.recipe.ingredients.CreateRecipeIngredientsAdapter
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter
import se.ixdazo.viktklubb.features.recipe.instructions.InstructionsStepsAdapter
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesAdapter
import se.ixdazo.viktklubb.features.social.ArticlesSectionsAdapter

object BindingAdapterModule {
    /**
     * A custom getter, not a stored value, so each read of this property builds a new Module
     * object.
     */
    val get: Module
        get() = module {
            // A factory hands out a new adapter on every request, so no two consumers share one
            // instance or its state.
            factory {
                DefaultDataBindingAdapter()
            }

            factory {
                RecipeAdapter()
            }

            factory {
                InstructionsStepsAdapter()
            }

            factory {
                RecipeCreatorAdapter()
            }

            factory {
                IngredientsAdapter()
            }

            factory {
                CreateRecipeIngredientsAdapter()
            }

            factory {
                FoodstuffCreatorAdapter()
            }

            factory {
                ArticlesSectionsAdapter()
            }

            // Every definition is keyed by its concrete class, so asking Koin for a supertype or
            // interface will not find it.
            factory {
                FeaturedRecipesAdapter()
            }
        }
}
