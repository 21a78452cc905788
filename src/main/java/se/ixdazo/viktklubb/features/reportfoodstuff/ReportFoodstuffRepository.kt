/*
 * Turns a user's report about a foodstuff into an API post model, sends it, and maps unit codes to
 * localized labels. reportFoodstuff switches on the issue type and copies only the fields for that
 * type into the model, leaving the others unset. An unsupported type throws before any network
 * call is made.
 */
package se.ixdazo.viktklubb.features.reportfoodstuff

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.network.model.post.ReportFoodstuffApiPostModel
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider

class ReportFoodstuffRepository(
    private val res: ContextResourcesProvider,
    private val api: ApiService,
) {

    /**
     * Preconditions depend on the type. INCORRECT_CALORIES needs calories and caloriesPer, and
     * INCORRECT_UNIT needs unitName, or !! throws. name and otherProblem are passed on as given,
     * even if null.
     */
    suspend fun reportFoodstuff(
        foodstuffId: Long,
        issueType: String,
        name: String? = null,
        unitName: String? = null,
        amount: Int? = null,
        amountName: String? = null,
        calories: Int? = null,
        caloriesPer: String? = null,
        otherProblem: String? = null,
    ) {
        val model: ReportFoodstuffApiPostModel = when (issueType) {
            ReportFoodstuffIssueType.INCORRECT_CALORIES ->
                ReportFoodstuffApiPostModel(
                    foodstuffId,
                    kcal = ReportFoodstuffApiPostModel.Kcal(calories!!, caloriesPer!!),
                )

            ReportFoodstuffIssueType.OTHER_ISSUE ->
                ReportFoodstuffApiPostModel(
                    foodstuffId,
                    otherProblem = otherProblem,
                )

            ReportFoodstuffIssueType.INCORRECT_NAME ->
                ReportFoodstuffApiPostModel(
                    foodstuffId,
                    name = name,
                )

            ReportFoodstuffIssueType.INCORRECT_UNIT -> {
                // The other-unit size is sent only when both parts are given. For example, amount
                // 150 with amountName "piece" gives OtherUnitSize(150, "piece"), while amount 150
                // alone sends no size.
                val unitSize = if (amount != null && amountName != null) {
                    ReportFoodstuffApiPostModel.Unit.OtherUnitSize(amount, amountName)
                } else {
                    null
                }
                val unit = ReportFoodstuffApiPostModel.Unit(unitName!!, unitSize)
                ReportFoodstuffApiPostModel(foodstuffId, unit = unit)
            }

            else -> throw IllegalArgumentException("$issueType is not supported")
        }

        // Errors from this API call are not caught here, so they reach the caller.
        api.reportFoodstuff(model)
    }

    /**
     * Maps a unit code to its localized label. Codes match exactly and are case-sensitive, so "G"
     * or any unlisted code throws IllegalArgumentException with the code as its message.
     */
    fun getUnitName(unit: String) = when (unit) {
        "g" -> res.getString(R.string.generic_unit_g)
        "hg" -> res.getString(R.string.generic_unit_hg)
        "kg" -> res.getString(R.string.generic_unit_kg)
        "ml" -> res.getString(R.string.generic_unit_ml)
        "cl" -> res.getString(R.string.generic_unit_cl)
        "dl" -> res.getString(R.string.generic_unit_dl)
        "l" -> res.getString(R.string.generic_unit_l)
        "krm" -> res.getString(R.string.generic_unit_krm)
        "tsk" -> res.getString(R.string.generic_unit_tsk)
        "msk" -> res.getString(R.string.generic_unit_msk)
        "other_unit" -> res.getString(R.string.label_other_unit)
        else -> throw IllegalArgumentException(unit)
    }
}
