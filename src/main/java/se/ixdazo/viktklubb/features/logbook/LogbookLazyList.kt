/*
 * Shows the logbook as a scrolling column of building blocks and reports scroll changes to the
 * rest of the app. Each element variant is drawn by its matching card or section composable, and
 * each gets a modifier that animates its placement and applies the element's own padding. Two
 * values are derived from the list state. One is whether the top item is first on screen, which
 * drives EventBus posts for the floating menu. The other is the string keys of the visible items,
 * which are passed to the caller's callback.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.greenrobot.eventbus.EventBus
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.Section
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.textButtonContentsDefault
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.eventbus.Events
import se.ixdazo.viktklubb.features.challenges.LogbookChallengeCard

@Composable
fun LogbookLazyList(
    listState: LazyListState,
    buildingBlocks: List<LogbookUiElement>,
    onVisibleCardsChanged: (List<String>) -> Unit,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    // derivedStateOf makes readers update only when this boolean flips, not on every scrolled
    // pixel. Scrolling from index 0 to 1 flips it once, and scrolling on to 5 changes nothing.
    val fabVisible by remember {
        derivedStateOf { listState.firstVisibleItemIndex == 0 }
    }

    val visibleItemsKeys by remember {
        derivedStateOf {
            // Keys that are not Strings are dropped, so only String ids are ever reported to the
            // callback.
            listState.layoutInfo.visibleItemsInfo.mapNotNull { it.key as? String }
        }
    }

    // The effect also runs on first composition, so a list that starts at the top posts the
    // move-down event once before any scrolling.
    LaunchedEffect(fabVisible) {
        if (!fabVisible) {
            // This is posted when item 0 is no longer the first visible item.
            EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollMovedUpAStep())
        } else {
            EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollMovedDownAStep())
        }
    }

    // The effect restarts whenever the key list changes by equality, so the callback fires once
    // per distinct set of visible keys and once on entry.
    LaunchedEffect(visibleItemsKeys) {
        onVisibleCardsChanged.invoke(visibleItemsKeys)
    }

    LazyColumn(
        modifier = modifier,
        state = listState
    ) {
        // Ids must be unique, because LazyColumn rejects duplicate keys. Stable keys let
        // animateItem animate reordering and keep per-item state. Both reminder variants render
        // through BodyMeasurementReminder, and any variant not listed here draws nothing but still
        // takes a slot.
        itemsIndexed(items = buildingBlocks, key = { _, buildingBlock ->
            buildingBlock.id
        }) { index, model ->
            when (model) {
                is LogbookUiElement.CalendarPickerButton ->
                    Section(
                        title = model.text,
                        color = Colors.textButtonContentsDefault(),
                        rightDrawableResId = R.drawable.ic_keyboard_arrow_down_20dp,
                        onClicked = model.onClicked,
                        modifier = makeBuildingBlockModifier(model).fillMaxWidth()
                    )

                is LogbookUiElement.MealCard -> MealCard(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.ActivityCard -> ActivityCard(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.MoodCard -> MoodCard(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.GoogleFitCard -> GoogleFitCard(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.Section -> Section(
                    title = model.text,
                    color = Colors.textSecondary(),
                    modifier = makeBuildingBlockModifier(model).fillMaxWidth()
                )

                is LogbookUiElement.MacronutrientsCard -> MacronutrientsCard(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.WeightMeasurementReminder -> BodyMeasurementReminder(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.WaistMeasurementReminder -> BodyMeasurementReminder(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.Divider -> SubtleDivider(
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.NoteCard -> NoteCard(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.DoneLoggingCard -> DoneLoggingCard(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                is LogbookUiElement.ChallengeCard -> LogbookChallengeCard(
                    model = model.model,
                    modifier = makeBuildingBlockModifier(model)
                )

                else -> {}
            }

            // The spacer is drawn inside the last item's slot, so it scrolls with that item. With
            // 5 blocks it follows index 4, and an empty list shows no spacer.
            if (index == buildingBlocks.size - 1) {
                LargeSpacingBox()
            }
        }
    }
}

/**
 * Helper function to build modifier for building block
 */
private fun LazyItemScope.makeBuildingBlockModifier(buildingBlock: LogbookUiElement): Modifier =
    Modifier
        .animateItem()
        .padding(buildingBlock.padding.toPaddingValues())
