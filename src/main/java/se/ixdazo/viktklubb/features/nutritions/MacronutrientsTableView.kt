/*
 * Custom LinearLayout that inflates the macronutrient table layout and acts as the passive view in
 * the MVP setup. loadView calls forward to the presenter, which calls back the show, hide and
 * update methods. While attached to a window it listens for scroll changes and reports whether any
 * part of it is visible, so the presenter can detect viewport entry and exit. A data binding
 * adapter lets layouts set a Foodstuff directly.
 */
package se.ixdazo.viktklubb.features.nutritions

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.InViewPortListener
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Recipe

class MacronutrientsTableView : LinearLayout, MacronutrientsTableMvp.View, ViewTreeObserver.OnScrollChangedListener {

	/**
	 * Assigned only in init outside edit mode. Any call that reaches it in the layout editor
	 * throws, because the lateinit property is read before it is assigned.
	 */
	private lateinit var presenter: MacronutrientsTableMvp.Presenter
	/**
	 * The lazy lookups run on first access, which comes after init has inflated the layout into
	 * this view.
	 */
	private val kcalLabel: TextView by lazy { findViewById<TextView>(R.id.kcalLabelAtMacronutrientsTable) }
	private val fatBar: MacronutrientBarView by lazy { findViewById<MacronutrientBarView>(R.id.fatBar) }
	private val carbsBar: MacronutrientBarView by lazy { findViewById<MacronutrientBarView>(R.id.carbsBar) }
	private val proteinBar: MacronutrientBarView by lazy { findViewById<MacronutrientBarView>(R.id.proteinBar) }
	private val alcoholBar: MacronutrientBarView by lazy { findViewById<MacronutrientBarView>(R.id.alcoholBar) }


	class MacronutrientsTableViewBindings {
		/**
		 * A null foodstuff is ignored, so the table keeps its current state.
		 */
		@BindingAdapter("foodstuff")
		fun MacronutrientsTableView.setFoodstuff(foodstuff: Foodstuff?) {
			foodstuff?.let {
				loadView(foodstuff)
			}
		}
	}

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
	 * All three constructors end here, so inflation and presenter creation happen once per
	 * instance.
	 */
	fun init(context: Context) {
		View.inflate(context, R.layout.view_macronutrients_table, this)

		if (!isInEditMode) {
			presenter = MacronutrientsTablePresenter(
				this,
				MacronutrientsTableRepository(context),
				MacronutrientsTablePresentationModel()
			)
		}
	}

	override fun loadView(recipe: Recipe) {
		presenter.loadData(recipe)
	}

	override fun loadView(foodstuff: Foodstuff) {
		presenter.loadData(foodstuff)
	}

	override fun loadView(macronutrientsMass: MacronutrientsMass) {
		presenter.loadData(macronutrientsMass)
	}

	override fun showView() {
		visibility = View.VISIBLE
	}

	override fun hideView() {
		visibility = View.GONE
	}

	override fun updateKcalLabel(text: String) {
		kcalLabel.text = text
	}

	override fun updateFatBar(amount: Float, progress: Float) {
		fatBar.requestUpdateView(amount, progress)
	}

	override fun updateCarbsBar(amount: Float, progress: Float) {
		carbsBar.requestUpdateView(amount, progress)
	}

	override fun updateProteinBar(amount: Float, progress: Float) {
		proteinBar.requestUpdateView(amount, progress)
	}

	override fun updateAlcoholBar(amount: Float, progress: Float) {
		alcoholBar.requestUpdateView(amount, progress)
	}

	override fun showAlcoholBar() {
		alcoholBar.visibility = View.VISIBLE
	}

	override fun hideAlcoholBar() {
		alcoholBar.visibility = View.GONE
	}

	/**
	 * Only one listener is kept, and a second call replaces the first.
	 */
	override fun addInViewPortListener(inViewPortListener: InViewPortListener) {
		presenter.inViewPortListener = inViewPortListener
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Removed again on detach so the tree observer does not keep calling a detached view.
		viewTreeObserver?.addOnScrollChangedListener(this)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		viewTreeObserver?.removeOnScrollChangedListener(this)
	}

	override fun onScrollChanged() {
		val rect = Rect()
		// True when some part of the view is visible. The rect itself is not used afterwards.
		val localVisible = getLocalVisibleRect(rect)
		presenter.onScrollChanged(localVisible)
	}
}
