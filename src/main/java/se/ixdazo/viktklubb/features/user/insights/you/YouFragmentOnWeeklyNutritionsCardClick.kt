/*
 * Forwards a weekly nutritions card click to the fragment's view model handler.
 */
package se.ixdazo.viktklubb.features.user.insights.you

class YouFragmentOnWeeklyNutritionsCardClick(private val fragment: YouFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onWeeklyNutritionsCardClicked()
    }
}
