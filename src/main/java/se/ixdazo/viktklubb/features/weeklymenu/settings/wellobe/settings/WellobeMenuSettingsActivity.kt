/*
 * Shows the weekly menu settings overview: a daily kcal badge, a prompt to customize the menu
 * until that is done, the current protein, cooking skill and challenge choices, and a note about
 * the kcal level. The activity hands its launch origin to the view model, renders by collecting
 * the view model's view state, and reloads data on every resume. The view model is passed on as a
 * WellobeMenuSettingsStateHolder. It exposes state flows that the composables collect and click
 * callbacks whose events the activity turns into starts of the settings flow or of the edit
 * screens.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.ChallengesCustomizationRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.CookingSkillsCustomizationRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.OnCustomizeMenuSettingsRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.WantedProteinsCustomizationRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillsActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuSettingsFlowActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.ReviewTableRow
import se.ixdazo.viktklubb.core.compose.components.ReviewTableRowAction
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle35
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.cardTransparentStrokedBorder
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.error.ErrorInfo

class WellobeMenuSettingsActivity : BaseComponentActivity() {

    /**
     * Injected through Koin, and used both as the source of view state and, in Content, as the
     * state holder.
     */
    private val viewModel: WellobeMenuSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The origin must be present under the extra key written by getLauncherIntent; if the
        // activity is started without it, the !! throws a NullPointerException.
        val eventOrigin: EventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        // Set here so it is in place before onResume triggers the first load.
        viewModel.setInitialData(origin = eventOrigin)
        setContent {
            MenuSettingsOverviewView()
        }
        // Starts collecting the view model's events, which turn into activity starts.
        setupLifecycleEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the data is fetched again whenever the user
        // returns from a screen started by the event handler below.
        viewModel.loadData()
        viewModel.trackScreenView()
    }

    /**
     * Reloads the same way as onResume when the base activity reports that consent was granted.
     */
    override fun onHealthDataConsentGranted() = viewModel.loadData()

    @Composable
    private fun MenuSettingsOverviewView() {
        TransparentViewRoot {
            // Each new view state emission recomposes this when block; Content receives the view
            // model itself as its holder, and any state other than Content, Progress or Error
            // throws IllegalArgumentException during composition.
            when (val viewState = viewModel.viewStateFlow.collectAsState().value) {
                is ViewState.Content -> Content(holder = viewModel)
                is ViewState.Progress -> Progress()
                is ViewState.Error -> Error(error = viewState)
                else -> throw IllegalArgumentException("View state: $viewState not supported")
            }
        }
    }

    private fun setupLifecycleEventsObserver() {
        // A null from getContentIfNotHandled returns early with no navigation; event types not
        // matched below are ignored as well, since the when is used as a statement.
        runEventsCollector(viewModel) { event ->
            val unhandled = event.getContentIfNotHandled() ?: return@runEventsCollector
            when (unhandled) {
                is OnCustomizeMenuSettingsRequested -> {
                    // Opens the full settings flow outside onboarding, with its own origin label
                    // rather than EVENT_ORIGIN.
                    WellobeMenuSettingsFlowActivity.start(
                        activity = this,
                        isOnboarding = false,
                        origin = EventOrigin.button("Customize menu @ Menu settings")
                    )
                }
                is WantedProteinsCustomizationRequested -> {
                    MenuProteinsActivity.start(activity = this, origin = EventOrigin.button(EVENT_ORIGIN))
                }
                is CookingSkillsCustomizationRequested -> {
                    CookingSkillsActivity.start(activity = this, origin = EventOrigin.button(EVENT_ORIGIN))
                }
                is ChallengesCustomizationRequested -> {
                    ChallengesActivity.start(activity = this, origin = EventOrigin.button(EVENT_ORIGIN))
                }
            }
        }
    }

    companion object {
        /**
         * Origin label passed when starting the proteins, cooking skills and challenges edit
         * screens.
         */
        const val EVENT_ORIGIN = "Edit @ Weekly menu settings"

        /**
         * Callers that need the intent itself use getLauncherIntent directly.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivity(getLauncherIntent(activity, origin))
        }

        fun getLauncherIntent(
            activity: Activity,
            origin: EventOrigin
        ): Intent {
            // Stores the origin under the same extra key that onCreate reads back, so launching
            // through here satisfies its non-null check.
            return Intent(activity, WellobeMenuSettingsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }
}

/**
 * Lays out, from top to bottom, the navigation bar and then a vertically scrolling column with the
 * kcal badge, the customize prompt, the settings rows and the kcal note. All dynamic values and
 * callbacks come from the holder, so a preview holder can drive it as well.
 */
@Composable
internal fun Content(holder: WellobeMenuSettingsStateHolder) {
    Column() {
        TopNavBar(
            stringResource(id = R.string.screen_title_weekly_menu),
            onNavigationClicked = holder.onNavigationClicked
        )

        // Only this inner column scrolls, so the top bar stays fixed.
        Column(
            modifier = Modifier
                .padding(top = Spacing.small, bottom = Spacing.large)
                .verticalScroll(rememberScrollState()),
        ) {
            DailyKcalTopUiSection(holder = holder)

            // animateContentSize animates the height change when the prompt appears or disappears;
            // for example, once menuAlreadyCustomized turns true, the column shrinks to just its
            // padding.
            Column(
                modifier = Modifier
                    .padding(Spacing.large)
                    .animateContentSize()
            ) {
                val menuAlreadyCustomized =
                    holder.menuAlreadyCustomizedSF.collectAsState().value

                // The prompt and customize button show only until the menu is customized; after
                // that, the edit actions in SettingsSection take their place.
                if (!menuAlreadyCustomized) {
                    Text(
                        text = stringResource(id = R.string.label_menu_settings_customise_menu),
                        style = ThemeTextStyle.Text16Medium(),
                        textAlign = TextAlign.Center
                    )

                    LargeSpacingBox()

                    PrimaryButton(
                        title = stringResource(id = R.string.button_title_menu_onboarding_customize),
                        onClick = holder.onCustomizeMenuClicked
                    )
                    XLSpacingBox()
                }
            }

            SettingsSection(holder = holder)
            LargeSpacingBox()
            KcalSection()
        }
    }
}

/**
 * Centers a fixed-width bordered badge that shows the holder's daily kcal text above a fixed
 * caption.
 */
@Composable
private fun DailyKcalTopUiSection(holder: WellobeMenuSettingsStateHolder) {
    // The inner box's sizes work out to 216 × 0.94 = 203.04 dp wide, a border of 4 × 0.94 = 3.76
    // dp and a corner radius of 20 × 0.94 = 18.8 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.small),
        contentAlignment = Alignment.Center
    ) {
        // Sizes are shrunk by 6%
        Box(
            modifier = Modifier
                .width((216.0 - 216.0 * 0.06).dp)
                .border(
                    width = (4.0 - 4.0 * 0.06).dp,
                    color = Colors.cardTransparentStrokedBorder(),
                    shape = RoundedCornerShape((20.0 - 0.06 * 20.0).dp)
                )
                .padding(Spacing.XL),
            contentAlignment = Alignment.Center
        ) {
            UnderlinedTitle35(
                title = holder.dailyKcalTextSF.collectAsState().value,
                subtitle = stringResource(id = R.string.label_menu_daily_kcal_level)
            )
        }
    }
}

