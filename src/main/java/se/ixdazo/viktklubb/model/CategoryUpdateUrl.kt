/*
 * Maps each SectionCategory to the path used for updating that category, with MOTION going to the
 * exercise path. Because the when is used as an expression without an else branch, any new
 * SectionCategory value needs its own branch here.
 */
package se.ixdazo.viktklubb.model

object CategoryUpdateUrl {
    const val BREAKFAST = "/food/breakfast"
    const val LUNCH = "/food/lunch"
    const val DINNER = "/food/dinner"
    const val SNACK = "/food/snack"
    const val SUPPER = "/food/supper"
    const val ACTIVITY = "/exercise"

    fun fromCategory(category: SectionCategory): String = when(category) {
        SectionCategory.BREAKFAST -> BREAKFAST
        SectionCategory.LUNCH -> LUNCH
        SectionCategory.DINNER -> DINNER
        SectionCategory.SNACK -> SNACK
        SectionCategory.SUPPER -> SUPPER
        SectionCategory.MOTION -> ACTIVITY
    }
}
