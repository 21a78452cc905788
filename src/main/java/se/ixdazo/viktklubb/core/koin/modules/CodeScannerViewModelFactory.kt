/*
 * Supplies Koin with a CodeScannerViewModel built from the FoodRepository that the resolving scope
 * provides.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.features.logging.barcodescanner.CodeScannerViewModel

internal object CodeScannerViewModelFactory : Function2<Scope, ParametersHolder, CodeScannerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CodeScannerViewModel {
        // Each call to invoke constructs a new view model, and it happens after the repository
        // lookup succeeds.
        return CodeScannerViewModel(scope.get(FoodRepository::class))
    }
}
