/*
 * Loads the user profile on demand through the view model's repository.
 */
package se.ixdazo.viktklubb.features.deeplink

class LoseWeightPaceUserProfileLoader(
    private val model: DeepLinkInterceptorViewModel,
) {
    suspend operator fun invoke() = model.repository.getUserProfile()
}
