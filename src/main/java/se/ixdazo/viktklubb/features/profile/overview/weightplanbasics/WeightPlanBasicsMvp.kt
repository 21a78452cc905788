/*
 * Defines the contract that connects the weight-plan summary's view, presenter and repository. The
 * presenter prepares the labels through setupView. It then receives a profile and latest weight in
 * loadData, gets them back from the repository as a Single, and pushes either lose-weight or
 * keep-weight content to the view. The repository also resolves strings and colors, so the
 * presenter never needs a Context.
 */
package se.ixdazo.viktklubb.features.profile.overview.weightplanbasics

import androidx.annotation.ColorInt

import io.reactivex.Single

import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.features.nutritions.macronutrient.WeightPlanBasicsModel
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight

interface WeightPlanBasicsMvp {

    interface View {
        fun setupStartWeightValueLabel(formatter: CountingTextView.ValueFormatter)
        fun setupTargetWeightValueLabel(formatter: CountingTextView.ValueFormatter)
        fun setupLatestWeightValueLabel(formatter: CountingTextView.ValueFormatter)
        fun setupLogWeightButton()

        /**
         * Used when the plan is to lose weight; the third value is the desired target weight.
         */
        fun updateLoseWeightContent(latestWeightKg: Float, startWeightKg: Float, targetWeightKg: Float)
        /**
         * Used when the plan is to keep weight; the third value is the upper warning weight, not
         * the desired weight.
         */
        fun updateKeepWeightContent(latestWeightKg: Float, startWeightKg: Float, keepWeightWarningKg: Float)
        fun updateDifferenceWeightContent(differenceWeightKg: Float, @ColorInt color: Int)
        fun showDifferenceWeightLabel()
        fun updateStartBmiLabel(text: String)
        fun updateLatestBmiLabel(text: String)
        fun updateTargetBmiLabel(text: String)
        fun updateLastLoggedWeightLabel(text: String)

        /**
         * latestWeight is nullable here, although loadData requires a non-null Weight.
         */
        fun showLogWeightPopup(latestWeight: Weight?, userProfile: UserProfile)
    }

    interface Presenter : BasePresenter {
        fun setupView()
        fun loadData(userProfile: UserProfile, latestWeight: Weight)
        fun requestLogWeight()
    }

    interface Repository {
        fun loadData(userProfile: UserProfile, latestWeight: Weight): Single<WeightPlanBasicsModel.Data>
        /**
         * formatArgs fill placeholders in a template string, for example the day count in the
         * last-registered label.
         */
        fun getString(id: Int, vararg formatArgs: String?): String
        fun getColor(id: Int): Int
    }
}
