/*
 * Renders one day cell of the calendar bar as a Compose view hosted inside the classic view
 * system. CalendarBarDayView keeps the day's values in Compose state, and updateView copies a
 * CalendarBarDayModel into that state. Content reads the state and forwards it to DayViewContent,
 * so every update recomposes the cell. DayViewContent draws the day number inside an optional
 * rounded highlight and, below it, one status indicator: a star, a star animation, percent text or
 * a today label. Taps go from the clickable column to the view's onClicked callback.
 */
package se.ixdazo.viktklubb.features.logbook.calendarbar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.iconCalendarBackground
import se.ixdazo.viktklubb.core.compose.theme.iconCalendarContent
import se.ixdazo.viktklubb.core.compose.theme.pickerBackground
import se.ixdazo.viktklubb.core.compose.theme.pickerCalendarSelectionToday
import se.ixdazo.viktklubb.core.compose.theme.pickerText
import se.ixdazo.viktklubb.core.compose.theme.textPrimary
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.model.Date

class CalendarBarDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Read only when a tap happens, through the lambda built in Content, so it may be set or
     * replaced after composition; while it is null, taps do nothing.
     */
    var onClicked: (() -> Unit)? = null

    /**
     * Compose state holders; writing any of them, as updateView does, makes Content recompose.
     */
    private val dayStatusState = mutableStateOf(CalendarBarDayStatus.NONE)
    /**
     * Set only by the date constructor and never by updateView, so a view built through the layout
     * constructors shows an empty day number.
     */
    private val dayTextState = mutableStateOf("")
    private val percentTextState = mutableStateOf("")
    private val selectedState = mutableStateOf(false)
    private val todayState = mutableStateOf(false)
    /**
     * When true, a DONE_IN_THE_RECOMMENDED status plays the star animation instead of the static
     * star; every other status ignores it.
     */
    private val animateStatusState = mutableStateOf(false)

    /**
     * The day label is the date formatted with pattern "d"; it stays fixed for the life of the
     * view.
     */
    constructor(context: Context, day: Date) : this(context) {
        dayTextState.value = day.format("d")
    }

    @Composable
    override fun Content() {
        // Reading each .value here subscribes this composition to that state, so a later
        // updateView redraws the cell.
        DayViewContent(
            dayTextState.value,
            dayStatusState.value,
            percentTextState.value,
            selectedState.value,
            todayState.value,
            animateStatusState.value,
            onClicked = { onClicked?.invoke() }
        )
    }

    /**
     * Copies every model field except hint into Compose state; CalendarBarPageView.update handles
     * the hint separately after calling this.
     */
    fun updateView(model: CalendarBarDayModel) {
        animateStatusState.value = model.animateDoneLogging
        dayStatusState.value = model.status
        percentTextState.value = model.percentsText
        selectedState.value = model.selected
        todayState.value = model.today
    }
}

/**
 * Stateless cell: its output depends only on its parameters, which is why the previews can call it
 * directly. It lays out a highlighted day-number box above a fixed-height indicator row.
 */
@Composable
fun DayViewContent(
    dayText: String,
    dayStatus: CalendarBarDayStatus = CalendarBarDayStatus.NONE,
    percentText: String = "",
    selected: Boolean = false,
    today: Boolean = false,
    animateStatus: Boolean = false,
    onClicked: () -> Unit = {},
) {
    // Sizes are shrunk by 6% from their nominal values
    val datePartYOffset = 19f.dp
    // Worked numbers: the highlight is 40 - 2.4 = 37.6 dp wide and 26 - 1.56 = 24.44 dp tall with
    // a 7.52 dp corner radius; datePartYOffset above is not scaled.
    val calendarHighlightWidth = (40 - 40 * 0.06).dp
    val calendarHighlightHeight = (26 - 26 * 0.06).dp
    val calendarHighlightCornerRadius = (8 - 8 * 0.06).dp
    // The info row is 22.56 dp tall with 5.64 dp top padding inside it, which leaves 16.92 dp for
    // the indicator, exactly the scaled height of the star box.
    val infoBoxHeight = (24 - 24 * 0.06).dp
    val infoBoxPadding = (6 - 6 * 0.06).dp

    // The picker text color applies only when selected; today and plain days both use the primary
    // text color.
    val color = if (selected) Colors.pickerText() else Colors.textPrimary()

    // Because clickable comes after padding, the 19 dp top offset lies outside the tap area; the
    // rest of the cell, including the indicator row, is clickable.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = datePartYOffset)
            .clickable { onClicked() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = when {
                selected -> Modifier
                    .height(calendarHighlightHeight)
                    .width(calendarHighlightWidth)
                    .background(
                        color = Colors.pickerBackground(),
                        shape = RoundedCornerShape(calendarHighlightCornerRadius)
                    )
                today -> Modifier
                    .height(calendarHighlightHeight)
                    .width(calendarHighlightWidth)
                    .background(
                        color = Colors.pickerCalendarSelectionToday(),
                        shape = RoundedCornerShape(calendarHighlightCornerRadius)
                    )
                else -> Modifier
                    .height(calendarHighlightHeight)
                    .width(calendarHighlightWidth)
            },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = dayText,
                color = color,
                style = ThemeTextStyle.Text16Regular()
            )
        }

        // The fixed height keeps cells aligned whether or not an indicator is drawn.
        Column(
            modifier = Modifier
                .height(infoBoxHeight)
                .padding(top = infoBoxPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Example: OFF_THE_RECOMMENDED with percentText "+15%" shows "+15%",
            // IN_THE_RECOMMENDED always shows the static star, and NONE draws nothing.
            when (dayStatus) {
                CalendarBarDayStatus.IN_THE_RECOMMENDED -> {
                    StarIcon()
                }
                // These three statuses show the caller's percent text unchanged; with the default
                // empty string nothing visible appears.
                CalendarBarDayStatus.OFF_THE_RECOMMENDED,
                CalendarBarDayStatus.DONE_OFF_THE_RECOMMENDED,
                CalendarBarDayStatus.TODAY_DONE_OFF_THE_RECOMMENDED -> {
                    Text(
                        text = percentText,
                        style = ThemeTextStyle.Text12Medium(),
                    )
                }

                CalendarBarDayStatus.DONE_IN_THE_RECOMMENDED -> {
                    if (animateStatus) {
                        StarAnimation()
                    } else {
                        StarIcon()
                    }
                }

                // The label is the localized generic_today string, upper-cased with the current
                // locale.
                CalendarBarDayStatus.TODAY_IN_PROGRESS -> {
                    Text(
                        text = stringResource(R.string.generic_today).toUpperCaseCurrentLocale(),
                        style = ThemeTextStyle.Text12Medium(),
                    )
                }
                else -> {
                } // nothing to render
            }
        }
    }
}

