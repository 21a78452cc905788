/*
 * Contracts for the macronutrient table: the presenter accepts food data, obtains a
 * MacronutrientsMass from the repository as an RxJava Single, and drives four bars, a kcal label
 * and visibility on the view, with scroll changes reported as viewport visibility.
 */
package se.ixdazo.viktklubb.features.nutritions

import io.reactivex.Single

import se.ixdazo.viktklubb.core.InViewPortListener
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.utils.UnitFormatter

interface MacronutrientsTableMvp {
    interface View {
        fun addInViewPortListener(inViewPortListener: InViewPortListener)
        fun loadView(food: Foodstuff)
        fun loadView(recipe: Recipe)
        fun loadView(macronutrientsMass: MacronutrientsMass)
        fun updateFatBar(amount: Float, progress: Float)
        fun updateCarbsBar(amount: Float, progress: Float)
        fun updateProteinBar(amount: Float, progress: Float)
        fun updateAlcoholBar(amount: Float, progress: Float)
        fun updateKcalLabel(text: String)
        fun hideView()
        fun showView()
        fun showAlcoholBar()
        fun hideAlcoholBar()
        fun onScrollChanged()
    }

    interface Presenter {
        /**
         * Nullable, so no listener need be set.
         */
        var inViewPortListener: InViewPortListener?
        fun loadData(food: Any)
        fun updateView(foodDetails: Any, macronutrientsMass: MacronutrientsMass, kcal: Float)
        fun onScrollChanged(isInViewPort: Boolean)
    }

    interface Repository {
        val unitFormatter: UnitFormatter
        fun processData(foodDetails: Foodstuff): Single<MacronutrientsMass>
        fun processData(foodDetails: Recipe): Single<MacronutrientsMass>
        fun processData(mass: MacronutrientsMass): Single<MacronutrientsMass>
    }
}
