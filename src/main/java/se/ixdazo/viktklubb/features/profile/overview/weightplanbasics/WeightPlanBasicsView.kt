/*
 * A profile card that shows a user's start, latest and target weight, with their BMI labels, and a
 * button to log a new weight. It follows a presenter pattern: the view builds its own presenter
 * from a repository and a model, forwards user input and lifecycle events to it, and the presenter
 * calls back the update and setup methods to fill the labels. Inflating the layout and then asking
 * the presenter to set up the view happen during construction. Pending network calls are dropped
 * once the view leaves the window.
 */
package se.ixdazo.viktklubb.features.profile.overview.weightplanbasics

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.R.id
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline3
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.nutritions.macronutrient.WeightPlanBasicsModel
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.UnitFormatter

class WeightPlanBasicsView : LinearLayout, WeightPlanBasicsMvp.View {

    /**
     * Assigned in every constructor before initialSetup runs, because initialSetup reaches the
     * presenter right away; a non-null val would not be usable there otherwise.
     */
    val presenter: WeightPlanBasicsMvp.Presenter

    /**
     * All three constructors wire an identical presenter, so any new constructor must do the same
     * and then call initialSetup.
     */
    constructor(context: Context) : super(context) {
        presenter = WeightPlanBasicsPresenter(this, WeightPlanBasicsRepository(context), WeightPlanBasicsModel())
        initialSetup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        presenter = WeightPlanBasicsPresenter(this, WeightPlanBasicsRepository(context), WeightPlanBasicsModel())
        initialSetup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        presenter = WeightPlanBasicsPresenter(this, WeightPlanBasicsRepository(context), WeightPlanBasicsModel())
        initialSetup()
    }

    /**
     * The layout is inflated first so the child views looked up by id exist before the presenter
     * is asked to set up the view.
     */
    private fun initialSetup() {
        inflate(context, R.layout.view_weight_plan_basics, this)
        presenter.setupView()
    }

    /**
     * Unsubscribing here stops the presenter from delivering results to a view that is no longer
     * on screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.unsubscribeNetworkCalls()
    }

    override fun setupLogWeightButton() {
        findViewById<Button>(R.id.logWeightButtonAtWeightPlanBasicsView).setOnClickListener {
            presenter.requestLogWeight()
        }
    }

    override fun setupStartWeightValueLabel(formatter: CountingTextView.ValueFormatter) {
        findViewById<UnderlinedHeadline3>(R.id.startWeightLabelAtWeightPlanBasicsView).setFormatter(formatter)
    }

    override fun setupTargetWeightValueLabel(formatter: CountingTextView.ValueFormatter) {
        findViewById<UnderlinedHeadline3>(R.id.targetWeightLabelAtWeightPlanBasicsView).setFormatter(formatter)
    }

    override fun setupLatestWeightValueLabel(formatter: CountingTextView.ValueFormatter) {
        findViewById<CountingTextView>(R.id.latestWeightLabelAtWeightPlanBasicsView).setFormatter(formatter)
    }

    /**
     * Public entry point for the host screen; the presenter turns the profile and latest weight
     * into calls to the update methods below.
     */
    fun loadView(userProfile: UserProfile, latestWeight: Weight) {
        presenter.loadData(userProfile, latestWeight)
    }

    override fun showDifferenceWeightLabel() {
        findViewById<TextView>(R.id.latestWeightChangeLabelAtWeightPlanBasicsView).visibility = View.VISIBLE
    }

    /**
     * Differs from updateKeepWeightContent only in the title text placed above the target value;
     * the three numbers go to the same labels.
     */
    override fun updateLoseWeightContent(latestWeight: Float, startWeight: Float, targetWeight: Float) {
        findViewById<TextView>(R.id.targetWeightTitleAtWeightPlanBasicsView).text = context.getString(R.string.label_target_weight)
        // The latest weight uses update on a CountingTextView, while start and target use setValue
        // on the underlined headlines.
        findViewById<CountingTextView>(R.id.latestWeightLabelAtWeightPlanBasicsView).update(latestWeight)
        findViewById<UnderlinedHeadline3>(R.id.startWeightLabelAtWeightPlanBasicsView).setValue(startWeight)
        findViewById<UnderlinedHeadline3>(R.id.targetWeightLabelAtWeightPlanBasicsView).setValue(targetWeight)
    }

    override fun updateKeepWeightContent(latestWeight: Float, startWeight: Float, targetWeight: Float) {
        findViewById<TextView>(R.id.targetWeightTitleAtWeightPlanBasicsView).text = context.getString(R.string.label_keep_weight_warning)
        findViewById<CountingTextView>(R.id.latestWeightLabelAtWeightPlanBasicsView).update(latestWeight)
        findViewById<UnderlinedHeadline3>(R.id.startWeightLabelAtWeightPlanBasicsView).setValue(startWeight)
        findViewById<UnderlinedHeadline3>(R.id.targetWeightLabelAtWeightPlanBasicsView).setValue(targetWeight)
    }

    /**
     * Only a strictly positive difference gets a "+ " prefix, so 2.5 is shown as "+ " followed by
     * the formatted 2.5 kg, while 0 and negative values are shown as the formatter returns them.
     */
    override fun updateDifferenceWeightContent(difference: Float, color: Int) {
        val willGain = difference > 0
        var formattedDifference = UnitFormatter(context).kg(difference)
        if (willGain) formattedDifference = "+ $formattedDifference"

        findViewById<TextView>(R.id.latestWeightChangeLabelAtWeightPlanBasicsView).text = formattedDifference
        findViewById<TextView>(R.id.latestWeightChangeLabelAtWeightPlanBasicsView).setTextColor(color)
    }

    override fun updateStartBmiLabel(text: String) {
        findViewById<TextView>(R.id.startBmiLabelAtWeightPlanBasicsView).text = text
    }

    override fun updateLatestBmiLabel(text: String) {
        findViewById<TextView>(R.id.latestBmiLabelAtWeightPlanBasicsView).text = text
    }

    override fun updateTargetBmiLabel(text: String) {
        findViewById<TextView>(R.id.targetBmiLabelAtWeightPlanBasicsView).text = text
    }

    override fun updateLastLoggedWeightLabel(text: String) {
        findViewById<TextView>(R.id.lastLoggedLabelAtWeightPlanBasicsView).text = text
    }

    /**
     * Both arguments are unused; the log-weight screen is started only when the view's context is
     * an Activity, otherwise the call does nothing.
     */
    override fun showLogWeightPopup(latestWeight: Weight?, userProfile: UserProfile) {
        (context as? Activity)?.let {
            LogWeightActivity.start(it, EventOrigin("Profile", EventObjectType.BUTTON))
        }
    }
}
