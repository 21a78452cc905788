/*
 * A compound table view that shows the details of a weight plan. It inflates its own layout and
 * hands each incoming Data snapshot to a presenter. The presenter works out the texts and row
 * visibility and calls back into this view's setter methods. Child views are looked up lazily, so
 * they must only be touched after the constructor has inflated the layout. The "data" binding
 * adapter gives data binding the same path into the view as a direct call to update.
 */
package se.ixdazo.viktklubb.features.weightplan.detailstable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import pl.aprilapps.switcher.Switcher

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.WeightPlanType

class WeightPlanDetailsTableView : LinearLayout, WeightPlanDetailsTableMvp.View {

    constructor(context: Context) : super(context) {
        // Every constructor runs the same setup, so the view is filled and has a presenter however
        // it is created, from code or from XML.
        initialSetup(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialSetup(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialSetup(context)
    }

    /**
     * Each lookup runs once on first access and then its result is cached, so nothing may read
     * these before inflate has run in initialSetup.
     */
    private val dietTypeRow by lazy { findViewById<ViewGroup>(R.id.dietTypeRow) }
    private val fastDaysRow by lazy { findViewById<ViewGroup>(R.id.fastDaysRow) }
    private val paceRow by lazy { findViewById<ViewGroup>(R.id.paceRow) }
    private val dailyKcalLabel by lazy { findViewById<TextView>(R.id.dailyKcalLabel) }
    private val goalPaceLabel by lazy { findViewById<TextView>(R.id.goalPaceLabel) }
    private val userHeightLabel by lazy { findViewById<TextView>(R.id.userHeightLabel) }
    private val userWaistLabel by lazy { findViewById<TextView>(R.id.userWaistLabel) }
    private val dietTypeLabel by lazy { findViewById<TextView>(R.id.dietTypeLabel) }
    private val fastDaysLabel by lazy { findViewById<TextView>(R.id.fastDaysLabel) }
    private val programTypeLabel by lazy { findViewById<TextView>(R.id.programTypeLabel) }
    private val endDateLabel by lazy { findViewById<TextView>(R.id.endDateLabelAtWeightPlanDetailsTable) }
    private val endDateRow by lazy { findViewById<ViewGroup>(R.id.endDateRowAtWeightPlanDetailsTable) }


    lateinit var presenter: WeightPlanDetailsTableMvp.Presenter
    lateinit var switcher: Switcher

    private fun initialSetup(context: Context) {
        // Passing this as the root attaches the inflated rows directly as children of this
        // LinearLayout.
        inflate(context, R.layout.view_weight_plan_details_table, this)
        // The presenter keeps this view so it can push label text and row visibility back through
        // the View interface.
        presenter = WeightPlanDetailsTablePresenter(this)
    }

    override fun update(details: Data) {
        // Nothing is drawn here; the presenter formats the details and then calls the update and
        // set methods below.
        presenter.requestViewUpdate(details)
    }

    override fun setFastDaysRowVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE frees the row's space, so the table closes up around a hidden
        // row.
        fastDaysRow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEditPaceRowVisibility(visible: Boolean) {
        paceRow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun updateKcalLabel(text: CharSequence) {
        dailyKcalLabel.text = text
    }

    override fun updateGoalPaceLabel(text: CharSequence) {
        goalPaceLabel.text = text
    }

    override fun updateUserHeightLabel(text: CharSequence) {
        userHeightLabel.text = text
    }

    override fun updateUserWaistLabel(text: CharSequence) {
        userWaistLabel.text = text
    }

    override fun updateWeightPlanDietTypeLabel(text: CharSequence) {
        dietTypeLabel.text = text
    }

    override fun updateFastingDaysLabel(text: CharSequence) {
        fastDaysLabel.text = text
    }

    override fun updateProgramTypeLabel(text: CharSequence) {
        programTypeLabel.text = text
    }

    override fun updateEndDateLabel(endDateText: String?) {
        if (endDateText != null) {
            endDateLabel.text = endDateText
            endDateRow.visibility = View.VISIBLE
        } else {
            // A null date hides the whole row; the old label text is left in place but not shown.
            endDateRow.visibility = View.GONE
        }
    }

    /**
     * The two trailing nullable fields default to null, so callers may omit them.
     */
    data class Data(
        val planType: WeightPlanType,
        val userHeightCm: Int,
        val userStartWaistCm: Int,
        val kcalRestrictedDays: List<Weekday>?,
        val recommendedKCalPerDay: Int,
        val pacePerWeek: Float,
        val isAchieved: Boolean,
        val isPreview: Boolean,
        val estimatedEndDate: Date?,
        val startWeight: Float? = null,
        val allowedToUpdateStartWeight: Boolean? = null
    )

    class WeightPlanDetailsTableBindings {

        /**
         * A null value from the binding is ignored, so the table keeps whatever it showed before.
         */
        @BindingAdapter("data")
        fun WeightPlanDetailsTableView.setDetails(details: Data?) {
            if (details != null) {
                update(details)
            }
        }
    }
}
