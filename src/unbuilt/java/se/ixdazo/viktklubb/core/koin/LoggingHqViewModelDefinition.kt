package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqRepository
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel

internal object LoggingHqViewModelDefinition : (Scope, DefinitionParameters) -> LoggingHqViewModel {
    override fun invoke(viewModel: Scope, it: DefinitionParameters): LoggingHqViewModel {
        // Tracking comes first here, unlike most of these definitions, because this constructor
        // takes it first.
        return LoggingHqViewModel(
            viewModel.get<Tracking>(),
            viewModel.get<LoggingHqRepository>()
        )
    }
}
