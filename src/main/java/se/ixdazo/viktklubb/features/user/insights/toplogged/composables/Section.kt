/*
 * Builds two insight cards: a list of top logged items and a list of best balanced days. Each
 * public composable checks whether its model has items and then draws either the shared Section
 * layout or EmptySection with placeholder text. Section draws the header with SectionHeader and
 * the column labels with TableRow0, then places the caller's rows in an animated column. Expanded
 * state is not held here: the model supplies it, and the toggle only reports the requested new
 * state through onResultsExpandedChanged, so the caller must update the model before the toggle
 * changes.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.CollapsedExpandListToggle
import se.ixdazo.viktklubb.core.compose.components.ExpandedExpandListToggle
import se.ixdazo.viktklubb.core.compose.components.LargeIllustration
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Column label row above the items, with an optional count label.
 */
@Composable
private fun TableRow0(showCount: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f makes this label take all width left over, which pushes the count label, when
        // shown, to the right edge.
        Text(
            text = stringResource(R.string.label_top_list).uppercase(),
            modifier = Modifier.weight(1f),
            style = ThemeTextStyle.Text13Medium(),
        )
        // When showCount is false, only the top-list label is drawn and it spans the whole row.
        if (showCount) {
            Text(
                text = stringResource(R.string.label_count_times).uppercase(),
                style = ThemeTextStyle.Text13Medium(),
            )
        }
    }
}

/**
 * Centered header: illustration, title, uppercased subtitle and an optional message.
 */
@Composable
private fun SectionHeader(
    @DrawableRes iconResId: Int,
    title: String,
    subtitle: String,
    message: String?,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeIllustration(iconResId)
        SmallSpacingBox()
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title20(),
        )
        TinySpacingBox()
        Text(
            text = subtitle.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text14SemiBold(),
        )
        // A null message skips both the spacer and the text, so no empty gap is left under the
        // subtitle.
        if (message != null) {
            SmallSpacingBox()
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeTextStyle.Text16Medium(),
            )
        }
    }
}

/**
 * Card layout shared by both non-empty sections. Rows come from the items lambda, and the toggle
 * at the bottom appears only when showExpandToggle is true.
 */
@Composable
private fun Section(
    @DrawableRes iconResId: Int,
    title: String,
    subtitle: String,
    message: String? = null,
    showCount: Boolean = true,
    showExpandToggle: Boolean,
    expandToggleExpanded: Boolean,
    onResultsExpandedChanged: (Boolean) -> Unit = {},
    bottomPadding: Dp = Spacing.small,
    items: @Composable ColumnScope.() -> Unit,
) {
    // Only the bottom padding can be changed; the other three sides are fixed at large, XL and
    // large.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(Colors.backgroundLightSolid())
            .padding(Spacing.large, Spacing.XL, Spacing.large, bottomPadding),
    ) {
        SectionHeader(
            iconResId = iconResId,
            title = title,
            subtitle = subtitle,
            message = message,
        )
        XLSpacingBox()
        TableRow0(showCount)
        SmallSpacingBox()
        // animateContentSize animates the height change when the caller shows more or fewer rows
        // after a toggle.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.animateContentSize(),
            content = items,
        )
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // The toggle requests the opposite of the current state: when expanded, a click
            // reports false (collapse); when collapsed, it reports true (expand).
            if (showExpandToggle) {
                if (expandToggleExpanded) {
                    ExpandedExpandListToggle(onExpanded = { onResultsExpandedChanged(false) })
                } else {
                    CollapsedExpandListToggle(onExpanded = { onResultsExpandedChanged(true) })
                }
            }
        }
    }
}

/**
 * Used when there are no items. It keeps the same background and padding as Section with the
 * default small bottom padding, shows the header without a message, and replaces the rows with
 * centered placeholder text.
 */
@Composable
private fun EmptySection(
    @DrawableRes iconResId: Int,
    title: String,
    subtitle: String,
    emptyPlaceholderText: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(Colors.backgroundLightSolid())
            .padding(Spacing.large, Spacing.XL, Spacing.large, Spacing.small),
    ) {
        SectionHeader(
            iconResId = iconResId,
            title = title,
            subtitle = subtitle,
            message = null,
        )
        XLSpacingBox()
        Text(
            text = emptyPlaceholderText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Regular(),
        )
        LargeSpacingBox()
    }
}

/**
 * Draws the top logged list from the model, or the empty card if the model has no items.
 */
@Composable
fun TopLoggedSection(
    model: TopLoggedSectionUIModel,
    onResultsExpandedChanged: (Boolean) -> Unit = {},
    onItemClicked: (TopLoggedItemUIModel) -> Unit,
) {
    // An empty item list never reaches Section, so neither the count column nor the expand toggle
    // appears in that case.
    if (model.items.isNotEmpty()) {
        Section(
            iconResId = model.iconResId,
            title = model.title,
            subtitle = model.subtitle,
            showCount = true,
            showExpandToggle = model.showExpandToggle,
            expandToggleExpanded = model.expandToggleExpanded,
            onResultsExpandedChanged = onResultsExpandedChanged,
        ) {
            // Each item gets exactly one row in model order, drawn as a foodstuff row or a recipe
            // row depending on isFoodstuff.
            model.items.forEach { item ->
                if (item.isFoodstuff) {
                    FoodstuffRow(item, onItemClicked)
                } else {
                    RecipeRow(item, onItemClicked)
                }
            }
        }
    } else {
        EmptySection(
            iconResId = model.iconResId,
            title = model.title,
            subtitle = model.subtitle,
            emptyPlaceholderText = model.emptyPlaceholderText,
        )
    }
}

/**
 * Same pattern as TopLoggedSection, but with a fixed plate icon, no count column, an optional
 * message and XL bottom padding.
 */
@Composable
fun BestBalancedDaysSection(
    model: BestBalancedDaysSectionUIModel,
    onResultsExpandedChanged: (Boolean) -> Unit = {},
    onItemClicked: (BestBalancedDayUIModel) -> Unit,
) {
    if (model.items.isNotEmpty()) {
        Section(
            iconResId = R.drawable.ic_plate_40dp,
            title = model.title,
            message = model.message,
            subtitle = model.subtitle,
            showCount = false,
            showExpandToggle = model.showExpandToggle,
            expandToggleExpanded = model.expandToggleExpanded,
            onResultsExpandedChanged = onResultsExpandedChanged,
            bottomPadding = Spacing.XL,
        ) {
            // Every day gets a divider above it, and every day except the first also gets a spacer
            // before that divider. For three days the order is: divider, day, spacer, divider,
            // day, spacer, divider, day.
            model.items.forEachIndexed { index, bestBalancedDaysSectionItemUIModel ->
                if (index > 0) XLSpacingBox()
                SubtleDivider()
                BestBalncedDay(bestBalancedDaysSectionItemUIModel, onItemClicked)
            }
        }
    } else {
        EmptySection(
            iconResId = R.drawable.ic_plate_40dp,
            title = model.title,
            subtitle = model.subtitle,
            emptyPlaceholderText = model.emptyPlaceholderText,
        )
    }
}
