/*
 * Shows a screen for reporting problems with a recipe. It reads the recipe id and name from the
 * launching intent and hands them to ReportRecipeViewModel. The activity draws whatever view state
 * the view model publishes, crossfading between a progress indicator, an error view, the report
 * form and a thank-you confirmation, chosen by the content state id. The form holds no state of
 * its own: the checked issue types, the description text and the recipe label all come from the
 * view model, and each tap or keystroke goes back to it through callbacks. The event collectors
 * start in onCreate, before the Compose content is set.
 */
package se.ixdazo.viktklubb.features.reportrecipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LabeledCheckbox
import se.ixdazo.viktklubb.core.compose.components.LabeledTextField
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle18
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.closeKeyboardOnTapOutside

/**
 * Hosts the report flow; launch it through start so that both intent extras are present.
 */
class ReportRecipeActivity : BaseComponentActivity() {

    /**
     * Resolved lazily through Koin, so onCreate, the callbacks and every recomposition of the view
     * all use the same view model.
     */
    val viewModel by viewModel<ReportRecipeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEventsObserver()
        // A missing id extra falls back to 0L and a missing name to an empty string, so the view
        // model always gets non-null values, even when the activity was launched without start.
        val recipeId = intent.getLongExtra(
            EXTRA_RECIPE_ID,
            0L
        )
        val recipeName = intent.getStringExtra(EXTRA_RECIPE_NAME).orEmpty()
        // Called before setContent, so the data is handed over before the first composition reads
        // the view model's fields.
        viewModel.setInitialData(recipeId, recipeName)
        setContent {
            ReportRecipeView()
        }
    }

    /**
     * Forwards the base activity's consent callback to the view model.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    /**
     * Collects the view model's events with a no-op handler, plus its special API errors; both are
     * started from onCreate, before any UI exists.
     */
    private fun setupEventsObserver() {
        runEventsCollector(viewModel, onEvent = {})
        runSpecialApiErrorsCollector(viewModel)
    }

    @Composable
    private fun ReportRecipeView() {
        TransparentViewRoot {
            // Each new value from viewStateFlow triggers a recomposition and a crossfade to the
            // matching branch.
            val viewState by viewModel.viewStateFlow.collectAsState()
            Crossfade(
                targetState = viewState,
                label = ""
            ) { viewState ->
                when (viewState) {
                    is ViewState.Content -> {
                        // A Content state carries a stateId that picks the screen: CONTENT_ID_FORM
                        // shows the form, CONTENT_ID_CONFIRMATION shows the thank-you screen, and
                        // any other id draws nothing.
                        when (viewState.stateId) {
                            // Arguments are positional, so they must follow ReportRecipeContent's
                            // parameter order: back, send, text, text change, checkbox click,
                            // checked set, then label.
                            CONTENT_ID_FORM -> ReportRecipeContent(
                                { viewModel.onBackClicked() },
                                { viewModel.onSendButtonClicked() },
                                viewModel.issueDescriptionFieldText,
                                { viewModel.onIssueTextChanged(it) },
                                { viewModel.onCheckboxItemClicked(it) },
                                viewModel.checkedItems,
                                viewModel.recipeNameLabel,
                            )
                            CONTENT_ID_CONFIRMATION -> ReportRecipeConfirmationContent(
                                { viewModel.onBackClicked() }
                            )
                            else -> {}
                        }
                    }
                    is ViewState.Progress -> ProgressIndicator()
                    is ViewState.Error -> ErrorInfo(
                        viewState,
                        "javaClass"
                    )
                    else -> {}
                }
            }
        }
    }

    companion object {
        private const val EXTRA_RECIPE_ID = "com.oblera.ship_recipe_id"
        private const val EXTRA_RECIPE_NAME = "com.oblera.ship_name"

        /**
         * The view model must use these exact strings as stateId, because the when above compares
         * them as plain strings.
         */
        const val CONTENT_ID_FORM = "report form"
        const val CONTENT_ID_CONFIRMATION = "confirmation"
        /**
         * Builds the intent with both extras under the private keys that onCreate reads back.
         */
        fun start(activity: Activity, recipeId: Long, recipeName: String) {
            val intent = Intent(activity, ReportRecipeActivity::class.java)
                .putExtra(EXTRA_RECIPE_ID, recipeId)
                .putExtra(EXTRA_RECIPE_NAME, recipeName)
            activity.startActivity(intent)
        }
    }
}

