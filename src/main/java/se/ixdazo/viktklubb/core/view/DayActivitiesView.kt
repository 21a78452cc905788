/*
 * Compound view that inflates view_day_activities into itself and shows or removes the marker for
 * an activity logged this week.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import se.ixdazo.viktklubb.R

class DayActivitiesView : FrameLayout {
    /**
     * Looked up lazily on first use, which comes after init has inflated the layout, so the id can
     * be found.
     */
    private val loggedActivityThisWeek by lazy { findViewById<ImageView>(R.id.loggedActivityThisWeek)}

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        inflate(context, R.layout.view_day_activities, this)
    }

    fun setData(thisWeekLogged: Boolean, lastWeekLogged: Boolean) {
        // A false flag uses GONE, so the marker takes no space in the layout instead of only being
        // hidden.
        loggedActivityThisWeek.visibility = if (thisWeekLogged) View.VISIBLE else View.GONE
    }
}
