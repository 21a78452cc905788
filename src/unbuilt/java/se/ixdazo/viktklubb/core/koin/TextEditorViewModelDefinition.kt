package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel

/**
 * Creates a TextEditorViewModel with no qualifier on either lookup.
 */
internal object TextEditorViewModelDefinition : Function2<Scope, DefinitionParameters, TextEditorViewModel> {
    /**
     * The repository comes first and tracking second. Koin throws if either type has no
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TextEditorViewModel(scope.get(DefaultRepository::class, null, null), scope.get(Tracking::class, null, null))
}
