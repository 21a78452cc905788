/*
 * Inflates a fixed layout and fills its three text views from a KeepWeightPlanBasicsModel.
 * Formatting and strings come from Koin-injected providers, resolved lazily on first use. Data
 * binding calls update through the "data" adapter, which ignores null models.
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
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle25
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle35
import se.ixdazo.viktklubb.utils.UnitFormatter

class KeepWeightPlanBasicsView : FrameLayout, KoinComponent {

    /**
     * Lazy Koin injections; Koin must be started before update first runs.
     */
    private val res by inject<ContextResourcesProvider>()
    private val unitFormatter by inject<UnitFormatter>()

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
     * Every constructor inflates here, so child views exist before update finds them by id.
     */
    private fun init(context: Context) {
        View.inflate(context, R.layout.view_keep_weight_basics, this)
    }

    /**
     * Shows the warning delta with a leading plus, the start weight as the weight to hold, and BMI
     * via a string template.
     */
    fun update(data: KeepWeightPlanBasicsModel) {
        findViewById<UnderlinedTitle25>(R.id.warningLabelAtKeepWeightPlanBasicsView)
                .setText("+${unitFormatter.kg(data.warningDelta)}")
        findViewById<UnderlinedTitle35>(R.id.weightToHoldAtKeepWeightPlanBasicsView)
                .setText(unitFormatter.kg(data.startWeight))
        findViewById<TextView>(R.id.holdBmiAtKeepWeightPlanBasicsView).text =
                res.getString(R.string.label_bmi_template, unitFormatter.formatNumber(data.bmiToHold))
    }

    object KeepWeightPlanBasicsViewBindings {

        /**
         * A null model leaves the current text unchanged; both branches return Unit.
         */
        @BindingAdapter("data")
        fun KeepWeightPlanBasicsView.setData(data: KeepWeightPlanBasicsModel?) =
                data?.run { update(this) }
                        ?: Unit

    }
}
