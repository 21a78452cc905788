/*
 * Holds the recipe editor's parcelable state, built by one of four companion factories that pick a
 * Mode and prefill fields from a Recipe or from where the recipe is to be logged. Edit keeps only
 * the recipe id, while both copy modes keep the whole source recipe, mark it a visible copy and
 * give it a templated name. Read-only derived properties report the mode, whether the image is a
 * web URL, and kcal per portion summed from the ingredients. All fields are vals, so a changed
 * state is a new instance.
 */
package se.ixdazo.viktklubb.features.create.recipe

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.webkit.URLUtil
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Ingredient
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.Tags

/**
 * Parcelize generates the Parcelable code, so each field type must itself be parcelable or
 * otherwise supported by Parcelize.
 */
@Parcelize
data class RecipeCreatorModel(
    val recipeId: Long? = null,
    val sourceRecipe: Recipe? = null,
    val copyType: Recipe.CopyType? = null,
    val name: String? = null,
    val portions: Int = 1,
    val kcalPerPortion: Float = 0F,
    val mode: Mode,
    val categoryToLogIn: SectionCategory? = null,
    val amountToLog: Float = 1F,
    val cookingTimeInMinutes: Int = 0,
    val dayToLogOn: Date? = null,
    val deleteImageOnSave: Boolean = false,
    val ingredients: List<Ingredient> = emptyList(),
    val tags: Tags = Tags.empty(),
    val instructions: List<String> = emptyList(),
    val imageUri: Uri? = null,
    val imageToUploadFileUri: Uri? = null
) : Parcelable {

    companion object {

        /**
         * Only the category and day are set; every other field keeps its default, such as one
         * portion and zero kcal.
         */
        fun createModeInstance(categoryToLogIn: SectionCategory, dayToLogOn: Date): RecipeCreatorModel {
            return RecipeCreatorModel(
                mode = Mode.CREATE,
                categoryToLogIn = categoryToLogIn,
                dayToLogOn = dayToLogOn
            )
        }

        /**
         * Leaves sourceRecipe and copyType null, so only the id ties this state to the stored
         * recipe.
         */
        fun editModeInstance(recipe: Recipe): RecipeCreatorModel {
            return RecipeCreatorModel(
                recipeId = recipe.id,
                name = recipe.name,
                mode = Mode.EDIT,
                portions = recipe.portions.toInt(),
                cookingTimeInMinutes = recipe.cookingTimeMinutes,
                kcalPerPortion = recipe.kcalPerUnit,
                ingredients = recipe.ingredients,
                instructions = recipe.instructions,
                imageUri = recipe.image?.highResUrl?.let { Uri.parse(it) },
                tags = recipe.tags
            )
        }

        /**
         * No category or day is set, so a plain copy carries nothing to log.
         */
        fun copyModeInstance(context: Context, recipe: Recipe): RecipeCreatorModel {
            return RecipeCreatorModel(
                sourceRecipe = recipe,
                copyType = Recipe.CopyType.VISIBLE_COPY,
                name = context.getString(R.string.generic_copied_recipe_name_template, recipe.name),
                mode = Mode.COPY,
                portions = recipe.portions.toInt(),
                cookingTimeInMinutes = recipe.cookingTimeMinutes,
                kcalPerPortion = recipe.kcalPerUnit,
                ingredients = recipe.ingredients,
                instructions = recipe.instructions,
                imageUri = recipe.image?.highResUrl?.let { Uri.parse(it) },
                tags = recipe.tags
            )
        }

        /**
         * Same fields as a plain copy plus category, day and amount, so the copy can also be
         * logged in one step.
         */
        fun onTheFlyCopyModeInstance(
            context: Context,
            recipe: Recipe,
            categoryToLogIn: SectionCategory,
            day: Date,
            amountToLog: Float
        ): RecipeCreatorModel {
            return RecipeCreatorModel(
                sourceRecipe = recipe,
                copyType = Recipe.CopyType.VISIBLE_COPY,
                name = context.getString(R.string.generic_copied_recipe_name_template, recipe.name),
                mode = Mode.ON_THE_FLY_COPY,
                portions = recipe.portions.toInt(),
                cookingTimeInMinutes = recipe.cookingTimeMinutes,
                kcalPerPortion = recipe.kcalPerUnit,
                ingredients = recipe.ingredients,
                instructions = recipe.instructions,
                tags = recipe.tags,
                categoryToLogIn = categoryToLogIn,
                amountToLog = amountToLog,
                dayToLogOn = day,
                imageUri = recipe.image?.highResUrl?.let { Uri.parse(it) }
            )
        }
    }

    val isEditMode: Boolean get() = mode == Mode.EDIT
    /**
     * URLUtil checks the Uri's string form; a null imageUri gives false.
     */
    val isImageUriUrl: Boolean get() = imageUri?.let { URLUtil.isValidUrl(it.toString()) } ?: false

    /**
     * Sums ingredient kcal as a Float, divides by portions and rounds to the nearest Int, e.g.
     * 250+300+160 = 710 over 4 portions is 177.5, which gives 178.
     */
    val overallKcalPerPortion: Int get() {
        // Without this guard the Float division gives Infinity or NaN, and roundToInt throws on
        // NaN.
        if (portions == 0) return 0
        return ingredients
            .fold(0F) { total, ingredient ->
                total + ingredient.kcal
            }
            .div(portions)
            .roundToInt()
    }

    /**
     * Parcelable so the mode survives parcelling together with the model.
     */
    @Parcelize
    enum class Mode : Parcelable {
        CREATE,
        EDIT,
        COPY,
        ON_THE_FLY_COPY
    }
}
