/*
 * Defines the contract for the weight plan summary between a passive view, a presenter and a
 * repository. The presenter first calls the view's setup methods, then loads data and pushes plain
 * numbers, colours and ready-made label strings back into the view. The repository hands its
 * result over as a single asynchronous value, and the presenter keeps that value for later actions
 * such as opening the log weight popup.
 */
package se.ixdazo.viktklubb.features.user.overview.weightplanbasics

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

    fun showLogWeightPopup(latestWeight: Weight, userProfile: UserProfile)

    fun loadView(userProfile: UserProfile, latestWeight: Weight)

    fun showDifferenceWeightLabel()
    fun hideDifferenceWeightLabel()
    /**
     * The change value is the latest weight minus the start weight, and the colour is a resolved
     * colour integer, not a resource id.
     */
    fun updateDifferenceWeightContent(
      changeValue: Float,
      @ColorInt color: Int
    )

    fun updateLoseWeightContent(latestWeight: Float, startWeight: Float, desiredWeight: Float)
    /**
     * The third argument is the upper limit for keeping weight, which is the desired weight plus
     * the allowed delta, not the delta itself.
     */
    fun updateKeepWeightContent(
      latestWeight: Float,
      startWeight: Float,
      desiredKeepWeightWarningKg: Float
    )

    fun updateStartBmiLabel(text: String)
    fun updateTargetBmiLabel(text: String)
    fun updateLatestBmiLabel(text: String)
    fun updateLastLoggedWeightLabel(text: String)
  }

  interface Presenter : BasePresenter {
    fun setupView()
    fun requestLogWeight()
    /**
     * Both values are passed through the repository and stored in the model, so requestLogWeight
     * can reuse them.
     */
    fun loadData(userProfile: UserProfile, latestWeight: Weight)
  }

  interface Repository {
    /**
     * Emits one Data item combining both inputs, or an error.
     */
    fun loadData(userProfile: UserProfile, latestWeight: Weight): Single<WeightPlanBasicsModel.Data>
  }
}
