package se.ixdazo.viktklubb.core.network.model.post

/**
 * A report of a wrong foodstuff: only the member of the reported issue is set, the rest stay null.
 */
data class ReportFoodstuffApiPostModel(
    val foodstuffId: Long,
    val name: String? = null,
    val unit: Unit? = null,
    val kcal: Kcal? = null,
    val otherProblem: String? = null,
) {
    data class Kcal(val kcal: Int, val per: String)

    data class Unit(val name: String, val otherUnitSize: OtherUnitSize?) {
        data class OtherUnitSize(val amount: Int, val name: String)
    }
}