/**
 * Static explanation of the kcal level; it takes no holder, so its text never depends on state.
 */
@Composable
fun KcalSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(Spacing.large)
    ) {
        UnderlinedTitle20(text = stringResource(id = R.string.label_about_kcal_level))
        LargeSpacingBox()
        Text(
            text = stringResource(id = R.string.label_menu_adjusted_kcal_disclaimer),
            style = ThemeTextStyle.Text16Regular()
        )
    }
}

/**
 * Shows three rows with the holder's current text for proteins, cooking skills and challenges; the
 * last two also take a text color resource from the holder, while the proteins row passes none.
 */
@Composable
private fun SettingsSection(holder: WellobeMenuSettingsStateHolder) {
    val menuAlreadyCustomized = holder.menuAlreadyCustomizedSF.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Colors.backgroundLightTranslucent())
            .padding(start = Spacing.large, top = Spacing.large),
    ) {
        UnderlinedTitle20(text = stringResource(id = R.string.label_menu_your_preferences))

        // Edit actions are only offered once the menu has been customized
        val proteinsAction = if (menuAlreadyCustomized) {
            // Each action pairs the same edit icon with its own holder callback.
            ReviewTableRowAction(R.drawable.ic_edit_outline_24dp, holder.onCustomizeWantedProteinsClicked)
        } else null
        val cookingSkillsAction = if (menuAlreadyCustomized) {
            ReviewTableRowAction(R.drawable.ic_edit_outline_24dp, holder.onCustomizeCookingSkillsClicked)
        } else null
        val challengesAction = if (menuAlreadyCustomized) {
            ReviewTableRowAction(R.drawable.ic_edit_outline_24dp, holder.onCustomizeChallengesClicked)
        } else null

        ReviewTableRow(
            title = stringResource(id = R.string.label_menu_proteins),
            valueText = holder.wantedProteinsTextSF.collectAsState().value,
            action = proteinsAction
        )

        // The column pads only its start and top, so the dividers add end padding to stop
        // Spacing.large short of the right edge.
        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))

        ReviewTableRow(
            title = stringResource(id = R.string.label_menu_cooking_skills),
            valueText = holder.cookingSkillsTextSF.collectAsState().value,
            valueTextColorResId = holder.cookingSkillsTextColorSF.collectAsState().value,
            action = cookingSkillsAction
        )

        SubtleDivider(modifier = Modifier.padding(end = Spacing.large))

        ReviewTableRow(
            title = stringResource(id = R.string.label_menu_challenges),
            valueText = holder.challengeTextSF.collectAsState().value,
            valueTextColorResId = holder.challengeTextColorSF.collectAsState().value,
            action = challengesAction
        )
    }
}

/**
 * Fills the whole screen while the view state is Progress.
 */
@Composable
private fun Progress() {
    ProgressIndicator(
        modifier = Modifier
            .fillMaxSize()
    )
}

@Composable
private fun Error(error: ViewState.Error) {
    // The error view gets the exception and the action callback carried by the Error state, plus a
    // fixed screen name.
    ErrorInfo(
        exception = error.exception,
        onActionClicked = error.onErrorActionClicked,
        screenName = "Weekly menu settings overview"
    )
}

@Preview
@Composable
private fun WellobeMenuSettingsOverviewPreview() {
    TransparentViewRoot {
    }
}
