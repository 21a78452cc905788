/*
 * Supplies a LoggingHqViewModel on demand by resolving it through Koin against the given store
 * owner, qualifier and optional parameters.
 */
package se.ixdazo.viktklubb.features.logging.hq

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoggingHqViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoggingHqViewModel {
    /**
     * Resolution is deferred until invoke is called.
     */
    override fun invoke(): LoggingHqViewModel = owner.getViewModel(qualifier, LoggingHqViewModel::class, parameters)
}
