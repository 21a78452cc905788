/*
 * Forwards a weekly nutrition learn-more click to the fragment's view model.
 */
package se.ixdazo.viktklubb.features.user.insights.you

class YouFragmentOnWeeklyNutritionLearnmoreClick(private val fragment: YouFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onWeeklyNutritionLearnmoreClicked()
    }
}
