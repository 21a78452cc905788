/*
 * A FrameLayout that inflates its own layout and shows weight progress from a start weight toward
 * a target weight, with two weight labels, an animated progress bar and a description line.
 * Callers pass a Data snapshot to update, either directly or through the "data" binding adapter,
 * which skips null. Child views are looked up lazily, so they resolve only after init has inflated
 * the layout. All weight and number text comes from the injected UnitFormatter.
 */
package se.ixdazo.viktklubb.features.goal.completion

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.utils.UnitFormatter

class GoalCompletionProgressView : FrameLayout, KoinComponent {

    /**
     * The weights are formatted with kg. percentageDescription chooses between a percent
     * description and a weight-remaining description.
     */
    data class Data(
        val startWeight: Float,
        val targetWeight: Float,
        val currentWeight: Float,
        val percentageDescription: Boolean
    )

    /**
     * These lookups run on first access, which comes in update, after the constructor's inflate
     * has added the children.
     */
    private val startWeightLabel by lazy { findViewById<TextView>(R.id.startWeightLabelAtGoalCompletionView) }
    private val targetWeightLabel by lazy { findViewById<TextView>(R.id.targetWeightLabelAtGoalCompletionView) }
    private val descriptionLabel by lazy { findViewById<TextView>(R.id.descriptionLabelAtGoalCompletionView) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progressBarAtGoalCompletionView) }
    private val unitFormatter: UnitFormatter by inject()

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
     * Every constructor calls this, so the layout's children are attached to this view itself.
     */
    private fun init(context: Context) {
        View.inflate(context, R.layout.view_goal_completion_progress, this)
    }

    fun update(data: Data) {
        startWeightLabel.text = unitFormatter.kg(data.startWeight)
        targetWeightLabel.text = unitFormatter.kg(data.targetWeight)
        // The remaining weight is clamped at zero, so being below target shows zero rather than a
        // negative weight.
        var weightRemaining = data.currentWeight - data.targetWeight
        if (weightRemaining < 0) {
            weightRemaining = 0f
        }
        val goalValue = data.startWeight - data.targetWeight
        val weightLostAccordingToGoal = data.startWeight - data.currentWeight

        // Percentage of the goal reached, capped at 100
        var progress = if (weightLostAccordingToGoal > 0) {
            ((weightLostAccordingToGoal / goalValue) * 100).toInt()
        } else {
            0
        }
        if (progress > 100) {
            progress = 100
        }
        // A single target value animates from the bar's present progress to the new one over 300
        // ms.
        ObjectAnimator.ofInt(progressBar, "progress", progress).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }.start()
        val descriptionText =
            if (data.percentageDescription) {
                context.getString(
                    R.string.label_partial_goal_percentage_progress,
                    unitFormatter.formatNumber(progress, suffix = "%")
                )
            } else {
                context.getString(
                    R.string.label_partial_goal_remaining_weight_template,
                    unitFormatter.kg(weightRemaining)
                )
            }
        descriptionLabel.text = descriptionText
    }

    class GoalCompletionProgressViewBindings {
        @BindingAdapter("data")
        fun setData(view: GoalCompletionProgressView, data: Data?) {
            if (data != null) {
                view.update(data)
            }
        }
    }
}
