/*
 * A custom LinearLayout that shows a weight plan summary: start, latest and target weights, three
 * BMI labels, the latest change in weight, a last-logged label and a button for logging a new
 * weight. It is the view half of an MVP pair. It builds its own presenter with a repository and a
 * model, passes profile and weight data to it through loadView, and the presenter calls back into
 * the update, show and hide methods to fill the labels. Each constructor inflates the layout
 * before the presenter sets up the view, and detaching from the window cancels the presenter's
 * network calls.
 */
package se.ixdazo.viktklubb.features.user.overview.weightplanbasics

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle20
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity
import se.ixdazo.viktklubb.features.nutritions.macronutrient.WeightPlanBasicsModel
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.UnitFormatter

class WeightPlanBasicsView : LinearLayout, WeightPlanBasicsMvp.View {

    /**
     * All three constructors end in initialSetup, so the layout is inflated however the view is
     * created, from code or from XML with or without a default style.
     */
    constructor(context: Context) : super(context) {
        initialSetup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialSetup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialSetup()
    }

    /**
     * Kotlin runs property initializers after the superclass constructor and before the secondary
     * constructor body, so the presenter already exists when initialSetup calls
     * presenter.setupView().
     */
    val presenter: WeightPlanBasicsMvp.Presenter =
            WeightPlanBasicsPresenter(
                    this,
                    WeightPlanBasicsRepository(),
                    WeightPlanBasicsModel()
            )

    /**
     * Each lookup is lazy because these ids exist only after initialSetup inflates the layout into
     * this view. Each lookup then runs on first access and is cached.
     */
    private val logWeightButton: Button by lazy { findViewById<Button>(R.id.logWeightButtonAtWeightPlanBasicsView) }
    private val startWeightLabel: UnderlinedTitle20 by lazy { findViewById<UnderlinedTitle20>(R.id.startWeightLabelAtWeightPlanBasicsView) }
    private val targetWeightLabel: UnderlinedTitle20 by lazy { findViewById<UnderlinedTitle20>(R.id.targetWeightLabelAtWeightPlanBasicsView) }
    private val latestWeightLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.latestWeightLabelAtWeightPlanBasicsView) }
    private val latestWeightChangeLabel: TextView by lazy { findViewById<TextView>(R.id.latestWeightChangeLabelAtWeightPlanBasicsView) }
    private val targetWeightTitle: TextView by lazy { findViewById<TextView>(R.id.targetWeightTitleAtWeightPlanBasicsView) }
    private val startBmiLabel: TextView by lazy { findViewById<TextView>(R.id.startBmiLabelAtWeightPlanBasicsView) }
    private val latestBmiLabel: TextView by lazy { findViewById<TextView>(R.id.latestBmiLabelAtWeightPlanBasicsView) }
    private val targetBmiLabel: TextView by lazy { findViewById<TextView>(R.id.targetBmiLabelAtWeightPlanBasicsView) }
    private val lastLoggedLabel: TextView by lazy { findViewById<TextView>(R.id.lastLoggedLabelAtWeightPlanBasicsView) }

    private fun initialSetup() {
        // Attaches the inflated layout to this LinearLayout as its parent, so the lazy
        // findViewById calls search it.
        View.inflate(context, R.layout.view_weight_plan_basics, this)
        presenter.setupView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the presenter's pending network work once the view leaves the window, so
        // callbacks do not arrive for a detached view.
        presenter.unsubscribeNetworkCalls()
    }

    override fun setupLogWeightButton() {
        logWeightButton.setOnClickListener {
            presenter.requestLogWeight()
        }
    }

    override fun setupStartWeightValueLabel(formatter: CountingTextView.ValueFormatter) {
        startWeightLabel.setFormatter(formatter)
    }

    override fun setupTargetWeightValueLabel(formatter: CountingTextView.ValueFormatter) {
        targetWeightLabel.setFormatter(formatter)
    }

    override fun setupLatestWeightValueLabel(formatter: CountingTextView.ValueFormatter) {
        latestWeightLabel.setFormatter(formatter)
    }

    /**
     * Delegates to the presenter, which turns the profile and latest weight into the update calls
     * below.
     */
    override fun loadView(userProfile: UserProfile, latestWeight: Weight) {
        presenter.loadData(userProfile, latestWeight)
    }

    override fun showDifferenceWeightLabel() {
        latestWeightChangeLabel.visibility = View.VISIBLE
    }

    override fun hideDifferenceWeightLabel() {
        latestWeightChangeLabel.visibility = View.GONE
    }

    override fun updateLoseWeightContent(latestWeight: Float,
                                        startWeight: Float,
                                        desiredWeight: Float) {
        // The lose and keep variants fill the same three weight labels. They differ only in the
        // title string and in what the target label holds: the desired weight here, or the
        // keep-weight warning limit in the keep variant.
        targetWeightTitle.text = context.getString(R.string.label_target_weight)
        latestWeightLabel.update(latestWeight)
        startWeightLabel.setValue(startWeight)
        targetWeightLabel.setValue(desiredWeight)
    }

    override fun updateKeepWeightContent(latestWeight: Float,
                                         startWeight: Float,
                                         desiredKeepWeightWarningKg: Float) {
        targetWeightTitle.text = context.getString(R.string.label_keep_weight_warning)
        latestWeightLabel.update(latestWeight)
        startWeightLabel.setValue(startWeight)
        targetWeightLabel.setValue(desiredKeepWeightWarningKg)
    }

    override fun updateDifferenceWeightContent(changeValue: Float, @ColorInt color: Int) {
        val unitFormatter = UnitFormatter(context)
        val valueString = unitFormatter.kg(changeValue)
        // Only a positive change gets a "+ " prefix. For example, 1.5 becomes "+ " followed by the
        // formatted 1.5 kg, while -1.5 and 0 show the formatter's text unchanged.
        val actualValueString = if (changeValue > 0f) "+ $valueString" else valueString
        latestWeightChangeLabel.text = actualValueString
        latestWeightChangeLabel.setTextColor(color)
    }

    override fun updateStartBmiLabel(text: String) {
        startBmiLabel.text = text
    }

    override fun updateLatestBmiLabel(text: String) {
        latestBmiLabel.text = text
    }

    override fun updateTargetBmiLabel(text: String) {
        targetBmiLabel.text = text
    }

    override fun updateLastLoggedWeightLabel(text: String) {
        lastLoggedLabel.text = text
    }

    override fun showLogWeightPopup(latestWeight: Weight, userProfile: UserProfile) {
        // The log screen is started only when the view's context is an Activity. With any other
        // context the method returns without doing anything.
        val activity = context as? Activity ?: return
        LogWeightActivity.start(activity, EventOrigin("You", EventObjectType.BUTTON))
    }
}