/**
 * Plays the done-logging Lottie star with isPlaying true. Two dynamic COLOR_FILTER properties
 * recolor the "star" and "check" fill layers, matched under any parent by the "**" key path
 * segment. SRC_ATOP keeps each layer's shape and alpha but paints it in iconCalendarContent, the
 * same color StarIcon uses for its tint.
 */
@Composable
private fun StarAnimation() {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.done_logging_star_animation)
    )

    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(
                Colors.iconCalendarContent().toArgb(),
                PorterDuff.Mode.SRC_ATOP
            ),
            "**",
            "star",
            "Group 1",
            "Fill 1"
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(
                Colors.iconCalendarContent().toArgb(),
                PorterDuff.Mode.SRC_ATOP
            ),
            "**",
            "check",
            "Group 1",
            "Fill 1"
        ),
    )

    // Same scaled 16.92 x 22.56 dp footprint as StarIcon, so switching between the animation and
    // the static star does not resize the row.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .height((18 - 18 * 0.06).dp)
            .width((24 - 24 * 0.06).dp),
        isPlaying = true,
        dynamicProperties = dynamicProperties,
    )
}

/**
 * Static star: a 13.16 dp icon tinted with iconCalendarContent, centered on a 16.92 x 22.56 dp
 * rounded box with a 5.64 dp corner; it has no content description.
 */
@Composable
private fun StarIcon() {
    Box(
        modifier = Modifier
            .height((18 - 18 * 0.06).dp)
            .width((24 - 24 * 0.06).dp)
            .background(
                color = Colors.iconCalendarBackground(),
                shape = RoundedCornerShape((6 - 6 * 0.06).dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar_star),
            contentDescription = null,
            modifier = Modifier.size((14 - 14 * 0.06).dp),
            tint = Colors.iconCalendarContent(),
        )
    }
}

/**
 * The previews call DayViewContent directly with sample values, bypassing CalendarBarDayView and
 * its state.
 */
@Preview
@Composable
private fun CalendarBarDayTodayProgressPreview() {
    DayViewContent(
        dayText = "3",
        dayStatus = CalendarBarDayStatus.TODAY_IN_PROGRESS,
    )
}

@Preview
@Composable
private fun CalendarBarDayOffRecommendedPreview() {
    DayViewContent(
        dayText = "3",
        dayStatus = CalendarBarDayStatus.OFF_THE_RECOMMENDED,
    )
}

@Preview
@Composable
private fun CalendarBarDayDoneLoggingPreview() {
    DayViewContent(
        dayText = "3",
        dayStatus = CalendarBarDayStatus.DONE_OFF_THE_RECOMMENDED,
    )
}

@Preview
@Composable
private fun CalendarBarDayInRecommendedPreview() {
    DayViewContent(
        dayText = "3",
        dayStatus = CalendarBarDayStatus.DONE_IN_THE_RECOMMENDED,
    )
}

@Preview
@Composable
private fun CalendarBarDayInRecommendedSelectedPreview() {
    DayViewContent(
        dayText = "3",
        dayStatus = CalendarBarDayStatus.DONE_IN_THE_RECOMMENDED,
        selected = true
    )
}

/**
 * today is set without selected here, so the today highlight color is used, and the percent text
 * shows because of the off-recommended status.
 */
@Preview
@Composable
private fun CalendarBarDayOffRecommendedTodayPreview() {
    DayViewContent(
        dayText = "3",
        dayStatus = CalendarBarDayStatus.OFF_THE_RECOMMENDED,
        percentText = "+15%",
        today = true
    )
}
