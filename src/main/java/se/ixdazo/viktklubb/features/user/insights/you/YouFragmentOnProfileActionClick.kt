/*
 * Forwards a profile action click to the fragment's view model handler.
 */
package se.ixdazo.viktklubb.features.user.insights.you

class YouFragmentOnProfileActionClick(private val fragment: YouFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onProfileActionClicked()
    }
}
