/*
 * Builds the scrolling content of the You screen as a lazy-list builder. YouContentLazyListContent
 * holds nullable card models and click callbacks, and when invoked on a lazy column it adds one
 * item per non-null model, always in the same order. Plan basics, the register-weight row, the
 * goal and the weight curve come first, then a sticky header with time-span tabs, then the weekly
 * cards, the top-logged card and a bottom spacer. Most cards are wrapped by LazyItemScope
 * extension composables that put the fragment in scope to reach its PaddedContainer. Keyed items
 * use YouContentId values, which YouContentLastVisibleItemKey reads back from the visible items.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.features.logbook.GoogleFitCard

import se.ixdazo.viktklubb.features.logbook.GoogleFitCardModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.CurrentProgramWeightCurveUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.KeepWeightPlanBasicsUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedActivityCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoggedFoodCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoseWeightPlanBasicsUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.NotesCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.OngoingPartialGoalTimeline
import se.ixdazo.viktklubb.features.user.insights.you.composables.StepsCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.WeeklyNutritionCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.YourWeekCardUIModel
import se.ixdazo.viktklubb.features.user.insights.you.composables.CurrentProgramWeightCurve
import se.ixdazo.viktklubb.features.user.insights.you.composables.KeepWeightPlanBasics
import se.ixdazo.viktklubb.features.user.insights.you.composables.NotesCard
import se.ixdazo.viktklubb.features.user.insights.you.composables.StepsCard
import se.ixdazo.viktklubb.features.user.insights.you.composables.TopLoggedCard

/**
 * All inputs are read-only values captured at construction, so new data or a new tab selection
 * needs a new instance, invoked again on the list. A null model drops its card entirely rather
 * than showing a placeholder, so the list length varies with the data.
 */
