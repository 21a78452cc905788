/*
 * Passes weight and percent to the goal badge view, skipping null values so the view's setters are
 * not called for them.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.BindingAdapter
import se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView

class GoalBadgeBindings {
    @BindingAdapter("weight")
    fun GoalBadgeView.setWeight(weight: Int?) {
        weight?.let {
            setWeightValue(it)
        }
    }

    @BindingAdapter("percent")
    fun GoalBadgeView.setPercent(percent: Int?) {
        percent?.let {
            setPercentValue(it)
        }
    }
}
