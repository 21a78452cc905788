/*
 * Supplies Koin with a way to build a MenuRestartTimeViewModel. It resolves the single dependency,
 * WeeklyMenuRepository, from whichever scope Koin passes when the view model is requested.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.restartmenu.MenuRestartTimeViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet82 : Function2<Scope, ParametersHolder, MenuRestartTimeViewModel> {
    /**
     * No state is kept between calls. Every invocation returns a new view model built from the
     * WeeklyMenuRepository that the scope resolves at that moment.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MenuRestartTimeViewModel = MenuRestartTimeViewModel(
        scope.get<WeeklyMenuRepository>(),
    )
}
