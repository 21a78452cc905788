package se.ixdazo.viktklubb.features.logbook.calendarbar

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import se.ixdazo.viktklubb.model.Date

class CalendarBarDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    var onClicked: (() -> Unit)? = null

    /**
     * Each field is Compose state, so writing it in updateView recomposes Content.
     */
    private val dayStatusState = mutableStateOf(CalendarBarDayStatus.NONE)
    private val dayTextState = mutableStateOf("")
    private val percentTextState = mutableStateOf("")
    private val selectedState = mutableStateOf(false)
    private val todayState = mutableStateOf(false)
    private val animateStatusState = mutableStateOf(false)

    /**
     * The day number is set only here; updateView never changes it.
     */
    constructor(context: Context, day: Date) : this(context) {
        dayTextState.value = day.format("d")
    }

    @Composable
    override fun Content() {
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
     * The model's hint is not used here; CalendarBarPageView shows it.
     */
    fun updateView(model: CalendarBarDayModel) {
        animateStatusState.value = model.animateDoneLogging
        dayStatusState.value = model.status
        percentTextState.value = model.percentsText
        selectedState.value = model.selected
        todayState.value = model.today
    }
}
