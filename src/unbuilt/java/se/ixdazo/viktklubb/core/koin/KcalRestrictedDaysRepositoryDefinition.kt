package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.UserRepository

import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysRepository

internal object KcalRestrictedDaysRepositoryDefinition :
    Function2<Scope, DefinitionParameters, KcalRestrictedDaysRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): KcalRestrictedDaysRepository {
    // The DefinitionParameters argument is unused, so values passed at injection time never reach
    // this repository.
    return KcalRestrictedDaysRepository(scope.get<UserRepository>())
  }
}