@Suppress("LongParameterList")
class YouContentLazyListContent(
    private val loseWeightPlanBasics: LoseWeightPlanBasicsUIModel?,
    private val keepWeightPlanBasics: KeepWeightPlanBasicsUIModel?,
    private val partialGoalModel: OngoingPartialGoalTimeline?,
    private val weightCurveModel: CurrentProgramWeightCurveUIModel?,
    private val yourWeekCardUIModel: YourWeekCardUIModel?,
    private val loggedFoodCardUIModel: LoggedFoodCardUIModel?,
    private val weeklyNutritions: WeeklyNutritionCardUIModel?,
    private val loggedActivityCardUIModel: LoggedActivityCardUIModel?,
    private val stepsCardUIModel: StepsCardUIModel?,
    private val notesCardUIModel: NotesCardUIModel?,
    private val googleFitCardModel: GoogleFitCardModel?,
    private val fragment: YouFragment,
    private val onRegisterWeightClicked: () -> Unit,
    private val lastRegisteredWeightText: String,
    private val onShowAllPartialGoalsClicked: () -> Unit,
    private val onGoalCardClicked: () -> Unit,
    private val onWeightCurveCardClicked: () -> Unit,
    private val stickyHeaderBackgroundAlpha: Float,
    private val onStickyHeaderYChanged: (Float) -> Unit,
    private val selectedTimeSpanTabIndex: Int,
    private val onTimeSpanTabClicked: (Int) -> Unit,
    private val onLoggedFoodCardClicked: () -> Unit,
    private val onLoggedFoodLearnMoreClicked: () -> Unit,
    private val onWeeklyNutritionsCardClicked: () -> Unit,
    private val onWeeklyNutritionLearnmoreClicked: () -> Unit,
    private val onLoggedActivityCardClicked: () -> Unit,
    private val onStepsCardClicked: () -> Unit,
    private val onNotesCardClicked: () -> Unit,
    private val onTopLoggedCardClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    // The opt-in is required by the stickyHeader call below, which Compose foundation marks as
    // experimental.
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        // The two plan-basics checks are independent: if both models are non-null, both cards
        // appear, lose-weight first; if both are null, the list starts with the register-weight
        // row.
        if (loseWeightPlanBasics != null) {
            lazyColumn.item { with(LoseWeightPlanBasicsItem(loseWeightPlanBasics)) { Content() } }
        }
        // Like the lose-weight item above, this item has no key, so Compose identifies it by its
        // position in the list.
        if (keepWeightPlanBasics != null) {
            lazyColumn.item { with(KeepWeightPlanBasicsItem(keepWeightPlanBasics)) { Content() } }
        }
        // The register-weight row is added unconditionally and shows lastRegisteredWeightText as
        // given, even when the text is empty.
        lazyColumn.item {
            RegisterWeightItem(
                fragment = fragment,
                onRegisterWeightClicked = onRegisterWeightClicked,
                lastRegisteredWeightText = lastRegisteredWeightText
            )
        }

        if (partialGoalModel != null) {
            // The key keeps this item's identity stable when unkeyed items before it come or go,
            // and lets the last-visible-key lookup report it.
            lazyColumn.item(key = YouContentId.ONGOING_GOAL) {
                OngoingPartialGoalItem(
                    fragment = fragment,
                    partialGoalModel = partialGoalModel,
                    onShowAllPartialGoalsClicked = onShowAllPartialGoalsClicked,
                    onGoalCardClicked = onGoalCardClicked
                )
            }
        }

        // As with the partial goal, a missing curve model removes the item, so the sticky header
        // then follows the goal or the register-weight row directly.
        if (weightCurveModel != null) {
            lazyColumn.item(key = YouContentId.WEIGHT_CURVE) {
                WeightCurveItem(
                    fragment = fragment,
                    model = weightCurveModel,
                    onCurveCardClicked = onWeightCurveCardClicked
                )
            }
        }

        // The items added after this header scroll beneath it while it stays pinned; the cards
        // above scroll away. Alpha and selected tab come from the caller, and the header reports
        // its Y position through onStickyHeaderYChanged.
        lazyColumn.stickyHeader {
            YouStickyHeaderContent(
                stickyHeaderBackgroundAlpha = stickyHeaderBackgroundAlpha,
                onStickyHeaderYChanged = onStickyHeaderYChanged,
                selectedTimeSpanTabIndex = selectedTimeSpanTabIndex,
                onTimeSpanTabClicked = onTimeSpanTabClicked
            )
        }

        // Weekly cards follow in a fixed order: your week, food, nutrition, activity, steps, notes
        // and Google Fit, each shown only when its model is non-null.
        if (yourWeekCardUIModel != null) {
            lazyColumn.item(key = YouContentId.YOUR_WEEK) {
                YourWeekCardItem(
                    fragment = fragment,
                    model = yourWeekCardUIModel,
                )
            }
        }

        if (loggedFoodCardUIModel != null) {
            lazyColumn.item(key = YouContentId.FOOD_LOGGING) {
                LoggedFoodCardItem(
                    fragment = fragment,
                    model = loggedFoodCardUIModel,
                    onLoggedFoodCardClicked = onLoggedFoodCardClicked,
                    onLoggedFoodLearnMoreClicked = onLoggedFoodLearnMoreClicked
                )
            }
        }

        // Lazy-list keys must be unique; each card uses its own YouContentId constant and is added
        // at most once per call, so no key repeats.
        if (weeklyNutritions != null) {
            lazyColumn.item(key = YouContentId.NUTRITION) {
                WeeklyNutritionCardItem(
                    fragment = fragment,
                    model = weeklyNutritions,
                    onWeeklyNutritionsCardClicked = onWeeklyNutritionsCardClicked,
                    onWeeklyNutritionLearnmoreClicked = onWeeklyNutritionLearnmoreClicked
                )
            }
        }

        // Unlike most siblings, the activity card is wrapped in an item object whose Content
        // extension runs inside with, the same form as the plan-basics items.
        if (loggedActivityCardUIModel != null) {
            lazyColumn.item(key = YouContentId.ACTIVITY_LOGGING) {
                with(
                    YouContentLoggedActivityItem(
                        fragment = fragment,
                        model = loggedActivityCardUIModel,
                        onLoggedActivityCardClicked = onLoggedActivityCardClicked
                    )
                ) { Content() }
            }
        }

        if (stepsCardUIModel != null) {
            lazyColumn.item(key = YouContentId.STEPS) {
                StepsItem(
                    fragment = fragment,
                    model = stepsCardUIModel,
                    onStepsCardClicked = onStepsCardClicked
                )
            }
        }

        if (notesCardUIModel != null) {
            lazyColumn.item(key = YouContentId.NOTES) {
                NotesItem(
                    fragment = fragment,
                    model = notesCardUIModel,
                    onNotesCardClicked = onNotesCardClicked
                )
            }
        }

        // The Google Fit card is keyed HEALTH_KIT and, unlike the other cards, is built without
        // the fragment.
        if (googleFitCardModel != null) {
            lazyColumn.item(key = YouContentId.HEALTH_KIT) {
                HealthKitItem(
                    model = googleFitCardModel
                )
            }
        }

        // The top-logged card takes no model and is always added, so every list ends with this
        // card followed by the spacer.
        lazyColumn.item(key = YouContentId.TOP_LOGGED) {
            TopLoggedItem(
                fragment = fragment,
                onTopLoggedCardClicked = onTopLoggedCardClicked
            )
        }

        // A fixed 88dp trailing spacer adds empty scroll room after the last card.
        lazyColumn.item {
            Spacer(modifier = Modifier.height(88.dp))
        }
    }
}

