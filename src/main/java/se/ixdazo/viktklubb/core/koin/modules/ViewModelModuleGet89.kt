package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.features.challenges.stories.StoryRepository
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModel

// Factory for a `viewModel { ... }` definition in the Koin view model module.
internal object ViewModelModuleGet89 : Function2<Scope, ParametersHolder, StoryViewModel> {
    /**
     * If StoryRepository's definition throws, the exception propagates out of invoke, so the view
     * model request itself fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoryViewModel = StoryViewModel(
        scope.get<StoryRepository>(),
    )
}
