package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.SwitchMealViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet80 : Function2<Scope, ParametersHolder, SwitchMealViewModel> {
    /**
     * The lookup happens inside invoke. A missing WeeklyMenuRepository therefore fails when this
     * view model is first requested, not when the module loads.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SwitchMealViewModel = SwitchMealViewModel(
        scope.get<WeeklyMenuRepository>(),
    )
}
