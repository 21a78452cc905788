package se.ixdazo.viktklubb.features.weeklymenu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.toLocalizedName
import se.ixdazo.viktklubb.core.compose.components.CalendarBar
import se.ixdazo.viktklubb.core.compose.components.CollapsibleScrollConnection
import se.ixdazo.viktklubb.core.compose.components.Headline7
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopBarTextAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionIconDefault
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.repository.ApiModelConverter
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.weeklymenu.components.WeekPickerButtonSection
import se.ixdazo.viktklubb.features.weeklymenu.components.WeeklyMenuCardsList
import se.ixdazo.viktklubb.features.weeklymenu.components.WeeklyMenuCompactList
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuUiModel
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuDayDate
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenus
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenusUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.Mocks
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Defaults allow a call with only a listener and a style, starting from an empty model and a fresh
 * list state.
 */
@Composable
internal fun Content(
    model: WeeklyMenusUiModel = WeeklyMenusUiModel.empty(),
    state: LazyListState = rememberLazyListState(),
    listener: WeeklyMenuContentActionsListener,
    style: MenuListStyle,
    isPreview: Boolean = false
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Collapsing reports true and expanding reports false to onScrolledToChangeExpandedState.
        // Callers must read the flag with that polarity.
        val connection = CollapsibleScrollConnection(
            onExpanded = { listener.onScrolledToChangeExpandedState.invoke(false) },
            onCollapsed = { listener.onScrolledToChangeExpandedState.invoke(true) }
        )
        // Both styles receive the same LazyListState and scroll connection. The scroll position
        // and collapse behaviour therefore carry over when the style is switched.
        when (style) {
            MenuListStyle.LARGE_CARDS -> WeeklyMenuCardsList(
                model.dailyMenus,
                state,
                connection,
                listener,
                isPreview
            )
            MenuListStyle.COMPACT_LIST -> WeeklyMenuCompactList(
                model.dailyMenus,
                state,
                connection,
                listener,
                isPreview
            )
        }
    }
}

@Composable
internal fun CollapsibleTopUiSection(
    selectedDayState: State<MenuDayDate>,
    calendarPickerTitle: String,
    style: MenuListStyle,
    onNavigationUpClicked: () -> Unit,
    onEditMenuSettingsClicked: () -> Unit,
    onCalendarButtonClicked: () -> Unit,
    onListStyleSwitchClicked: () -> Unit,
    onDaySelected: (Date, MenuDayDate.Source) -> Unit,
    infoBoxData: InfoBoxData?,
    weeksInTheFutureVisible: Int,
    onInfoboxDismissClicked: (String) -> Unit,
    expanded: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The app bar sits inside an animateContentSize box, so hiding it animates the height
        // change instead of jumping.
        Box(modifier = Modifier.animateContentSize()) {
            if (expanded) {
                AppBar(
                    onNavigationUpClicked = onNavigationUpClicked,
                    onEditMenuSettingsClicked = onEditMenuSettingsClicked,
                )
            }
        }
        // The calendar bar stays outside the expanded checks and is always visible. It shows a
        // fixed four weeks back, while the number of weeks forward comes from the caller.
        CalendarBar(
            selectedDayState = selectedDayState,
            weeksBack = 4,
            weeksForward = weeksInTheFutureVisible,
            modifier = Modifier.padding(bottom = Spacing.small),
            onDaySelected = onDaySelected,
        )
        // The week picker and info box collapse together with the app bar, animated by this
        // column.
        Column(modifier = Modifier.animateContentSize()) {
            if (expanded) {
                WeekPickerButtonSection(
                    weekButtonTitle = calendarPickerTitle,
                    style = style,
                    onCalendarButtonClicked = onCalendarButtonClicked,
                    onListStyleSwitchClicked = onListStyleSwitchClicked
                )
                // The info box appears only while expanded and when data is present. Dismissing it
                // passes back its id so the caller can tell which box was closed.
                if (infoBoxData != null) {
                    InfoBox(data = infoBoxData, modifier = Modifier.padding(Spacing.large)) {
                        onInfoboxDismissClicked(infoBoxData.id)
                    }
                }
            }
        }
    }
}

