package se.ixdazo.viktklubb.core.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel

/**
 * Creates a TextEditorViewModel, which takes no dependencies.
 */
internal object TextEditorViewModelDefinition : Function2<Scope, DefinitionParameters, TextEditorViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TextEditorViewModel()
}
