package se.ixdazo.viktklubb.features.logbook.nutritions.calories

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart
import se.ixdazo.viktklubb.model.Day
import se.ixdazo.viktklubb.model.EnergyDistribution

class DailyNutritionsCaloriesView : ConstraintLayout, DailyNutritionsCaloriesMvp.View {

    /**
     * Every constructor runs init, so the layout is inflated however the view is created.
     */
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
     * Stays null in edit mode, and every use goes through a safe call.
     */
    var presenter: DailyNutritionsCaloriesMvp.Presenter? = null

    /**
     * Resolved on first use, so nothing may touch these before inflation in init.
     */
    private val fatKcalLabel by lazy { findViewById<CountingTextView>(R.id.fatKcalLabel) }
    private val carbsKcalLabel by lazy { findViewById<CountingTextView>(R.id.carbsKcalLabel) }
    private val proteinKcalLabel by lazy { findViewById<CountingTextView>(R.id.proteinKcalLabel) }
    private val alcoholKcalLabel by lazy { findViewById<CountingTextView>(R.id.alcoholKcalLabel) }
    private val fatRecommendedKcalLabel by lazy { findViewById<CountingTextView>(R.id.fatRecommendedKcalLabel) }
    private val carbsRecommendedKcalLabel by lazy { findViewById<CountingTextView>(R.id.carbsRecommendedKcalLabel) }
    private val proteinRecommendedKcalLabel by lazy { findViewById<CountingTextView>(R.id.proteinRecommendedKcalLabel) }
    private val alcoholRow by lazy { findViewById<View>(R.id.alcoholRowAtDailyNutritionsKcalTable) }

    fun init(context: Context) {
        // Inflation must come before the presenter is built. setupView calls back into the setup
        // methods, and their lazy lookups would otherwise cache a missing view.
        inflate(context, R.layout.view_logbook_daily_nutritions_calories, this)
        // The layout editor gets no presenter, so update and the setup callbacks do nothing there.
        if (!isInEditMode) {
            presenter =
                DailyNutritionsCaloriesPresenter(this, DailyNutritionsCaloriesRepository(context), null)
                    .apply { setupView() }
        }
    }

    fun update(logbookDay: Day) {
        // The model is refreshed before the view so the view draws this day, not the previous one.
        presenter?.updateModel(logbookDay)
        presenter?.updateView()
    }

    override fun setupPieChart(showValueLabels: Boolean) {
        findViewById<EnergyDistributionPieChart>(se.ixdazo.viktklubb.R.id.nutritionsCaloriesPieChart).setShowValueLabels(
            showValueLabels)
    }

    override fun setupHeaderLabel(headerText: String) {
        findViewById<TextView>(se.ixdazo.viktklubb.R.id.headerLabel).text = headerText
    }

    override fun setupKcalLabels(formatter: CountingTextView.ValueFormatter) {
        fatKcalLabel.setFormatter(formatter)
        carbsKcalLabel.setFormatter(formatter)
        proteinKcalLabel.setFormatter(formatter)
        alcoholKcalLabel.setFormatter(formatter)
    }

    override fun setupRecommendedFatLabel(formatter: CountingTextView.ValueFormatter) {
        fatRecommendedKcalLabel.setFormatter(formatter)
    }

    override fun setupRecommendedCarbsLabel(formatter: CountingTextView.ValueFormatter) {
        carbsRecommendedKcalLabel.setFormatter(formatter)
    }

    override fun setupRecommendedProteinLabel(formatter: CountingTextView.ValueFormatter) {
        proteinRecommendedKcalLabel.setFormatter(formatter)
    }

    override fun updateChart(energyDistribution: EnergyDistribution) {
        findViewById<EnergyDistributionPieChart>(se.ixdazo.viktklubb.R.id.nutritionsCaloriesPieChart).loadView(energyDistribution)
    }

    override fun updateFatKcalVale(value: Float) {
        fatKcalLabel.update(value)
    }

    override fun updateCarbsKcalValue(value: Float) {
        carbsKcalLabel.update(value)
    }

    override fun updateProteinKcalValue(value: Float) {
        proteinKcalLabel.update(value)
    }

    override fun updateAlcoholKcalValue(value: Float) {
        alcoholKcalLabel.update(value)
        // The row is hidden when the value is zero or negative, but the label is still updated so
        // it holds the current value.
        alcoholRow.visibility = if (value > 0f) View.VISIBLE else View.GONE
    }

    override fun updateFatRecommendedKcalValue(value: Float) {
        fatRecommendedKcalLabel.update(value)
    }

    override fun updateCarbsRecommendedKcalValue(value: Float) {
        carbsRecommendedKcalLabel.update(value)
    }

    override fun updateProteinRecommendedKcalValue(value: Float) {
        proteinRecommendedKcalLabel.update(value)
    }

    override fun setFatKcalLabelColor(color: Int) {
        fatKcalLabel.setTextColor(color)
    }

    override fun setCarbsKcalLabelColor(color: Int) {
        carbsKcalLabel.setTextColor(color)
    }

    override fun setProteinKcalLabelColor(color: Int) {
        proteinKcalLabel.setTextColor(color)
    }
}
