/*
 * Turns a user profile and latest weight into the figures shown on the weight plan summary: weight
 * difference, progress values, BMI labels and how long ago weight was last logged. setupView
 * installs one kilogram formatter on all three weight labels. loadData routes its inputs through
 * the repository, stores the result in the shared model and then pushes everything to the view
 * inside the success callback. requestLogWeight reads that model, so it depends on a successful
 * load having filled it.
 */
package se.ixdazo.viktklubb.features.user.overview.weightplanbasics

import org.joda.time.DateTime
import org.joda.time.Days
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.view.CountingTextView
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.features.nutritions.macronutrient.WeightPlanBasicsModel
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.Weight
import se.ixdazo.viktklubb.utils.NumberFormatter
import se.ixdazo.viktklubb.utils.ProgramUtils

import timber.log.Timber

class WeightPlanBasicsPresenter(
  val view: WeightPlanBasicsMvp.View,
  val repository: WeightPlanBasicsMvp.Repository,
  val model: WeightPlanBasicsModel
) : AbstractPresenter(), WeightPlanBasicsMvp.Presenter, KoinComponent {

  /**
   * Resolved lazily through Koin on first use, which happens inside the formatter or the load
   * callback.
   */
  private val res: ContextResourcesProvider by inject()
  private val nf = NumberFormatter()

  override fun setupView() {
    // The three labels share this formatter, so each one shows one decimal followed by the
    // kilogram unit.
    val formatter = object : CountingTextView.ValueFormatter() {
      override fun formatValue(value: Float): String {
        return nf.formatNumber(value, 1, 1, res.getString(R.string.generic_unit_kg))
      }
    }
    view.setupStartWeightValueLabel(formatter)
    view.setupTargetWeightValueLabel(formatter)
    view.setupLatestWeightValueLabel(formatter)
    view.setupLogWeightButton()
  }

  /**
   * The subscription is registered with the base presenter, which is given the chance to dispose
   * it with the presenter's lifecycle.
   */
  override fun loadData(userProfile: UserProfile, _latestWeight: Weight) {
    val subscription = repository.loadData(userProfile, _latestWeight)
      .subscribe({ data: WeightPlanBasicsModel.Data ->
        model.userProfile = data.userProfile
        model.latestWeight = data.latestWeight

        val startWeight = data.userProfile.weightPlan.startWeightKg
        val latestWeight = data.latestWeight
        val desiredWeight = data.userProfile.weightPlan.desiredWeightKg
        val desiredKeepWeightWarningKg = data.userProfile.weightPlan.keepWeightMaxDeltaKg
        // A negative value means weight lost. For example, start 80 and latest 77 give -3.
        val currentLoseWeight = latestWeight.value - startWeight
        // The keep plan uses the same change from start, compared later against the allowed delta.
        val currentKeepWeightWarning = currentLoseWeight
        val heightCm = model.userProfile.userData.heightCm
        val startBmi = ProgramUtils.calculateBMI(startWeight, heightCm)
        val latestBmi = ProgramUtils.calculateBMI(latestWeight.value, heightCm)

        if (data.userProfile.weightPlan.isLoseWeight) {
          // Any loss gets the positive feedback colour, while no change or a gain keeps the
          // primary text colour.
          val differenceWeightColor = if (currentLoseWeight >= 0f)
            res.getColor(R.color.text_primary)
          else
            res.getColor(R.color.accent_feedback_positive)

          view.updateDifferenceWeightContent(currentLoseWeight, differenceWeightColor)
          view.updateLoseWeightContent(latestWeight.value, startWeight, desiredWeight)

          val targetBmi = ProgramUtils.calculateBMI(desiredWeight, heightCm)
          view.updateTargetBmiLabel(
            "${res.getString(R.string.generic_bmi)} ${nf.formatNumber(
              targetBmi,
              1
            )}"
          )

        } else if (data.userProfile.weightPlan.isKeepWeight) {
          // The upper limit shown for keeping weight. For example, desired 70 plus delta 2 gives
          // 72, and the target BMI is computed from that limit.
          val keepWeightWarningKg = data.userProfile.weightPlan.desiredWeightKg + data.userProfile.weightPlan.keepWeightMaxDeltaKg
          view.showDifferenceWeightLabel()
          // Compares the gain since start with the delta. For example, start 70, latest 72.5 and
          // delta 2 give 2.5, which is above 2, so the value turns negative-coloured.
          val differenceWeightColor = if (currentKeepWeightWarning > desiredKeepWeightWarningKg)
            res.getColor(R.color.accent_feedback_negative)
          else
            res.getColor(R.color.text_primary)

          view.updateDifferenceWeightContent(currentKeepWeightWarning, differenceWeightColor)
          view.updateKeepWeightContent(latestWeight.value, startWeight, keepWeightWarningKg)

          val targetBmi = ProgramUtils.calculateBMI(keepWeightWarningKg, heightCm)
          view.updateTargetBmiLabel(
            "${res.getString(R.string.generic_bmi)} ${nf.formatNumber(
              targetBmi,
              1
            )}"
          )
        }

        // These two labels are set for every plan type. The target BMI and difference are only set
        // when one of the two flags is true.
        view.updateStartBmiLabel("${res.getString(R.string.generic_bmi)} ${nf.formatNumber(startBmi, 1)}")
        view.updateLatestBmiLabel("${res.getString(R.string.generic_bmi)} ${nf.formatNumber(latestBmi, 1)}")
        val now = DateTime.now()
        // Counts whole days from the logged day to now. For example, a weight logged three days
        // ago uses the template with "3".
        val days = Days.daysBetween(latestWeight.dayDateTime, now).days
        val updateLastWeightText = when (days) {
          0 -> res.getString(R.string.label_last_registered_today)
          1 -> res.getString(R.string.label_last_registered_yesterday)
          else -> {
            res.getString(
              R.string.label_last_registered_days_ago_template,
              days.toString()
            )
          }
        }
        view.updateLastLoggedWeightLabel(updateLastWeightText)
      }, { e ->
        Timber.e(e)
        e.printStackTrace()
      })
    registerNetworkCallSubscription(subscription)
  }

  override fun requestLogWeight() {
    // Shows the values stored by the last successful load, not the ones last passed in.
    view.showLogWeightPopup(model.latestWeight, model.userProfile)
  }

}
