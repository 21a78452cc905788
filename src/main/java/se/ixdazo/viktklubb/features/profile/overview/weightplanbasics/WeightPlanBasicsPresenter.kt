/*
 * Turns a user profile and a latest weight into weight figures, BMI labels, a colored weight
 * difference and a last-logged text. setupView gives the three counting labels one shared
 * one-decimal formatter and wires the log button. loadData subscribes to the repository's Single.
 * On success it stores the result in the shared model and then branches on the plan type, either
 * lose weight or keep weight. The subscription is registered through AbstractPresenter.
 * requestLogWeight reads the model values that this success callback writes, so it depends on a
 * previous successful loadData.
 */
package se.ixdazo.viktklubb.features.profile.overview.weightplanbasics

import no.oblera.vektklubb.R

import org.joda.time.DateTime
import org.joda.time.Days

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
) : AbstractPresenter(), WeightPlanBasicsMvp.Presenter {

    private val nf = NumberFormatter()

    override fun setupView() {
        // One formatter instance is shared by the start, target and latest weight labels.
        val valueFormatter = object : CountingTextView.ValueFormatter() {
            override fun formatValue(value: Float): String {
                return nf.formatNumber(value, 1, 1)
            }
        }

        view.apply {
            setupStartWeightValueLabel(valueFormatter)
            setupTargetWeightValueLabel(valueFormatter)
            setupLatestWeightValueLabel(valueFormatter)
            setupLogWeightButton()
        }
    }

    override fun loadData(userProfile: UserProfile, latestWeight: Weight) {
        val networkCall = repository
            .loadData(userProfile, latestWeight)
            .subscribe(
                {
                    // The model must be updated first, because heightCm below is read from
                    // this.model and not from the emitted data.
                    model.userProfile = it.userProfile
                    model.latestWeight = it.latestWeight
                    val startWeight = it.userProfile.weightPlan.startWeightKg
                    val latestWeightKg = it.latestWeight.value
                    val currentTargetWeightKg = it.userProfile.weightPlan.desiredWeightKg
                    val keepWeightMaxDeltaKg = it.userProfile.weightPlan.keepWeightMaxDeltaKg
                    // Positive means weight gained since the start; for example, start 85 and
                    // latest 82 give -3.
                    val differenceKg = latestWeightKg - startWeight
                    val heightCm = this.model.userProfile.userData.heightCm

                    val startBmi = ProgramUtils.calculateBMI(startWeight, heightCm)
                    val latestBmi = ProgramUtils.calculateBMI(latestWeightKg, heightCm)

                    // With no else branch, a plan that is neither lose nor keep gets no difference
                    // or target updates, but the start and latest BMI and the last-logged text
                    // still update.
                    when {
                        it.userProfile.weightPlan.isLoseWeight -> {
                            // For a lose-weight plan, a gain is colored negative, a loss positive,
                            // and no change neutral; the earlier example of -3 gives the positive
                            // color.
                            val differenceColorResId = when {
                                differenceKg > 0 -> R.color.weight_change_indicator_negative_color
                                differenceKg < 0 -> R.color.weight_change_indicator_positive_color
                                else -> R.color.weight_change_indicator_neutral_color
                            }
                            val differenceColor = repository.getColor(differenceColorResId)
                            view.updateDifferenceWeightContent(differenceKg, differenceColor)

                            view.updateLoseWeightContent(
                                latestWeightKg = latestWeightKg,
                                startWeightKg = startWeight,
                                targetWeightKg = currentTargetWeightKg
                            )

                            val targetBmi = ProgramUtils.calculateBMI(currentTargetWeightKg, heightCm)
                            val targetBmiString = "${repository.getString(R.string.generic_bmi)} ${nf.formatNumber(
                                targetBmi,
                                1
                            )}"
                            view.updateTargetBmiLabel(targetBmiString)
                        }
                        it.userProfile.weightPlan.isKeepWeight -> {
                            // This shadows the outer target and holds the warning limit; for
                            // example, desired 70 and a max delta of 2 give 72.
                            val currentTargetWeightKg: Float =
                                it.userProfile.weightPlan.desiredWeightKg + it.userProfile.weightPlan.keepWeightMaxDeltaKg
                            // Only this branch explicitly makes the difference label visible.
                            view.showDifferenceWeightLabel()

                            val differenceWeightColorResId = when {
                                // The gain since the start weight is compared with the allowed
                                // delta, not with the desired weight; start 70, latest 73 and
                                // delta 2 give a difference of 3, which is above 2 and so
                                // negative. Any loss stays neutral.
                                differenceKg > keepWeightMaxDeltaKg -> R.color.weight_change_indicator_negative_color
                                else -> R.color.weight_change_indicator_neutral_color
                            }
                            val differenceWeightColor = repository.getColor(differenceWeightColorResId)
                            view.updateDifferenceWeightContent(differenceKg, differenceWeightColor)

                            view.updateKeepWeightContent(
                                latestWeightKg = latestWeightKg,
                                startWeightKg = startWeight,
                                keepWeightWarningKg = currentTargetWeightKg
                            )

                            // For keep-weight plans the target BMI is computed from the warning
                            // weight of desired plus delta.
                            val targetBmi = ProgramUtils.calculateBMI(currentTargetWeightKg, heightCm)
                            val targetBmiString = "${repository.getString(R.string.generic_bmi)} ${nf.formatNumber(targetBmi, 1)}"
                            view.updateTargetBmiLabel(targetBmiString)
                        }
                    }

                    view.updateStartBmiLabel("${repository.getString(R.string.generic_bmi)} ${nf.formatNumber(startBmi, 1)}")
                    view.updateLatestBmiLabel("${repository.getString(R.string.generic_bmi)} ${nf.formatNumber(latestBmi, 1)}")

                    // Counts whole days from the logged day to now; 0 reads as today and 1 as
                    // yesterday. Any other count, including a negative one from a future-dated
                    // log, fills the days-ago template.
                    val daysSinceLatestWeightLog = Days.daysBetween(it.latestWeight.dayDateTime, DateTime.now()).days
                    val lastLoggedText = when {
                        daysSinceLatestWeightLog == 0 -> repository.getString(R.string.label_last_registered_today)
                        daysSinceLatestWeightLog == 1 -> repository.getString(R.string.label_last_registered_yesterday)
                        else -> repository.getString(
                            R.string.label_last_registered_days_ago_template,
                            daysSinceLatestWeightLog.toString()
                        )
                    }
                    view.updateLastLoggedWeightLabel(lastLoggedText)
                },
                {
                    // Failures are only logged; the view gets no error state, and its labels keep
                    // whatever they showed before.
                    Timber.e(it)
                    it.printStackTrace()
                }
            )

        // Hands the Disposable to AbstractPresenter's registration so it is tracked together with
        // the presenter's other subscriptions.
        registerNetworkCallSubscription(networkCall)
    }

    override fun requestLogWeight() {
        // Passes the model values most recently stored by loadData's success callback.
        view.showLogWeightPopup(model.latestWeight, model.userProfile)
    }
}
