/*
 * Supplies Koin with a NotesRepository whose two constructor dependencies come from the current
 * scope; parameters passed at injection are ignored.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.notes.NotesRepository

internal object NotesRepositoryDefinition : Function2<Scope, ParametersHolder, NotesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotesRepository =
        NotesRepository(
            scope.get(),
            scope.get()
        )
}