// The item contents below are written from the calls above, in the form of their siblings
// (LoggedFoodCardItem, YourWeekCardItem): the card inside the fragment's PaddedContainer.

internal class KeepWeightPlanBasicsItem(private val model: KeepWeightPlanBasicsUIModel) {

    /**
     * Declared on LazyItemScope, so it can only be called from inside a lazy item, where the
     * caller brings it into scope with with.
     */
    @Composable
    fun LazyItemScope.Content() {
        KeepWeightPlanBasics(uiModel = model)
    }
}

/**
 * Shows the last weight text and a register button in one vertically centred row. The text takes
 * weight 1f, so it fills the remaining width and the button keeps its natural size. fragment.apply
 * puts the fragment in scope so its PaddedContainer can be called.
 */
@Composable
internal fun LazyItemScope.RegisterWeightItem(
    fragment: YouFragment,
    onRegisterWeightClicked: () -> Unit,
    lastRegisteredWeightText: String,
) {
    fragment.apply {
        PaddedContainer(Spacing.large) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = lastRegisteredWeightText,
                    style = ThemeTextStyle.Text14Medium(),
                    color = Colors.textSecondary(),
                    modifier = Modifier.weight(1f)
                )
                // The button title comes from a string resource; the click goes straight to the
                // supplied callback.
                SecondaryOutlineButton(
                    title = stringResource(R.string.button_title_register_weight),
                    onClick = onRegisterWeightClicked
                )
            }
        }
    }
}

/**
 * Places the partial-goals section inside the fragment's container with large padding and passes
 * both click callbacks through unchanged.
 */
@Composable
internal fun LazyItemScope.OngoingPartialGoalItem(
    fragment: YouFragment,
    partialGoalModel: OngoingPartialGoalTimeline,
    onShowAllPartialGoalsClicked: () -> Unit,
    onGoalCardClicked: () -> Unit,
) {
    fragment.apply {
        PaddedContainer(Spacing.large) {
            PartialGoalsSection(partialGoalModel, onShowAllPartialGoalsClicked, onGoalCardClicked)
        }
    }
}

/**
 * Wraps the current program weight curve in the fragment's large-padded container and forwards the
 * card click.
 */
@Composable
internal fun LazyItemScope.WeightCurveItem(
    fragment: YouFragment,
    model: CurrentProgramWeightCurveUIModel,
    onCurveCardClicked: () -> Unit,
) {
    fragment.apply {
        PaddedContainer(Spacing.large) {
            CurrentProgramWeightCurve(model, onCurveCardClicked)
        }
    }
}

/**
 * Wraps the steps card in the fragment's large-padded container and forwards the card click
 * unchanged.
 */
@Composable
internal fun LazyItemScope.StepsItem(
    fragment: YouFragment,
    model: StepsCardUIModel,
    onStepsCardClicked: () -> Unit,
) {
    fragment.apply {
        PaddedContainer(Spacing.large) {
            StepsCard(model, onStepsCardClicked)
        }
    }
}

/**
 * Wraps the notes card in the fragment's large-padded container and forwards the card click
 * unchanged.
 */
@Composable
internal fun LazyItemScope.NotesItem(
    fragment: YouFragment,
    model: NotesCardUIModel,
    onNotesCardClicked: () -> Unit,
) {
    fragment.apply {
        PaddedContainer(Spacing.large) {
            NotesCard(model, onNotesCardClicked)
        }
    }
}

/**
 * Does not use PaddedContainer. Padding is set directly on the start, top and end sides only, so
 * the card adds no bottom spacing.
 */
@Composable
internal fun LazyItemScope.HealthKitItem(model: GoogleFitCardModel) {
    GoogleFitCard(model, Modifier.padding(start = Spacing.large, top = Spacing.large, end = Spacing.large))
}

/**
 * Wraps the top-logged card in the fragment's large-padded container. It needs no model, only the
 * click callback.
 */
@Composable
internal fun LazyItemScope.TopLoggedItem(
    fragment: YouFragment,
    onTopLoggedCardClicked: () -> Unit,
) {
    fragment.apply {
        PaddedContainer(Spacing.large) {
            TopLoggedCard(onTopLoggedCardClicked)
        }
    }
}
