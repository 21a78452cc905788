/*
 * Supplies Koin with a ProfileRepository built on the Android Context registered with Koin, which
 * must be set before this definition is resolved.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.profile.ProfileRepository

internal object ProfileRepositoryDefinition : Function2<Scope, DefinitionParameters, ProfileRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileRepository {
    return ProfileRepository(scope.androidContext())
  }
}
