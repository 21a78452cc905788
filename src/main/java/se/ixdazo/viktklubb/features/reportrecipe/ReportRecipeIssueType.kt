/*
 * The kinds of recipe problem a user can tick in the report form.
 */
package se.ixdazo.viktklubb.features.reportrecipe

enum class ReportRecipeIssueType {
    INGREDIENTS,
    INSTRUCTIONS,
    IMAGE,
    OTHER
}
