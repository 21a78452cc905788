/*
 * Turns the user's ticked issue types and description into the API's report model and posts it for
 * one recipe.
 */
package se.ixdazo.viktklubb.features.reportrecipe

import se.ixdazo.viktklubb.core.network.model.post.ReportRecipeApiPostModel
import se.ixdazo.viktklubb.core.repository.ApiService

class ReportRecipeRepository(
    val api: ApiService
) {

    suspend fun reportRecipe(
        checkedItems: Set<ReportRecipeIssueType>,
        issueDescription: String,
        recipeId: Long,
    ) {
        // Each issue type maps to its own boolean flag, so an empty set sends all four as false.
        // Errors from postReportRecipe are not caught here and reach the caller.
        val apiModel = ReportRecipeApiPostModel(
            recipeId = recipeId,
            ingredients = checkedItems.contains(ReportRecipeIssueType.INGREDIENTS),
            instructions = checkedItems.contains(ReportRecipeIssueType.INSTRUCTIONS),
            recipeImage = checkedItems.contains(ReportRecipeIssueType.IMAGE),
            other = checkedItems.contains(ReportRecipeIssueType.OTHER),
            reportText = issueDescription
        )
        api.postReportRecipe(apiModel)
    }
}
