/*
 * Builds a CookingSkillsViewModel on demand by pulling its one WeeklyMenuRepository dependency out
 * of the Koin scope passed in. The object holds no state, so one instance serves every call.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillsViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet78 : Function2<Scope, ParametersHolder, CookingSkillsViewModel> {
    /**
     * Each call constructs a fresh view model. If the scope has no WeeklyMenuRepository
     * definition, scope.get throws before the constructor runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CookingSkillsViewModel = CookingSkillsViewModel(
        scope.get<WeeklyMenuRepository>(),
    )
}
