/*
 * Forwards a dismiss request for the weekly nutrition learn-more content to the view model.
 */
package se.ixdazo.viktklubb.features.user.insights.you

class YouFragmentOnWeeklyNutritionLearnmoreDismissRequest(private val fragment: YouFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onWeeklyNutritionLearnmoreDismissRequested()
    }
}
