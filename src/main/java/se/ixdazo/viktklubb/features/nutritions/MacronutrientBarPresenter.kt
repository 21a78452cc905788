/*
 * Presenter for one macronutrient bar that records each amount and progress in its model, then
 * pushes them to the view.
 */
package se.ixdazo.viktklubb.features.nutritions

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.utils.UnitFormatter

class MacronutrientBarPresenter(
        val view: MacronutrientBarMvp.View,
        val model: MacronutrientBarPresentationModel
) : MacronutrientBarMvp.Presenter, KoinComponent {
    private val uf: UnitFormatter by inject()
    override fun setupView(title: String) {
        // Resets the model, label and bar to zero before the formatter and title are installed.
        updateView(0f, 0f)
        view.setupAmountLabel(object : CountingTextView.ValueFormatter() {
            override fun formatValue(amount: Float): String {
                // Label values go through the Koin-injected UnitFormatter with an argument of 1.
                return uf.g(amount, 1)
            }
        })
        view.setupTitleLabel(title)
    }

    override fun updateView(amount: Float, progress: Float) {
        model.amount = amount
        model.progress = progress
        view.updateAmountLabel(amount)
        view.updateAmountBar(progress)
    }
}