/**
 * Draws the report form: one checkbox per issue type, an optional description field and a report
 * button, all driven by the values and callbacks passed in.
 */
@Composable
internal fun ReportRecipeContent(
    onNavigationBackClicked: () -> Unit,
    onSendButtonClicked: () -> Unit,
    issueTextFieldText: String,
    onIssueTextChanged: (String) -> Unit,
    onCheckboxItemClicked: (ReportRecipeIssueType) -> Unit,
    checkedItems: Set<ReportRecipeIssueType>,
    recipeNameLabel: String
) {
    val focusManager = LocalFocusManager.current
    // Shared with the description field's focus handler, which scrolls to maxValue so that the
    // field and the button sit above the keyboard.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.navigationBarsPadding()
    ) {
        TopNavBar(
            title = stringResource(id = R.string.screen_title_report_recipe),
            onNavigationClicked = onNavigationBackClicked
        )

        // Scrolls everything below the top bar; imePadding shrinks the visible area while the
        // keyboard is shown, which gives the column room to scroll.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .imePadding()
        ) {
            Text(
                text = recipeNameLabel,
                modifier = Modifier.padding(
                    start = Spacing.large,
                    top = Spacing.small,
                    end = Spacing.large,
                    bottom = Spacing.large
                ),
                style = ThemeTextStyle.Title20()
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Colors.backgroundLightTranslucent()
                    )
                    .padding(
                        top = Spacing.XL,
                        end = Spacing.large,
                        bottom = Spacing.XL
                    )
                    .closeKeyboardOnTapOutside(focusManager)
            ) {
                Box(
                    modifier = Modifier.padding(start = Spacing.large)
                ) {
                    UnderlinedTitle18(title = stringResource(id = R.string.label_whats_wrong_with_recipe))
                }

                SmallSpacingBox()

                // Each checkbox ignores the new checked value and reports only its issue type.
                // Whether a box looks checked depends solely on checkedItems, so the view model
                // must update that set for the box to change.
                LabeledCheckbox(
                    title = stringResource(id = R.string.label_report_recipe_wrong_ingredients),
                    style = ThemeTextStyle.Text16Medium(),
                    checked = checkedItems.contains(ReportRecipeIssueType.INGREDIENTS),
                    onCheckedChange = { _ ->
                        onCheckboxItemClicked(ReportRecipeIssueType.INGREDIENTS)
                    }
                )

                LabeledCheckbox(
                    title = stringResource(id = R.string.label_report_recipe_wrong_instructions),
                    style = ThemeTextStyle.Text16Medium(),
                    checked = checkedItems.contains(ReportRecipeIssueType.INSTRUCTIONS),
                    onCheckedChange = { _ ->
                        onCheckboxItemClicked(ReportRecipeIssueType.INSTRUCTIONS)
                    }
                )

                LabeledCheckbox(
                    title = stringResource(id = R.string.label_report_recipe_wrong_image),
                    style = ThemeTextStyle.Text16Medium(),
                    checked = checkedItems.contains(ReportRecipeIssueType.IMAGE),
                    onCheckedChange = { _ ->
                        onCheckboxItemClicked(ReportRecipeIssueType.IMAGE)
                    }
                )

                LabeledCheckbox(
                    title = stringResource(id = R.string.label_other_issue_type),
                    style = ThemeTextStyle.Text16Medium(),
                    checked = checkedItems.contains(ReportRecipeIssueType.OTHER),
                    onCheckedChange = { _ ->
                        onCheckboxItemClicked(ReportRecipeIssueType.OTHER)
                    }
                )

                XLSpacingBox()

                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Spacing.large)
                ) {
                    LabeledTextField(
                        text = issueTextFieldText,
                        placeholderText = stringResource(id = R.string.hint_optional),
                        label = stringResource(id = R.string.label_insert_other_issue),
                        singleLine = false,
                        onTextChanged = onIssueTextChanged,
                        modifier = Modifier.onFocusEvent {
                            // Only gaining focus scrolls; losing focus does nothing. Each focus
                            // gain launches a new coroutine in the composition scope, which is
                            // cancelled if the form leaves composition.
                            if (it.isFocused) {
                                // Wait for the keyboard before scrolling to the bottom
                                scope.launch {
                                    delay(300)
                                    scrollState.animateScrollTo(scrollState.maxValue)
                                }
                            }
                        }
                    )

                    XLSpacingBox()

                    // Sending is possible only once at least one issue type is ticked; a
                    // description on its own never enables the button.
                    PrimaryButton(
                        title = stringResource(id = R.string.button_title_report),
                        enabled = checkedItems.isNotEmpty(),
                        onClick = onSendButtonClicked
                    )
                }
            }
        }
    }
}

