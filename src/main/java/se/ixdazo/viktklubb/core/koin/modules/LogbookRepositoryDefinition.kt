/*
 * Builds a LogbookRepository for Koin by resolving eleven named dependencies from the calling
 * scope, each typed by its constructor parameter; injection parameters are ignored.
 */
package se.ixdazo.viktklubb.core.koin.modules

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.logbook.LogbookRepository

object LogbookRepositoryDefinition : Function2<Scope, ParametersHolder, LogbookRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogbookRepository {
        return LogbookRepository(
            api = scope.get(),
            googleFit = scope.get(),
            experiments = scope.get(),
            stats = scope.get(),
            units = scope.get(),
            utils = scope.get(),
            settings = scope.get(),
            challenges = scope.get(),
            res = scope.get(),
            nutrition = scope.get(),
            tracking = scope.get()
        )
    }
}
