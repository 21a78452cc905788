/*
 * Supplies Koin with a fresh TextEditorViewModel, which has a no-argument constructor.
 */
package se.ixdazo.viktklubb.core.koin.modules

import se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel

internal object TextEditorViewModelDefinition :
        Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TextEditorViewModel> {
    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(scope: org.koin.core.scope.Scope,
                        parameters: org.koin.core.parameter.ParametersHolder): TextEditorViewModel =
            TextEditorViewModel()
}
