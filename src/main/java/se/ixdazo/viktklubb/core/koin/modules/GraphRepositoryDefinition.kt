/*
 * Koin definition producing a GraphRepository whose only dependency is the UnitFormatter taken
 * from the scope; nothing else is passed to its constructor.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

internal object GraphRepositoryDefinition : Function2<Scope, ParametersHolder, GraphRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GraphRepository =
        GraphRepository(scope.get<UnitFormatter>())
}
