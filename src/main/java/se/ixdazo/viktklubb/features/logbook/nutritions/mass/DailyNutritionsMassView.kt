/*
 * A ConstraintLayout that inflates the macronutrient table and bar chart, creates its own
 * presenter and repository, and only renders what the presenter pushes. Every constructor runs
 * init, which inflates the layout and, outside the layout editor, sets up formatters and calls
 * updateView with no Day yet. Callers supply a day through update or the "model" binding, which
 * stores it and redraws. The labels are lazily found children, so they can only be used after
 * inflation.
 */
package se.ixdazo.viktklubb.features.logbook.nutritions.mass

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.features.charts.bar.nutritionsmass.NutritionsMassBarChart
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.MacronutrientsGrams

class DailyNutritionsMassView : ConstraintLayout, DailyNutritionsMassMvp.View {

    /**
     * Stays null in the layout editor, so update then has no effect.
     */
    var presenter: DailyNutritionsMassMvp.Presenter? = null

    /**
     * Each label is found by id on first use and then cached, which only works once init has
     * inflated the layout.
     */
    private val fatValueLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.fatValueLabel) }

    private val carbsValueLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.carbsValueLabel) }

    private val proteinValueLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.proteinValueLabel) }

    private val alcoholValueLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.alcoholValueLabel) }

    private val fatRecommendedLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.fatRecommendedLabel) }

    private val carbsRecommendedLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.carbsRecommendedLabel) }

    private val proteinRecommendedLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.proteinRecommendedLabel) }

    private val alcoholRow: View by lazy { findViewById<View>(R.id.alcoholRowAtDailyNutritionsMassTable) }


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * Inflation must come first, because setupView and updateView touch the lazily found labels.
     */
    fun init(context: Context) {
        inflate(context, R.layout.view_logbook_daily_nutritions_mass, this)
        // Preview rendering gets only the inflated layout, without a repository or presenter.
        if (!isInEditMode) {
            presenter = DailyNutritionsMassPresenter(this, DailyNutritionsMassRepository(context), null)
            presenter?.setupView()
            presenter?.updateView()
        }
    }

    /**
     * Both calls are needed: updateModel alone changes nothing on screen.
     */
    fun update(logbookDay: Day) {
        presenter?.updateModel(logbookDay)
        presenter?.updateView()
    }

    /**
     * All four eaten-gram labels share one whole-number formatter instance.
     */
    override fun setupValueLabels(formatter: CountingTextView.ValueFormatter) {
        fatValueLabel.setFormatter(formatter)
        carbsValueLabel.setFormatter(formatter)
        proteinValueLabel.setFormatter(formatter)
        alcoholValueLabel.setFormatter(formatter)
    }

    override fun setupRecommendedFatLabel(formatter: CountingTextView.ValueFormatter) {
        fatRecommendedLabel.setFormatter(formatter)
    }

    override fun setupRecommendedCarbsLabel(formatter: CountingTextView.ValueFormatter) {
        carbsRecommendedLabel.setFormatter(formatter)
    }

    override fun setupRecommendedProteinLabel(formatter: CountingTextView.ValueFormatter) {
        proteinRecommendedLabel.setFormatter(formatter)
    }

    override fun updateFatValue(value: Float) {
        fatValueLabel.update(value)
    }

    override fun updateCarbsValue(value: Float) {
        carbsValueLabel.update(value)
    }

    override fun updateProteinValue(value: Float) {
        proteinValueLabel.update(value)
    }

    override fun updateAlcoholValue(value: Float) {
        alcoholValueLabel.update(value)

        // The alcohol row shows only for a positive amount; zero collapses it with GONE so it
        // takes no space.
        alcoholRow.visibility = (if (value > 0) View.VISIBLE else View.GONE)
    }

    /**
     * Same effect as setFatGramsLabelColor.
     */
    fun setFatLabelColor(color: Int) {
        fatValueLabel.setTextColor(color)
    }

    fun setCarbsLabelColor(color: Int) {
        carbsValueLabel.setTextColor(color)
    }

    fun setProteinLabelColor(color: Int) {
        proteinValueLabel.setTextColor(color)
    }

    override fun updateChart(macronutrientsGrams: MacronutrientsGrams) {
        // Unlike the labels, the chart is found by id on every call rather than cached.
        val bar = findViewById<NutritionsMassBarChart>(se.ixdazo.viktklubb.R.id.nutritionsMassBarChart)
        bar.loadView(macronutrientsGrams)
    }

    override fun updateFatRecommendedValues(value: Float) {
        fatRecommendedLabel.update(value)
    }

    override fun updateCarbsRecommendedValues(value: Float) {
        carbsRecommendedLabel.update(value)
    }

    override fun updateProteinRecommendedValues(value: Float) {
        proteinRecommendedLabel.update(value)
    }

    /**
     * The color is either the negative or the default text color, chosen by the presenter's
     * over-limit check.
     */
    override fun setFatGramsLabelColor(color: Int) {
        fatValueLabel.setTextColor(color)
    }

    override fun setCarbsGramsLabelColor(color: Int) {
        carbsValueLabel.setTextColor(color)
    }

    override fun setProteinGramsLabelColor(color: Int) {
        proteinValueLabel.setTextColor(color)
    }
}
