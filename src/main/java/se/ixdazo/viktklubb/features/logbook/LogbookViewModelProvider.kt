/*
 * Returns the LogbookViewModel from the owner's ViewModelStore through Koin, so repeated calls for
 * the same owner and qualifier reuse the stored instance.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LogbookViewModelProvider(private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LogbookViewModel {
    override operator fun invoke(): LogbookViewModel {
        return viewModelStoreOwner.getViewModel(qualifier, LogbookViewModel::class, parameters)
    }

}
