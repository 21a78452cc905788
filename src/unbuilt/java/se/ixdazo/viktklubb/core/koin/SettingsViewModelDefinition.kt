package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.settings.SettingsViewModel

/**
 * Parameters supplied when requesting the view model are not passed on.
 */
internal val SettingsViewModelDefinition: Scope.(DefinitionParameters) -> SettingsViewModel = {
    SettingsViewModel(get(), get(), get())
}
