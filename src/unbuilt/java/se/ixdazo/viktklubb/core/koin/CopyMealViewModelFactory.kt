package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Each dependency is resolved by exact type, so each must be declared or bound under that type.
 */
internal object CopyMealViewModelFactory : Function2<Scope, DefinitionParameters, CopyMealViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CopyMealViewModel =
            CopyMealViewModel(
                    scope.get<UnitFormatter>(),
                    scope.get<UtilsRepository>(),
                    scope.get<DiaryRepository>(),
                    scope.get<GratificationResolver>()
            )
}
