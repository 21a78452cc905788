/*
 * Decides whether the macronutrient table is shown and fills it. loadData picks a repository call
 * by the runtime type of the food and hides the view at once when the source data is empty.
 * Otherwise it waits for the asynchronous MacronutrientsMass, then shows the view and passes grams
 * and progress to updateView. onScrollChanged separately tracks viewport state in the presentation
 * model and notifies the listener only on transitions.
 */
package se.ixdazo.viktklubb.features.nutritions

import io.reactivex.Single

import se.ixdazo.viktklubb.core.InViewPortListener
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Recipe

/**
 * Drives the table from a Recipe, Foodstuff or MacronutrientsMass; any other type hides it.
 */
class MacronutrientsTablePresenter(
	val view: MacronutrientsTableMvp.View,
	val repository: MacronutrientsTableMvp.Repository,
	val model: MacronutrientsTablePresentationModel
) : AbstractPresenter(), MacronutrientsTableMvp.Presenter {

	override var inViewPortListener: InViewPortListener? = null

	/**
	 * A Foodstuff also supplies kcalPer100g as the kcal value, while Recipe and MacronutrientsMass
	 * leave it at 0f. Any other type, such as a String, hides the view and starts no request.
	 */
	override fun loadData(food: Any) {
		var single: Single<MacronutrientsMass>? = null
		var shouldHide = false
		var fallbackKcal = 0f

		if (food is Recipe) {
			single = repository.processData(food)
			shouldHide = food.energyDistribution.isEmpty
		} else if (food is Foodstuff) {
			single = repository.processData(food)
			shouldHide = food.macronutrientsPerUnit.isEmpty()
			fallbackKcal = food.kcalPer100g
		} else if (food is MacronutrientsMass) {
			single = repository.processData(food)
			shouldHide = food.isEmpty()
		} else {
			shouldHide = true
		}

		if (shouldHide) {
			view.hideView()
			return
		}

		// If the emitted mass is empty the view keeps its current visibility, and errors are only
		// printed, so a failed load neither shows nor hides the table.
		single?.subscribe(
			{ macronutrientsMass ->
				if (!macronutrientsMass.isEmpty()) {
					view.showView()
					updateView(food, macronutrientsMass, fallbackKcal)
				}
			},
			{ throwable -> throwable.printStackTrace() }
		)
	}

	override fun updateView(food: Any, macronutrientsMass: MacronutrientsMass, kcal: Float) {

		view.updateKcalLabel(repository.unitFormatter.kcal(kcal))

		view.updateFatBar(macronutrientsMass.fatGrams, macronutrientsMass.fatProgress())

		view.updateProteinBar(macronutrientsMass.proteinGrams, macronutrientsMass.proteinProgress())

		view.updateCarbsBar(macronutrientsMass.carbsGrams, macronutrientsMass.carbsProgress())

		// Zero or negative alcohol hides the bar instead of drawing an empty one.
		if (macronutrientsMass.alcoholGrams <= 0f) {
			view.hideAlcoholBar()
		} else {
			view.showAlcoholBar()
			view.updateAlcoholBar(macronutrientsMass.alcoholGrams, macronutrientsMass.alcoholProgress())
		}
	}

	override fun onScrollChanged(isInViewPort: Boolean) {
		inViewPortListener

		// The listener is told only on a change: going from false to true fires onViewportEnter
		// once, and repeated scroll events with the same visibility fire nothing.
		if (model.isInViewport != isInViewPort) {
			if (isInViewPort) {
				inViewPortListener?.onViewportEnter(view)
			} else {
				inViewPortListener?.onViewportExit(view)
			}
		}

		model.isInViewport = isInViewPort
	}
}
