/*
 * Renders one view state of the You screen inside a composition: content states become the full
 * insights layout, error states become the fragment's error view, and every other state becomes a
 * progress indicator. For content, the current values of many view model states are read and
 * handed to the fragment's YouContent, together with callbacks that forward clicks and events back
 * to the view model. A scroll-offset callback, kept in the composer's remembered slots, writes a
 * fading alpha into the MutableState passed in at construction. The same content call then reads
 * that alpha back for the header background. Each branch sits in its own replace group, and the
 * body is bracketed by trace events when tracing is on.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.extensions.collectLatestValue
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

/**
 * Holds the fragment whose view model and content functions supply everything drawn, plus the
 * shared alpha state that the header fade callback writes. Because it is a Function3, it is called
 * with the view state, the composer and the change flags.
 */
internal class YouFragmentOnCreateView11112(
    private val fragment: YouFragment,
    private val stickyHeaderBackgroundAlpha: MutableState<Float>,
) : Function3<ViewState, Composer, Int, Unit> {

    /**
     * Either skips the whole body when the composer reports nothing to redo, or picks one of three
     * branches by the runtime type of viewState.
     */
    override fun invoke(
        viewState: ViewState,
        composer: Composer,
        `$changed`: Int
    ) {
        // dirty starts from the caller's flags and can only gain bits below, never lose them.
        var dirty = `$changed`
        // When the bits under 0xe are unset, the composer is asked whether viewState differs from
        // last time: 0x4 is or-ed in if it does, 0x2 if it does not.
        if ((`$changed` and 0xe) == 0) {
            dirty =
                `$changed` or if (composer.changed(viewState)) 0x4 else 0x2
        }

        // Skipping needs both the masked flags to equal 18 and the composer to allow it. With
        // $changed 16 and an unchanged state, dirty is 16 or 2 = 18, and 18 and 91 = 18, so the
        // body is skipped. With $changed 0, dirty is 2, and 2 and 91 = 2, so the body runs.
        if ((dirty and 91) == 18 && composer.skipping) {
            // skipToGroupEnd leaves whatever was composed on the previous pass in place.
            composer.skipToGroupEnd()
        } else {
            // traceEventStart and traceEventEnd are guarded by the same check, so they stay
            // paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1732047127,
                    dirty,
                    -1,
                    "se.ixdazo.viktklubb.features.user.insights.you.YouFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (YouFragment.kt:152)"
                )
            }

            when (viewState) {
                is ViewState.Content -> {
                    // Each branch opens a replace group with its own key and closes it before
                    // leaving, so switching between content, error and loading replaces the old
                    // group's slots instead of mixing them.
                    composer.startReplaceGroup(-1327975605)
                    // The nullable casts let an absent value pass through as null, so every card
                    // model handed to YouContent may be null.
                    val loseWeightPlanUIModelValueOrNull =
                        fragment.viewModel.loseWeightPlanBasicsState.valueOrNull as LoseWeightPlanBasicsUIModel?
                    val keepWeightPlanUIModelValueOrNull =
                        fragment.viewModel.keepWeightPlanBasicsState.valueOrNull as KeepWeightPlanBasicsUIModel?
                    val lastRegisteredWeight = fragment.viewModel.lastRegisteredWeightText
                    val partialGoalsUIModelValueOrNull =
                        fragment.viewModel.partialGoalTimelineUIModelState.valueOrNull as OngoingPartialGoalTimeline?
                    val weightCurveUIModelValueOrNull =
                        fragment.viewModel.weightCurveUIModelState.valueOrNull as CurrentProgramWeightCurveUIModel?
                    val yourWeekUIModelValueOrNull =
                        fragment.viewModel.yourWeekUIModelState.valueOrNull as YourWeekCardUIModel?
                    val loggedFood =
                        fragment.viewModel.loggedFoodUIModelState.valueOrNull as LoggedFoodCardUIModel?
                    val loggedActivityUIModelValueOrNull =
                        fragment.viewModel.loggedActivityUIModelState.valueOrNull as LoggedActivityCardUIModel?
                    val selectedWeekIndex =
                        collectLatestValue(fragment.viewModel.selectedWeekIndexState, composer, 8)
                            .toInt()
                    val showLoggedFoodLearnMoreDialog =
                        fragment.viewModel.showLoggedFoodLearnMoreDialog
                    val weeklyNutritionsCard =
                        fragment.viewModel.weeklyNutritionsUIModelState.valueOrNull as WeeklyNutritionCardUIModel?
                    val showWeeklyNutritionLearnMoreDialog =
                        fragment.viewModel.showWeeklyNutritionLearnMoreDialog
                    // This local shadows the constructor field of the same name, which is why the
                    // fade callback below reaches the MutableState through
                    // this@YouFragmentOnCreateView11112.
                    val stickyHeaderBackgroundAlpha =
                        YouFragmentOnCreateView111.readStickyHeaderBackgroundAlpha(stickyHeaderBackgroundAlpha)
                    val stepsCard =
                        fragment.viewModel.stepsUIModelState.valueOrNull as StepsCardUIModel?
                    val noteCard =
                        fragment.viewModel.notesCardUIModelState.valueOrNull as NotesCardUIModel?
                    val googleFitCard =
                        fragment.viewModel.googleFitCardUIModelState.valueOrNull as GoogleFitCardModel?
                    val youUiEvent =
                        collectLatestValue(fragment.viewModel.uiEventFlow, composer, 8)

                    // The header fade callback is remembered so the same instance survives recompositions.
                    composer.startReplaceGroup(-1327972794)
                    // rememberedValue returns Composer.Empty only when nothing has been stored in
                    // this slot yet, so the lambda is built once and the same instance is returned
                    // on every later recomposition.
                    var rememberedFadeOutHeaderBackground = composer.rememberedValue()
                    if (rememberedFadeOutHeaderBackground == Composer.Empty) {
                        // The offset is capped at 150 and mapped to an alpha of 1 minus
                        // offset/150. An offset of 0 gives 1, an offset of 75 gives 0.5, and an
                        // offset of 300 is capped to 150 and gives 0.
                        rememberedFadeOutHeaderBackground = { currentOffset: Float ->
                            val fadeOutRange = 150f
                            val progress =
                                (if (currentOffset > fadeOutRange) fadeOutRange else currentOffset) / fadeOutRange
                            YouFragmentOnCreateView111.setStickyHeaderBackgroundAlpha(
                                this@YouFragmentOnCreateView11112.stickyHeaderBackgroundAlpha,
                                1f - progress
                            )
                        }
                        // Storing the lambda in the slot is what makes the Empty check fail on
                        // later passes.
                        composer.updateRememberedValue(rememberedFadeOutHeaderBackground)
                    }
                    // The slot is untyped, so the remembered value is cast back to the callback
                    // type before use.
                    @Suppress("UNCHECKED_CAST")
                    val onFadeOutHeaderBackground = rememberedFadeOutHeaderBackground as (Float) -> Unit
                    // Closes the inner group opened for the remembered callback before YouContent
                    // is called, which keeps the groups correctly nested inside the content group.
                    composer.endReplaceGroup()

                    // Unlike the fade callback, the click lambdas are created anew on each pass,
                    // and each reads fragment.viewModel only when it is invoked. The change flags
                    // and default masks passed here are fixed constants and are not derived from
                    // dirty.
                    fragment.YouContent(
                        currentProgramLoseWeightPlan = loseWeightPlanUIModelValueOrNull,
                        currentProgramKeepWeightPlan = keepWeightPlanUIModelValueOrNull,
                        lastRegisteredWeight = lastRegisteredWeight,
                        onOpenWeightFactsSheet = { fragment.showWeightFactsSheet() },
                        partialGoalTimelineUIModel = partialGoalsUIModelValueOrNull,
                        onSeeAllPartialGoals = { fragment.viewModel.onSeeAllPartialGoalsClicked() },
                        weightCurveUIModel = weightCurveUIModelValueOrNull,
                        onWeightCurveCardClicked = { fragment.viewModel.onWeightCurveCardClicked() },
                        loggedFoodCardUIModel = loggedFood,
                        yourWeekCardUIModel = yourWeekUIModelValueOrNull,
                        onLoggedFoodClicked = { fragment.viewModel.onLoggedFoodCardClicked() },
                        loggedActivityCardUIModel = loggedActivityUIModelValueOrNull,
                        onLoggedActivityClicked = { fragment.viewModel.onLoggedActivityCardClicked() },
                        onWeekSelected = { fragment.viewModel.onWeekChanged(it) },
                        selectedWeekIndex = selectedWeekIndex,
                        onLoggedCardViewMoreClicked = { fragment.viewModel.onGoalCardClicked() },
                        showLoggedFoodLearnMoreDialog = showLoggedFoodLearnMoreDialog,
                        onLoggedFoodLearnMoreClicked = { fragment.viewModel.onLoggedFoodLearnMoreClicked() },
                        onLoggedFoodLearnMoreDialogDismissRequest = { fragment.viewModel.onLoggedFoodLearnMoreDialogDismissRequest() },
                        stickyHeaderBackgroundAlpha = stickyHeaderBackgroundAlpha,
                        weeklyNutritionsCardModel = weeklyNutritionsCard,
                        showWeeklyNutritionLearnMoreDialog = showWeeklyNutritionLearnMoreDialog,
                        onWeeklyNutritionLearnMoreClicked = { fragment.viewModel.onWeeklyNutritionLearnMoreClicked() },
                        onWeeklyNutritionLearnMoreDialogDismissRequest = { fragment.viewModel.onWeeklyNutritionLearnMoreDialogDismissRequest() },
                        onWeeklyNutritionInfoClicked = { fragment.viewModel.onWeeklyNutritionInfoClicked() },
                        onFadeOutHeaderBackground = onFadeOutHeaderBackground,
                        stepsCardUIModel = stepsCard,
                        onStepsCardClicked = { fragment.viewModel.onStepsCardClicked() },
                        noteCard = noteCard,
                        onNoteCardClicked = { fragment.viewModel.onNotesCardClicked() },
                        onTopLoggedCardClicked = { fragment.viewModel.onTopLoggedCardClicked() },
                        googleFitCardUIModel = googleFitCard,
                        onCameToView = { fragment.viewModel.onContentCameToView(it) },
                        youUiEvent = youUiEvent,
                        composer = composer,
                        `$changed` = 1210089472,
                        `$changed1` = 64,
                        `$changed2` = 134414344,
                        `$changed3` = 36928,
                        `$default` = 0,
                        `$default1` = 0
                    )
                    composer.endReplaceGroup()
                }

                is ViewState.Error -> {
                    composer.startReplaceGroup(-1327971540)
                    // viewState is smart-cast to ViewState.Error in this branch, and the fragment
                    // draws its error view from it.
                    fragment.ErrorContent(viewState, composer, 72)
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(-1327971475)
                    // Any state that is neither content nor error falls through to a bare progress
                    // indicator.
                    ProgressIndicator(modifier = null, composer = composer, `$changed` = 0, `$default` = 1)
                    composer.endReplaceGroup()
                }
            }

            // Ends the trace started above; it runs only on the non-skipped path, the same path on
            // which the trace was started.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
