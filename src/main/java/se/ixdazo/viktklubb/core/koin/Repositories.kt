/*
 * Groups the app's repositories and providers into one holder object, so callers can receive a
 * single dependency instead of each one separately. The class holds no logic: each constructor
 * argument is stored as a read-only property.
 */
package se.ixdazo.viktklubb.core.koin

import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.CtApiRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.create.recipe.tags.RecipeTagsRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository

/**
 * All nine members are constructor parameters with no defaults, so every repository must already
 * exist before this holder can be built.
 */
class Repositories(
    val api: CtApiRepository,
    val resources: ContextResourcesProvider,
    val units: UnitsProvider,
    val utils: UtilsRepository,
    val exceptions: ExceptionsRepository,
    val recipeTags: RecipeTagsRepository,
    val shoppingList: ShoppingListRepository,
    val googleFit: GoogleFitRepository,
    val settings: SettingsRepository,
)