/**
 * Shows the thank-you screen after a report; the close button reuses the back callback.
 */
@Composable
internal fun ReportRecipeConfirmationContent(
    onNavigationBackClicked: () -> Unit
) {
    // Picks the icon backdrop size in dp from the screen height: 176 on LARGE screens and 160
    // otherwise.
    val iconBackgroundSize = if (StoryScreenSizePreset() == ScreenSizePreset.LARGE) 176 else 160
    Column(
        modifier = Modifier.navigationBarsPadding()
    ) {
        TopNavBar(
            title = stringResource(R.string.screen_title_report_recipe),
            onNavigationClicked = onNavigationBackClicked
        )

        Column(
            modifier = Modifier.padding(Spacing.large)
        ) {
            // weight(1f) makes this column take the height left after the button, which centres
            // the message in that space and keeps the button at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize()
                    .padding(bottom = Spacing.XXL),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The backdrop is shrunk by 6 percent, so 176 becomes 176 - 10.56 = 165.44 dp and
                // 160 becomes 150.4 dp. RoundedCornerShape(100) rounds the corners by 100 percent,
                // which draws a circle.
                Box(
                    modifier = Modifier
                        .background(
                            color = Colors.coreWhite(),
                            shape = RoundedCornerShape(100)
                        )
                        .size((iconBackgroundSize - (iconBackgroundSize * 0.06)).dp)
                        .padding(Spacing.small)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.illustration_thumb_up),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.XXL)
                            .background(color = Colors.coreWhite(), shape = CircleShape),
                        contentScale = ContentScale.Fit
                    )
                }
                XXLSpacingBox()
                androidx.compose.material3.Text(
                    text = stringResource(R.string.label_thanks),
                    style = ThemeTextStyle.Title35()
                )
                LargeSpacingBox()
                androidx.compose.material3.Text(
                    text = stringResource(R.string.label_report_recipe_confirmation_message),
                    textAlign = TextAlign.Center,
                    style = ThemeTextStyle.Text16Regular()
                )
            }

            PrimaryButton(
                title = stringResource(R.string.action_ok_close),
                onClick = onNavigationBackClicked
            )
        }
    }
}

/**
 * Classifies the screen by its current height in dp, where 650 or more counts as LARGE: a height
 * of 640 gives SMALL and 650 gives LARGE. Because it reads LocalConfiguration, callers recompose
 * when the configuration changes.
 */
@Composable
fun StoryScreenSizePreset(): ScreenSizePreset {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    return if (screenHeight >= 650) {
        ScreenSizePreset.LARGE
    } else {
        ScreenSizePreset.SMALL
    }
}

/**
 * Previews the empty form: nothing is checked, so the report button shows as disabled.
 */
@Composable
@Preview(showBackground = true)
private fun ReportRecipeContentPreview() {
    ShipTheme {
        ReportRecipeContent(
            onNavigationBackClicked = {},
            onSendButtonClicked = {},
            onIssueTextChanged = {},
            onCheckboxItemClicked = {},
            issueTextFieldText = "",
            checkedItems = setOf(),
            recipeNameLabel = "Recipe Name"
        )
    }
}

/**
 * Previews the confirmation screen with a no-op close action.
 */
@Preview(showBackground = true)
@Composable
private fun ReportRecipeConfirmationPreview() {
    ShipTheme {
        ReportRecipeConfirmationContent(
            onNavigationBackClicked = {}
        )
    }
}
