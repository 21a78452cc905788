/*
 * Lazily resolves a ViewModel from the fragment's default Koin scope. Unless an owner is given,
 * the hosting activity owns it, so all fragments of one activity get the same instance.
 */
package se.ixdazo.viktklubb.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline owner: (() -> ViewModelOwner)? = null,
    noinline parameters: (() -> ParametersHolder)? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // Runs on first access without synchronization. requireActivity throws if the fragment is not
    // attached at that moment.
    getDefaultScope().getViewModel<T>(
        qualifier = qualifier,
        owner = owner ?: { ViewModelOwner.from(requireActivity()) },
        parameters = parameters
    )
}
