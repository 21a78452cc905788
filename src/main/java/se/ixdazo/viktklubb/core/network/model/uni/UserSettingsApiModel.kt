/*
 * Serialisable snapshot of the user's settings for the network layer, built from the app-side
 * UserSettings through with().
 */
package se.ixdazo.viktklubb.core.network.model.uni

import se.ixdazo.viktklubb.core.extensions.toLowerCaseCurrentLocale
import se.ixdazo.viktklubb.features.settings.UserSettings

class UserSettingsApiModel(
  val hideMeals: List<String> = listOf(),
  val menuIntroduced: Boolean = false,
  val readArticlesIds: List<String> = listOf()
) {
  companion object {
    /**
     * Keeps only the meal entries marked hidden and sends their category names through
     * toLowerCaseCurrentLocale, while readArticlesIds is turned into a List.
     */
    fun with(userSettings: UserSettings) = UserSettingsApiModel(
      userSettings.mealsVisibility.filter { it.hidden }
        .map { it.category.toString().toLowerCaseCurrentLocale() },
      userSettings.menuIntroduced,
      userSettings.readArticlesIds.toList()
    )
  }
}
