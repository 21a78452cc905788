/*
 * Returns the NavigationViewModel through Koin's getSharedViewModel for the fragment, which by
 * default stores it with the hosting activity, so every fragment of that activity sees the same
 * instance.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel

class NavigationViewModelProvider(
    private val fragmentComponent: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NavigationViewModel {
    override operator fun invoke(): NavigationViewModel {
        return fragmentComponent.getSharedViewModel(qualifier, NavigationViewModel::class, parameters)
    }

}
