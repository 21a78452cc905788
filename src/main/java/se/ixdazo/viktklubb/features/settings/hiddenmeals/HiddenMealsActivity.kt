/*
 * Shows a settings screen where each meal category can be switched between shown and hidden, and
 * returns the resulting user settings to the caller. The activity builds the Compose screen from
 * the view model, which starts loading settings as soon as it is created. Each switch change goes
 * to the view model, which saves it and keeps the settings returned by the save. Back presses and
 * the top bar's navigation action only ask the view model to close. The view model answers with a
 * CloseHiddenMealsScreen event, and the activity then sets RESULT_OK with those settings and
 * finishes.
 */
package se.ixdazo.viktklubb.features.settings.hiddenmeals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.CloseHiddenMealsScreen
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.settings.UserSettings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Switch
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.SectionCategory

class HiddenMealsActivity : BaseComponentActivity() {

    /**
     * Resolved lazily through Koin's view model delegate, so the first access in onCreate creates
     * or reuses the instance.
     */
    private val viewModel: HiddenMealsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen reads the view model's state flow itself, so the content can be set before
        // the event collectors below start.
        setContent { HiddenMealsScreen(this, viewModel) }
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // The origin extra is required: the non-null assertion throws if the activity was started
        // without it, and start and getLauncherIntent both put it under this same key. Because
        // this runs on every resume, returning to the screen tracks another screen view.
        val origin: EventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.trackScreenView(origin)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the view model can compare the saved meal list with the
        // one first loaded. This also runs when the activity is destroyed by a configuration
        // change.
        viewModel.trackStateChanges()
        super.onDestroy()
    }

    /**
     * Reached only through the CloseHiddenMealsScreen event, so the returned settings are the ones
     * the view model last stored from a load or a completed save.
     */
    private fun closeScreen(userSettings: UserSettings) {
        val intent = Intent().putExtra(
            "com.oblera.ship_user_settings",
            userSettings,
        )
        // The caller started this screen with startActivityForResult and
        // RequestCodes.HIDDEN_MEALS, and it reads the settings from the extra under the key above.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)
        // Each event is consumed once through getContentIfNotHandled; events of other types, and
        // ones already handled, fall through the when and are ignored.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is CloseHiddenMealsScreen -> closeScreen(content.userSettings)
            }
        }
    }

    /**
     * Does not call super, so back never finishes the activity directly; closing waits for the
     * view model's event so the result can carry the current settings.
     */
    override fun onBackPressed() {
        viewModel.requestClosing()
    }

    /**
     * Reloads the settings once consent is granted; loadData replaces both the shown list and the
     * baseline used for change tracking.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    companion object {
        fun start(activity: Activity, origin: EventOrigin) {
            getLauncherIntent(activity, origin)
                .run { activity.startActivityForResult(this, RequestCodes.HIDDEN_MEALS) }
        }

        /**
         * Callers that launch the screen themselves get the same origin extra that onResume
         * requires.
         */
        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent =
            Intent(activity, HiddenMealsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
    }
}

@Composable
fun HiddenMealsScreen(
    activity: BaseComponentActivity,
    viewModel: HiddenMealsViewModel
) {
    TransparentViewRoot {
        // Only Content and Error states draw anything; any other view state leaves the root empty.
        when (val viewState = viewModel.viewStateFlow.collectAsState().value) {
            is ViewState.Content -> {
                // The list comes from the view model's Compose state property rather than from the
                // view state, so a switch change recomposes the rows without a new view state.
                HiddenMealsContent(
                    mealsVisibilityList = viewModel.mealsVisibility,
                    onNavigationActionClicked = {
                        viewModel.requestClosing()
                    },
                    onMealVisibilityChanged = { meal, visible ->
                        viewModel.changeMealVisibility(meal, visible)
                    }
                )
            }

            is ViewState.Error -> ErrorInfo(
                exception = viewState.exception,
                onActionClicked = viewState.onErrorActionClicked,
                screenName = activity::class.java.simpleName
            )

            else -> {}
        }
    }
}

