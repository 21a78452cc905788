/*
 * String codes for the kinds of problem a user can report; ReportFoodstuffRepository switches on
 * these exact values.
 */
package se.ixdazo.viktklubb.features.reportfoodstuff

object ReportFoodstuffIssueType {
    const val INCORRECT_NAME = "incorrect_name"
    const val INCORRECT_UNIT = "incorrect_unit"
    const val INCORRECT_CALORIES = "incorrect_calories"
    const val OTHER_ISSUE = "other_issue"
}
