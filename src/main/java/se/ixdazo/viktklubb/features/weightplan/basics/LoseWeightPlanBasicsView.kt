/*
 * Shows a weight-loss plan's start and target weight with their BMIs, plus the difference as
 * weight to lose, in an inflated layout. Each constructor inflates that layout into this
 * FrameLayout, so update can then find the child views by id. Numbers are formatted by a
 * UnitFormatter, and strings come from a ContextResourcesProvider; both are injected through Koin.
 * The nested binding adapter lets data-binding layouts supply a model through a "data" attribute,
 * which calls update.
 */
package se.ixdazo.viktklubb.features.weightplan.basics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle20
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle35
import se.ixdazo.viktklubb.utils.UnitFormatter

class LoseWeightPlanBasicsView : FrameLayout, KoinComponent {

    /**
     * Koin's inject is lazy, so these are resolved on first use in update rather than at
     * construction.
     */
    private val unitFormatter: UnitFormatter by inject()
    private val res: ContextResourcesProvider by inject()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.view_lose_weight_basics, this)
    }

    fun update(data: LoseWeightPlanBasicsModel) {
        // Start minus target; for example, 92.5 minus 80.0 gives 12.5, which kg then formats. A
        // target above the start weight gives a negative value.
        val weightToLose = data.startWeight - data.targetWeight
        findViewById<UnderlinedTitle35>(R.id.weightToLoseAtLoseWeightPlanBasicsView)
            .setText(unitFormatter.kg(weightToLose))
        // Weights are shown with one decimal. BMIs use the single-argument formatNumber and are
        // inserted into the BMI template string.
        findViewById<UnderlinedTitle20>(R.id.startWeightLabelAtLoseWeightPlanBasicsView)
            .setText(unitFormatter.formatNumber(data.startWeight, 1))
        findViewById<TextView>(R.id.startBmiAtLoseWeightPlanBasicsView)
            .setText(res.getString(R.string.label_bmi_template, unitFormatter.formatNumber(data.startBmi)))
        findViewById<UnderlinedTitle20>(R.id.targetWeightLabelAtLoseWeightPlanBasicsView)
            .setText(unitFormatter.formatNumber(data.targetWeight, 1))
        findViewById<TextView>(R.id.targetBmiAtLoseWeightPlanBasicsView)
            .setText(res.getString(R.string.label_bmi_template, unitFormatter.formatNumber(data.targetBmi)))
    }

    class LoseWeightPlanBasicsViewBindings {
        @BindingAdapter("data")
        fun LoseWeightPlanBasicsView.setData(data: LoseWeightPlanBasicsModel?) {
            // A null model skips update, so the views keep whatever they showed before.
            data?.let { update(it) }
        }
    }
}