@Composable
private fun HiddenMealsContent(
    mealsVisibilityList: List<MealVisibility>,
    onNavigationActionClicked: () -> Unit = {},
    onMealVisibilityChanged: (MealVisibility, Boolean) -> Unit = { _, _ -> },
) {
    // Counted once per composition and read by every row's switch so that at least one meal stays
    // visible.
    val visibleMealsCount = mealsVisibilityList.count { it.hidden == false }
    ShipTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopNavBar(
                title = stringResource(id = R.string.screen_title_visible_meals),
                onNavigationClicked = onNavigationActionClicked
            )

            Column(
                modifier = Modifier
                    .background(Colors.backgroundLightTranslucent())
                    .padding(
                        start = Spacing.large,
                        top = Spacing.large,
                        end = Spacing.large,
                        bottom = Spacing.small,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UnderlinedTitle20(stringResource(id = R.string.label_meals))

                SmallSpacingBox()

                Text(
                    modifier = Modifier.padding(bottom = Spacing.large),
                    text = stringResource(id = R.string.label_visible_meals_hide_info),
                    style = ThemeTextStyle.Text16Regular()
                )

                // Rows keep list order. A switch is enabled when more than one meal is visible or
                // its own meal is hidden. In the second preview only Dinner is visible, so the
                // count is 1: Dinner's switch is disabled, while the four hidden meals can still
                // be switched back on.
                mealsVisibilityList.forEachIndexed { index, mealVisibility ->
                    Row(
                        modifier = Modifier
                            .padding(
                                top = Spacing.tiny,
                                bottom = Spacing.tiny,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Weight 1 lets the name take the free width and pushes the switch to the
                        // row's end.
                        Text(
                            modifier = Modifier.weight(weight = 1F),
                            text = mealVisibility.displayName,
                            style = ThemeTextStyle.Text16SemiBold()
                        )
                        // The last visible meal cannot be hidden
                        Switch(
                            enabled = visibleMealsCount > 1 || mealVisibility.hidden,
                            checked = !mealVisibility.hidden,
                            onCheckedChange = { checked ->
                                onMealVisibilityChanged(mealVisibility, checked)
                            }
                        )
                    }
                    // Dividers go only between rows, not after the last one; an empty list draws
                    // no rows and no dividers.
                    if (index < mealsVisibilityList.size - 1) {
                        SubtleDivider()
                    }
                }
            }
        }
    }
}

/**
 * Two of five meals are visible, so the count is 2 and every switch is enabled.
 */
@Preview
@Composable
fun HiddenMealsPreview() {
    HiddenMealsContent(
        listOf(
            MealVisibility(hidden = true, category = SectionCategory.BREAKFAST, displayName = "Breakfast"), // breakfast
            MealVisibility(hidden = true, category = SectionCategory.LUNCH, displayName = "Lunch"), // lunch
            MealVisibility(hidden = false, category = SectionCategory.SNACK, displayName = "Snack"), // snack
            MealVisibility(hidden = true, category = SectionCategory.DINNER, displayName = "Dinner"), // dinner
            MealVisibility(hidden = false, category = SectionCategory.SUPPER, displayName = "Supper"), // supper
        )
    )
}

/**
 * Only Dinner is visible, which shows the disabled switch of the last visible meal.
 */
@Preview
@Composable
fun HiddenMealsWithLastVisibleMealPreview() {
    HiddenMealsContent(
        listOf(
            MealVisibility(hidden = true, category = SectionCategory.BREAKFAST, displayName = "Breakfast"), // breakfast
            MealVisibility(hidden = true, category = SectionCategory.LUNCH, displayName = "Lunch"), // lunch
            MealVisibility(hidden = true, category = SectionCategory.SNACK, displayName = "Snack"), // snack
            MealVisibility(hidden = false, category = SectionCategory.DINNER, displayName = "Dinner"), // dinner
            MealVisibility(hidden = true, category = SectionCategory.SUPPER, displayName = "Supper"), // supper
        )
    )
}
