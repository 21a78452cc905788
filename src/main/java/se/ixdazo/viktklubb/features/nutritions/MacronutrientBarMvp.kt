/*
 * Contracts for a single macronutrient bar: the presenter drives the view's title, amount label
 * and bar progress, and the view forwards outside update requests back to it through
 * requestUpdateView.
 */
package se.ixdazo.viktklubb.features.nutritions

import se.ixdazo.viktklubb.core.view.CountingTextView

interface MacronutrientBarMvp {
    interface View {
        fun setupBackground(backgroundColor: Int)
        fun setBarColor(color: Int)
        fun setupTitleLabel(title: String)
        fun setupAmountLabel(formatter: CountingTextView.ValueFormatter)
        fun requestUpdateView(amount: Float, progress: Float)
        fun updateAmountLabel(amount: Float)
        fun updateAmountBar(progress: Float)
    }

    interface Presenter {
        fun setupView(title: String)
        fun updateView(amount: Float, progress: Float)
    }

    interface Repository
}
