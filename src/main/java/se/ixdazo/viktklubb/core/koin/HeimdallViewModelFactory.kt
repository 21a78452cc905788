/*
 * Koin definition that assembles a HeimdallViewModel from the scope's Heimdall, exceptions and
 * shortcuts repositories plus Tracking, in the order the constructor declares them.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.errors.ExceptionsRepository
import se.ixdazo.viktklubb.features.heimdall.HeimdallRepository
import se.ixdazo.viktklubb.features.heimdall.HeimdallViewModel
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository

internal object HeimdallViewModelFactory : Function2<Scope, DefinitionParameters, HeimdallViewModel> {
    /**
     * Each get throws if its type has no reachable definition, so all four must be declared.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HeimdallViewModel =
            HeimdallViewModel(
                    scope.get<HeimdallRepository>(),
                    scope.get<ExceptionsRepository>(),
                    scope.get<ShortcutsRepository>(),
                    scope.get<Tracking>()
            )
}
