/*
 * Holder carrying a UserSettings instance; it has no behavior of its own.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.settings.UserSettings

class CloseHiddenMealsScreen(val userSettings: UserSettings)
