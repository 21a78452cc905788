/*
 * Registers ten Koin definitions in a given module: one for the API URL holder and nine for
 * adapter types. Invoking the object adds one BeanDefinition per type to the module's definition
 * collection. Each definition is bound to the root scope, has no qualifier and no secondary types,
 * and creates its instance in a lambda. Because every definition is a factory, that lambda runs
 * again on each lookup.
 */
package se.ixdazo.viktklubb.core.koin

import android.content.SharedPreferences
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import se.ixdazo.viktklubb.core.network.ShipApiUrl
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter
import se.ixdazo.viktklubb.features.create.recipe.ingredients.CreateRecipeIngredientsAdapter
import se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter
import se.ixdazo.viktklubb.features.recipe.instructions.InstructionsStepsAdapter
import se.ixdazo.viktklubb.features.social.ArticlesSectionsAdapter

/**
 * Because it implements Function1 of Module to Unit, it has the same type as a Module-receiver
 * lambda and can be passed wherever such a configuration block is expected.
 */
internal object AdapterModule : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        val definitions = module.definitions
        // Every definition below uses this factory kind, so Koin never caches an instance and each
        // request builds a new one.
        val _factory = Kind.Factory
        // The API URL stored in shared preferences takes precedence over the build variant's default
        definitions.addDefinition(BeanDefinition(module.rootScope,
            ShipApiUrl::class, null, { ShipApiUrl(get<SharedPreferences>().getString("com.oblera.ship_api_url", BuildVariants.apiUrl)!!) }, _factory, emptyList(), module.makeOptions(false)))
        // The adapter lambdas take no dependencies from the scope, so each injection site gets its
        // own unshared adapter instance.
        definitions.addDefinition(BeanDefinition(module.rootScope,
                DefaultDataBindingAdapter::class, null, { DefaultDataBindingAdapter() }, _factory, emptyList(), module.makeOptions(false)))
        definitions.addDefinition(BeanDefinition(module.rootScope,
                TagsPickerAdapter::class, null, { TagsPickerAdapter() }, _factory, emptyList(), module.makeOptions(false)))
        definitions.addDefinition(BeanDefinition(module.rootScope,
                RecipeAdapter::class, null, { RecipeAdapter() }, _factory, emptyList(), module.makeOptions(false)))
        definitions.addDefinition(BeanDefinition(module.rootScope,
                InstructionsStepsAdapter::class, null, { InstructionsStepsAdapter() }, _factory, emptyList(), module.makeOptions(false)))
        definitions.addDefinition(BeanDefinition(module.rootScope,
                RecipeCreatorAdapter::class, null, { RecipeCreatorAdapter() }, _factory, emptyList(), module.makeOptions(false)))
        definitions.addDefinition(BeanDefinition(module.rootScope,
                IngredientsAdapter::class, null, { IngredientsAdapter() }, _factory, emptyList(), module.makeOptions(false)))
        definitions.addDefinition(BeanDefinition(module.rootScope,
            CreateRecipeIngredientsAdapter::class, null, { CreateRecipeIngredientsAdapter() }, _factory, emptyList(), module.makeOptions(false)))
        definitions.addDefinition(BeanDefinition(module.rootScope,
            FoodstuffCreatorAdapter::class, null, { FoodstuffCreatorAdapter() }, _factory, emptyList(), module.makeOptions(false)))
        // This is the last registration, which makes nine adapter definitions alongside the URL
        // holder.
        definitions.addDefinition(BeanDefinition(module.rootScope,
                ArticlesSectionsAdapter::class, null, { ArticlesSectionsAdapter() }, _factory, emptyList(), module.makeOptions(false)))
    }
}