@Composable
internal fun ProgressContent() {
    ProgressIndicator(Modifier.fillMaxSize())
}

@Composable
internal fun ErrorContent(errorState: ViewState.Error) {
    ErrorInfo(
        errorMessage = errorState.exception,
        onErrorDismissed = errorState.onErrorActionClicked,
        screenName = "Weekly menu"
    )
}

/**
 * The Top AppBar
 */
@Composable
private fun AppBar(onNavigationUpClicked: () -> Unit, onEditMenuSettingsClicked: () -> Unit) {
    TopNavBar(
        title = stringResource(R.string.screen_title_weekly_menu),
        onNavigationUpClicked = onNavigationUpClicked,
        actions = when (CountryVariants.currentVariant.country) {
            Country.SWEDEN -> {
                {
                    TopBarTextAction(
                        title = stringResource(R.string.action_edit_menu_settings),
                        onClicked = onEditMenuSettingsClicked,
                    )
                }
            }
            Country.NORWAY -> {
                null
            }
        },
    )
}

@Composable
fun DayRestricted52Button(
    title: String,
    iconResId: Int,
    onClicked: () -> Unit
) {
    // 64 minus 6 percent of 64 gives a row height of 60.16 dp.
    val height = 64.0.let { it - (0.06 * it) }
    Row(
        modifier = Modifier
            .clickable { onClicked() }
            .padding(start = Spacing.large, end = Spacing.large)
            .height(height.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = title,
            tint = Colors.actionIconDefault()
        )
        LargeSpacingBox()
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun WeekDayHeader(menu: DailyMenuUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            with(menu) {
                var text =
                    weekDay.toLocalizedName().capitalizeCurrentLocale()
                // Days outside the current week also get their date appended (pattern "d MMM"), so
                // headers from different weeks stay distinct. Days in this week show only the
                // weekday name.
                if (!date.isWithinWeek(Date.now()))
                    text = "$text, ${date.format("d MMM", false)}"
                UnderlinedTitle20(
                    text = text,
                    subText = if (meals.isNotEmpty() || isFastingDay)
                        kcalText
                    else
                        "",
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
fun FastingDayHeader(kcalText: String) {
    Row(
        modifier = Modifier.padding(top = Spacing.large, bottom = Spacing.large),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Headline7(text = stringResource(R.string.label_fasting_day))
        SmallSpacingBox()
        Headline7(
            text = kcalText,
            textColor = Colors.textSecondary(),
            modifier = Modifier.padding(start = Spacing.tiny),
        )
    }
}

/**
 * 0xFFFFFFFF is ARGB for opaque white, matching the usual screen background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WeeklyMenuCompactPreview() {
    // The previews build their model from mock data through the same converter used for real data.
    // This way they show the real formatting path.
    val context = LocalContext.current
    val apiModels: WeeklyMenus = ApiModelConverter.get(context)
        .translateApiModel(Mocks.get(context).mockWeeklyMenus())
    // isPreview is forwarded so the list composables can tell they are running in a preview.
    Content(
        model = WeeklyMenuRepository.convertToWeeklyMenusUiModel(
            apiModels,
            UnitFormatter(context)
        ),
        listener = WeeklyMenuContentActionsListener.PreviewListener,
        style = MenuListStyle.COMPACT_LIST,
        isPreview = true
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WeeklyMenuDefaultPreview() {
    val context = LocalContext.current
    val apiModels: WeeklyMenus = ApiModelConverter.get(context)
        .translateApiModel(Mocks.get(context).mockWeeklyMenus())
    Content(
        model = WeeklyMenuRepository.convertToWeeklyMenusUiModel(
            apiModels,
            UnitFormatter(context)
        ),
        listener = WeeklyMenuContentActionsListener.PreviewListener,
        style = MenuListStyle.LARGE_CARDS,
        isPreview = true
    )
}
