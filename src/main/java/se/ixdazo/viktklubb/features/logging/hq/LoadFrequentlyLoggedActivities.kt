/*
 * Fetches the frequently logged activity items from the diary repository.
 */
package se.ixdazo.viktklubb.features.logging.hq

internal suspend fun LoggingHqViewModel.loadFrequentlyLoggedActivities(): FrequentlyLoggedActivities {
    return diaryRepository.getFrequentlyLoggedActivityItems()
}
