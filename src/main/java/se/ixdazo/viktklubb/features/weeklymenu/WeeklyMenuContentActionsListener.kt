/*
 * Groups the weekly menu's action callbacks as function-typed properties, so an implementation
 * supplies lambdas instead of overriding methods; PreviewListener supplies lambdas that ignore
 * their arguments and do nothing.
 */
package se.ixdazo.viktklubb.features.weeklymenu

import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

interface WeeklyMenuContentActionsListener {
  val onFastLogClicked: (MenuItemUiModel, SectionCategory) -> Unit
  val onFastUnLogClicked: (MenuItemUiModel, SectionCategory) -> Unit
  val onScrolledToChangeExpandedState: (Boolean) -> Unit
  /**
   * Unlike the other callbacks, this one is nullable, so an implementation may leave it null and
   * callers must invoke it with a null check.
   */
  val onChangeEntireMealLoggedState: ((DailyMenuMealUiModel, Boolean) -> Unit)?
  val on52TipsClicked: () -> Unit
  val on52RecommendedRecipesClicked: () -> Unit
  val on52SnackRecipesClicked: () -> Unit
  val onItemClicked: (MenuItemUiModel, SectionCategory, Date) -> Unit
  val onSwitchMealClicked: (SectionCategory, Date, List<MenuItemUiModel>, Long) -> Unit

  object PreviewListener : WeeklyMenuContentActionsListener {
    override val onFastLogClicked = { _: MenuItemUiModel, _: SectionCategory -> }
    override val onFastUnLogClicked = { _: MenuItemUiModel, _: SectionCategory -> }
    override val onScrolledToChangeExpandedState = { _: Boolean -> }
    /**
     * Although the declared type is nullable, this lambda is non-null; its inferred non-null
     * function type still satisfies the override.
     */
    override val onChangeEntireMealLoggedState = { _: DailyMenuMealUiModel, _: Boolean -> }
    override val on52TipsClicked: () -> Unit = {}
    override val on52RecommendedRecipesClicked: () -> Unit = {}
    override val on52SnackRecipesClicked: () -> Unit = {}
    override val onItemClicked = { _: MenuItemUiModel, _: SectionCategory, _: Date -> }
    override val onSwitchMealClicked = { _: SectionCategory, _: Date, _: List<MenuItemUiModel>, _: Long -> }
  }
}
