/*
 * Loads the user's first partial goal and exposes it to data binding as LiveData: the goal itself,
 * bold weight and date lines, and a badge value. setInitialData must run first because it stores
 * the model that every request reads. Each load shows progress, then on success shows content and
 * fills all four values, or on failure logs the error and shows a localized message. The retry
 * action repeats the same request with the stored model, and onCleared cancels any request still
 * running.
 */
package se.ixdazo.viktklubb.features.startweightplan.firstgoal

import android.text.Html
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt
import org.joda.time.format.DateTimeFormat
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.utils.UnitFormatter
import timber.log.Timber

class FirstGoalOverviewViewModel(
  private val repository: StartWeightPlanRepository,
  private val uf: UnitFormatter
) : DataBindingViewModel() {

  /**
   * This is lateinit, so any load before setInitialData throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var model: FirstGoalOverviewModel
  /**
   * Holds the one outstanding subscription so that a reload or onCleared can cancel it.
   */
  private var disposable: Disposable? = null

  val firstGoalData = MutableLiveData<PartialGoals.Goal>()
  val badgeWeight = MutableLiveData<Int>()
  val weightLineText = MutableLiveData<Spanned>()
  val dateLineText = MutableLiveData<Spanned>()

  fun setInitialData(model: FirstGoalOverviewModel) {
    this.model = model
    loadData()
  }

  override fun onCleared() {
    super.onCleared()
    disposable?.dispose()
  }

  private fun loadData() {
    showProgress()
    // Cancels the previous request first, so a slow earlier result cannot overwrite the outcome of
    // a retry.
    disposable?.dispose()
    disposable = repository.getFirstGoalData(
      model.startWeightKg,
      model.desiredWeightKg.toFloat(),
      model.userHeightCm,
      model.paceLevel.pacePerWeek,
      model.gender,
      model.birthday.dateTime,
      model.numberOfKCalRestrictedDays
    )
      .subscribe(
        { result ->
          showContent()
          val firstGoal = result.firstGoal.also {
            firstGoalData.value = it
          }
          val goalPace = result.goalPace
          // Prints the day without padding and the full month name, for example "5 March".
          val dateFmt = DateTimeFormat.forPattern("d MMMM")

          // Both weights are wrapped in <b> tags so that Html.fromHtml renders them bold inside
          // the localized template.
          weightLineText.value =
            Html.fromHtml(
              res.getString(
                R.string.label_partial_goal_weight_description_template,
                "<b>${uf.kg(firstGoal.startingWeight())}</b>",
                "<b>${uf.kg(firstGoal.targetUserWeight)}</b>"
              )
            )

          dateLineText.value = Html.fromHtml(
            "${res.getString(R.string.label_program_goal_date)}<br/>" +
                "<b>${dateFmt.print(goalPace.targetDate.dateTime)}</b>"
          )

          // -1 marks that the first goal is already the final goal
          badgeWeight.value =
            if (firstGoal.finalGoal) -1 else firstGoal.goalDelta.roundToInt()
        },
        {
          Timber.e(it)
          // Maps the raw throwable to a localized exception before handing it to the error view.
          showError(exceptions.getLocalizedException(it))
        }
      )
  }

  /**
   * Reloads from the stored model, so it only works after setInitialData has run.
   */
  fun onErrorActionClicked() = loadData()
}
