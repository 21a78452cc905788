/*
 * Lays out one week of calendar-bar day cells in an evenly split horizontal row and keeps them in
 * sync with a date-keyed model. Cells are created once in init, and only when the context is a
 * NavigationActivity; each tap sends that cell's date to the activity's view model. update looks
 * up each cell's model by its API path date string, pushes it into the cell, and shows a tutorial
 * hint for any day that carries one.
 */
package se.ixdazo.viktklubb.features.logbook.calendarbar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.utils.TutorialHint

class CalendarBarPageView : LinearLayout {
    /**
     * The layout constructors keep Date.now() as is; only the date constructor truncates the value
     * to the start of the day.
     */
    private var monday: Date = Date.now()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * monday is assigned before init runs, so the cells are built from this week's dates.
     */
    constructor(context: Context, monday: Date) : super(context) {
        this.monday = monday.withTimeAtStartOfDay()
        init()
    }

    private fun init() {
        orientation = HORIZONTAL

        // With any other context type, no cells are added and update finds no views to refresh.
        val navigationActivity = context as? NavigationActivity ?: return

        // One view per weekday, starting at monday
        repeat((1..7).count()) { i ->
            val date = monday.plusDays(i)
            // repeat passes i = 0 to 6, so the cells hold monday plus 0 through 6 days, in order.
            val dayView = CalendarBarDayView(context, date)
            dayView.onClicked = {
                navigationActivity.viewModel.setSelectedDay(
                    LogbookDayDate(date, LogbookDayDate.Source.CALENDAR_BAR_TAP)
                )
            }
            // Zero width with weight 1 splits the row's width evenly among the seven cells.
            dayView.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            addView(dayView)
        }
    }

    /**
     * Keys must equal toApiPathDate of monday plus the child index; a day missing from the map, or
     * a child that is not a CalendarBarDayView, keeps its previous state.
     */
    fun update(model: Map<String, CalendarBarDayModel>) {
        for (i in 0..childCount) {
            val currentDay = model[monday.plusDays(i).toApiPathDate()]
            val view = getChildAt(i) as? CalendarBarDayView

            if (currentDay != null && view != null) {
                view.updateView(currentDay)

                val hint = currentDay.hint
                if (hint != null) {
                    // The hint is anchored to the cell's first child and shown only when the
                    // context is a BaseAppCompatActivity; it is requested again on every update
                    // while the model still carries it.
                    val target = TutorialHint.buildTapTargetForView(view.getChildAt(0), hint.feature)
                    (context as? BaseAppCompatActivity)?.showTutorialHint(target)
                }
            }
        }
    }
}
