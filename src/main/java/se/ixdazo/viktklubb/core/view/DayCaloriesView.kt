/*
 * Compound ConstraintLayout that inflates view_day_calories and sizes three kcal bars as fractions
 * of their parent's height. bind copies the inner layout's current constraints, rewrites each
 * bar's percent height and applies the result back. This lets bind be called again whenever the
 * values change.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import se.ixdazo.viktklubb.R

class DayCaloriesView : ConstraintLayout {
    private var height: Double = 0.0
    private val constraintLayoutAtDayCaloriesView by lazy { findViewById<ConstraintLayout>(R.id.constraintLayoutAtDayCaloriesView)}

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
        inflate(context, R.layout.view_day_calories, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        height = MeasureSpec.getSize(heightMeasureSpec).toDouble()
    }

    fun bind(thisWeekBarMaxKcalPercent: Float, lastWeeksBarMaxKcalPercent: Float, overKcalBarMaxKcalPercent: Float) {
        val set = ConstraintSet()

        // Cloning starts from the layout's existing constraints, so only the three bar heights are
        // changed.
        set.clone(constraintLayoutAtDayCaloriesView)

        // Each percent is a fraction of the parent's height; for example, 0.5 makes the bar half
        // as tall as its parent.
        set.constrainPercentHeight(R.id.thisWeekKcalBarAtDayCaloriesView, processConstraintPercent(thisWeekBarMaxKcalPercent))
        set.constrainPercentHeight(R.id.lastWeekKcalBarAtDayCaloriesView, processConstraintPercent(lastWeeksBarMaxKcalPercent))
        set.constrainPercentHeight(R.id.overKcalBarAtDayCaloriesView, processConstraintPercent(overKcalBarMaxKcalPercent))
        set.applyTo(constraintLayoutAtDayCaloriesView)
    }

    // Non-positive percentages fall back to a minimal bar height
    private fun processConstraintPercent(percent: Float): Float {
        // For example, 0.4 passes through unchanged, while 0 or -0.2 become 0.001. NaN also fails
        // the > 0 test and becomes 0.001.
        return if (percent > 0) {
            percent
        } else {
            0.001f
        }
    }
}
