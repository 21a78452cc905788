/*
 * Forwards a register-weight click to the fragment's view model handler.
 */
package se.ixdazo.viktklubb.features.user.insights.you

class YouFragmentOnRegisterWeightClick(private val fragment: YouFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onRegisterWeightClicked()
    }
}
