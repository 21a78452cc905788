/*
 * Creates a WellobeMenuIntroductionViewModel backed by the SettingsRepository found in the Koin
 * scope. The object is stateless, and Koin invokes it whenever this view model is needed.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.WellobeMenuIntroductionViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet85 : Function2<Scope, ParametersHolder, WellobeMenuIntroductionViewModel> {
    /**
     * The repository is looked up on each call rather than cached here, so each returned instance
     * gets whatever SettingsRepository the scope resolves at that moment.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WellobeMenuIntroductionViewModel =
        WellobeMenuIntroductionViewModel(
            scope.get<SettingsRepository>(),
        )
}
