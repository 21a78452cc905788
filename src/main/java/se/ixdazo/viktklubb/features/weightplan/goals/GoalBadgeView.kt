/*
 * A badge that shows a goal either as a kilogram number or as a percentage. It inflates its layout
 * in every constructor. The binding adapter for "value" picks setPercentValue or setWeightValue
 * from the Value flag. Exactly one of the two labels is left visible.
 */
package se.ixdazo.viktklubb.features.weightplan.goals

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import se.ixdazo.viktklubb.R

class GoalBadgeView : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Every constructor calls this, so the lazy label lookups below always find the inflated
     * children.
     */
    private fun init(context: Context) {
        View.inflate(context, R.layout.view_goal_badge, this)
    }

    private val kgLabel: TextView by lazy {
        findViewById<TextView>(R.id.kgLabelAtGoalBadgeView)
    }

    private val percentLabel: TextView by lazy {
        findViewById<TextView>(R.id.percentLabelAtGoalBadgeView)
    }

    public class GoalBadgeViewBindings {
        /**
         * A null value is ignored, so the badge keeps whatever it last showed.
         */
        @BindingAdapter("value")
        fun GoalBadgeView.setValue(value: GoalBadgeView.Value?) {
            value?.let {
                if (it.percentage) {
                    setPercentValue(it.value)
                } else {
                    setWeightValue(it.value)
                }
            }
        }
    }

    fun setWeightValue(value: Int) {
        kgLabel.text = value.toString()
        kgLabel.visibility = View.VISIBLE
        percentLabel.visibility = View.GONE
    }

    /**
     * For example, a value of 12 shows "12%" and hides the kilogram label.
     */
    fun setPercentValue(value: Int) {
        percentLabel.text = "$value%"
        kgLabel.visibility = View.GONE
        percentLabel.visibility = View.VISIBLE
    }

    /**
     * percentage chooses how value is shown: true means percent, false means kilograms.
     */
    data class Value(val value: Int, val percentage: Boolean)
}
