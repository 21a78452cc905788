/*
 * Fetches the start-of-service date from the view model's repository.
 */
package se.ixdazo.viktklubb.features.user.insights.loggedactivity

internal suspend fun LoggedActivityInsightsViewModel.loadMarginalDate() = repository.getStartOfServiceDate()
