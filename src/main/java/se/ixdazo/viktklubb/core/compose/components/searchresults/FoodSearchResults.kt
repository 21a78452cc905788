/*
 * Renders food search results as Compose rows: a recipe row with thumbnail, portion, kcal, status
 * marks and an optional rating, and a foodstuff row with amount, kcal, an optional brand and
 * status icons. FoodSearchResultComposable and LatestSearchResultComposable unpack their UI models
 * and forward the fields to RecipeSearchResult or FoodstuffSearchResult, both with the fast-log
 * button hidden. Both rows use SearchResultName for the title line. The recipe row gets its
 * picture from SearchResultImage, which loads a URL through Glide or falls back to a placeholder.
 * FoodStatuses flags decide which badge or icons follow the description text, and all text arrives
 * preformatted, so nothing here formats numbers or units.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.skydoves.landscapist.glide.GlideImage
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.components.InfoLabelBadge
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.iconResultFavorite
import se.ixdazo.viktklubb.core.compose.theme.iconResultGeneric
import se.ixdazo.viktklubb.core.compose.theme.iconResultOwn
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallContents
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.FoodSearchResult
import se.ixdazo.viktklubb.model.FoodStatuses
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.SearchResourceType

/**
 * Picks the row layout from the model's subtype and copies its fields across unchanged, handing
 * the caller's modifier and tap callback to whichever row is drawn. Because the when is a
 * statement, a model of any other subtype draws nothing. The fast-log button is turned off, so the
 * log and unlog callbacks keep their empty defaults.
 */
@Composable
fun FoodSearchResultComposable(
    searchResult: FoodSearchResultUIModel,
    modifier: Modifier = Modifier,
    onSearchResultTapped: () -> Unit = {},
) {
    when (searchResult) {
        is FoodSearchResultUIModel.Recipe -> {
            val name = searchResult.contentName
            val descriptionPortion = searchResult.descriptionPortion
            val descriptionKcal = searchResult.descriptionKcal
            val imageUrl = searchResult.imageUrl
            val rating = searchResult.rating
            val showRating = searchResult.showRating
            val foodStatuses = searchResult.foodStatuses

            // showRating comes from the model, so the model decides whether the rating bar
            // appears; isSingleRecipeMeal and logged keep their false defaults.
            RecipeSearchResult(
                modifier = modifier,
                name = name,
                imageUrl = imageUrl,
                descriptionPortion = descriptionPortion,
                descriptionKcal = descriptionKcal,
                showFastLogButton = false,
                rating = rating,
                showRating = showRating,
                foodStatuses = foodStatuses,
                onClicked = onSearchResultTapped,
            )
        }

        is FoodSearchResultUIModel.Foodstuff -> {
            val name = searchResult.contentName
            val amount = searchResult.descriptionAmount
            val kcal = searchResult.descriptionKcal
            val brand = searchResult.descriptionBrand
            val foodStatuses = searchResult.foodStatuses
            // descriptionBrand goes straight through, and an empty string hides the brand segment
            // in the row.
            FoodstuffSearchResult(
                modifier = modifier,
                name = name,
                descriptionAmount = amount,
                descriptionKcal = kcal,
                descriptionBrand = brand,
                foodStatuses = foodStatuses,
                showFastLogButton = false,
                onClicked = onSearchResultTapped,
            )
        }
    }
}

/**
 * Same mapping as FoodSearchResultComposable, but this model's foodStatuses can be null. A null is
 * replaced by a newly constructed FoodStatuses() because both rows require a non-null value. There
 * is no modifier parameter, so the rows use their default Modifier.
 */
@Composable
fun LatestSearchResultComposable(
    model: LatestFoodSearchUiModel,
    onSearchResultTapped: () -> Unit,
) {
    when (model) {
        is LatestFoodSearchUiModel.Foodstuff -> {
            val name = model.contentName
            val amount = model.descriptionAmount
            val kcal = model.descriptionKcal
            val brand = model.descriptionBrand
            val foodStatuses = model.foodStatuses
            FoodstuffSearchResult(
                name = name,
                descriptionAmount = amount,
                descriptionKcal = kcal,
                descriptionBrand = brand,
                foodStatuses = foodStatuses ?: FoodStatuses(),
                showFastLogButton = false,
                onClicked = onSearchResultTapped,
            )
        }

        is LatestFoodSearchUiModel.Recipe -> {
            val name = model.contentName
            val descriptionPortion = model.descriptionPortion
            val descriptionKcal = model.descriptionKcal
            val imageUrl = model.imageUrl
            val rating = model.rating
            RecipeSearchResult(
                name = name,
                imageUrl = imageUrl,
                descriptionPortion = descriptionPortion,
                descriptionKcal = descriptionKcal,
                showFastLogButton = false,
                rating = rating,
                showRating = model.showRating,
                foodStatuses = model.foodStatuses ?: FoodStatuses(),
                onClicked = onSearchResultTapped,
            )
        }
    }
}

/**
 * Draws one recipe line: thumbnail, then a weighted column with the name above a portion and kcal
 * line, then the optional fast-log button. With portion "1 portion" and kcal "350 kcal", the
 * second line reads "1 portion • 350 kcal", followed by status marks and, when showRating is true,
 * a rating bar for rating. logged and the two log callbacks are used only when showFastLogButton
 * is true, which is the default here.
 */
@Composable
fun RecipeSearchResult(
    name: String,
    imageUrl: String? = null,
    descriptionPortion: String,
    descriptionKcal: String,
    showFastLogButton: Boolean = true,
    showRating: Boolean = true,
    foodStatuses: FoodStatuses,
    rating: Float = 0f,
    isSingleRecipeMeal: Boolean = false,
    logged: Boolean = false,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit = {},
    onLogClicked: () -> Unit = {},
    onUnLogClicked: () -> Unit = {},
) {
    // clickable comes before padding, so the touch target includes the vertical padding.
    // height(IntrinsicSize.Min) sizes the row from its children's minimum intrinsic heights, so
    // the image and text column centre against each other.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            modifier
                .clickable(onClick = onClicked)
                .padding(vertical = Spacing.small)
                .height(IntrinsicSize.Min),
    ) {
        // isMeal is fixed to false here, so without an imageUrl this row always shows the recipe
        // placeholder, never the meal one.
        SearchResultImage(imageUrl = imageUrl, isMeal = false, isSingleRecipeMeal = isSingleRecipeMeal)

        SmallSpacingBox()

        // weight(1f) gives the column only the width left by the image and button, so a long name
        // is ellipsised by SearchResultName instead of pushing the button out.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            SearchResultName(text = name)

            Spacer(Modifier.height(4.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = descriptionPortion,
                    style = ThemeTextStyle.Text14Medium(),
                )

                Text(
                    text = " • $descriptionKcal",
                    style = ThemeTextStyle.Text14SemiBold(),
                )

                // A customized recipe shows only its label badge. The generic, own and favourite
                // icons appear only when it is not customized, each after its own small spacer, in
                // that fixed order; quickKcal is not consulted in this row.
                if (foodStatuses.customizedRecipe) {
                    SmallSpacingBox()

                    InfoLabelBadge(text = stringResource(R.string.label_customized_recipe))
                } else {
                    if (foodStatuses.genericFoodstuff) {
                        SmallSpacingBox()

                        Icon(
                            painter = painterResource(R.drawable.ic_generic_24dp),
                            tint = Colors.iconResultGeneric(),
                            modifier = Modifier.size(Dimens.size16),
                            contentDescription = null,
                        )
                    }
                    if (foodStatuses.userFood) {
                        SmallSpacingBox()

                        Icon(
                            painter = painterResource(R.drawable.ic_own_filled_16dp),
                            tint = Colors.iconResultOwn(),
                            modifier = Modifier.size(Dimens.size16),
                            contentDescription = null,
                        )
                    }
                    if (foodStatuses.favourite) {
                        SmallSpacingBox()

                        Icon(
                            painter = painterResource(R.drawable.ic_heart_filled_16dp),
                            tint = Colors.iconResultFavorite(),
                            modifier = Modifier.size(Dimens.size16),
                            contentDescription = null,
                        )
                    }
                }

                // The weighted spacer takes up the width left after the text and marks, so the
                // rating bar sits after that gap at the end of the line.
                if (showRating) {
                    Spacer(Modifier.weight(1f))

                    SmallRatingBar(rating = rating)
                }
            }
        }

        if (showFastLogButton) {
            FastLogButton(
                logged = logged,
                onLogClicked = onLogClicked,
                onUnLogClicked = onUnLogClicked,
            )
        }
    }
}

/**
 * Draws one foodstuff line with no image: the name, then a description line, then status icons
 * from FoodStatusesSection. With amount "150 st", kcal "130 kcal" and brand "Garant", the line
 * reads "150 st • 130 kcal • Garant". With the default empty brand, it ends after the kcal.
 */
@Composable
fun FoodstuffSearchResult(
    name: String,
    descriptionAmount: String,
    descriptionKcal: String,
    descriptionBrand: String = "",
    foodStatuses: FoodStatuses,
    showFastLogButton: Boolean = true,
    logged: Boolean = false,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit = {},
    onLogClicked: () -> Unit = {},
    onUnLogClicked: () -> Unit = {},
) {
    // Unlike the recipe row, children are top-aligned and no intrinsic height is requested, so the
    // fast-log button lines up with the name rather than the middle of the row.
    Row(
        verticalAlignment = Alignment.Top,
        modifier =
            modifier
                .clickable(onClick = onClicked)
                .padding(vertical = Spacing.small),
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            SearchResultName(text = name)

            Spacer(Modifier.height(4.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A quick-kcal entry shows only its kcal text, dropping amount and brand.
                // FoodStatusesSection also draws no icons for it, so the line is just, for
                // example, "130 kcal".
                if (foodStatuses.quickKcal) {
                    Text(
                        text = descriptionKcal,
                        style = ThemeTextStyle.Text14SemiBold(),
                    )
                } else {
                    Text(
                        text = "$descriptionAmount • ",
                        style = ThemeTextStyle.Text14Medium(),
                    )

                    Text(
                        text = descriptionKcal,
                        style = ThemeTextStyle.Text14SemiBold(),
                    )

                    if (descriptionBrand.isNotEmpty()) {
                        Text(
                            text = " • $descriptionBrand",
                            style = ThemeTextStyle.Text14Medium(),
                        )
                    }
                }

                // The icons go in the same inner row as the text, so they sit on the description
                // line after the last text segment.
                FoodStatusesSection(foodStatuses)
            }
        }

        if (showFastLogButton) {
            FastLogButton(
                logged = logged,
                onLogClicked = onLogClicked,
                onUnLogClicked = onUnLogClicked,
            )
        }
    }
}

/**
 * Chooses between a remote thumbnail and two placeholders. Any non-null imageUrl wins whatever the
 * flags say. Otherwise the meal placeholder is used only when isMeal is true and
 * isSingleRecipeMeal is false, and every other combination falls back to the recipe placeholder.
 */
@Composable
fun SearchResultImage(
    imageUrl: String?,
    isMeal: Boolean,
    isSingleRecipeMeal: Boolean,
) {
    if (imageUrl != null) {
        val view = LocalView.current

        // The Glide request is built from the current View, so loading is scoped to that view. It
        // cross-fades the drawable in when it arrives, and GlideImage then loads imageUrl through
        // this builder.
        val glideRequestBuilder: RequestBuilder<Drawable> =
            Glide.with(view).asDrawable().transition(DrawableTransitionOptions.withCrossFade())
        // Size and corner radius match RecipeImagePlaceholder, so switching between image and
        // placeholder keeps the row's geometry. The radius expression evaluates to 13.16 dp (14
        // minus 0.84), and the background fills the clipped area under the image.
        GlideImage(
            imageModel = imageUrl,
            modifier =
                Modifier
                    .size(dimensionResource(R.dimen.food_item_compact_image_size))
                    .clip(RoundedCornerShape((14.0 - 0.06 * 14.0).toFloat().dp))
                    .background(Colors.backgroundLightSolid()),
            requestBuilder = glideRequestBuilder,
            contentDescription = "Recipe thumbnail",
        )
    } else if (isMeal && !isSingleRecipeMeal) {
        MealImagePlaceholder()
    } else {
        RecipeImagePlaceholder()
    }
}

/**
 * Appends up to three 16 dp status icons (generic, own and favourite, in that order), each with a
 * leading small spacer so they stay apart from the text and from each other. When quickKcal is set
 * nothing is drawn, even if other flags are true, which matches the kcal-only text in
 * FoodstuffSearchResult.
 */
@Composable
fun FoodStatusesSection(foodStatuses: FoodStatuses) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        if (!foodStatuses.quickKcal) {
            if (foodStatuses.genericFoodstuff) {
                SmallSpacingBox()

                Icon(
                    painter = painterResource(R.drawable.ic_generic_24dp),
                    tint = Colors.iconResultGeneric(),
                    modifier = Modifier.size(Dimens.size16),
                    contentDescription = null,
                )
            }

            if (foodStatuses.userFood) {
                SmallSpacingBox()

                Icon(
                    painter = painterResource(R.drawable.ic_own_filled_16dp),
                    tint = Colors.iconResultOwn(),
                    modifier = Modifier.size(Dimens.size16),
                    contentDescription = null,
                )
            }

            if (foodStatuses.favourite) {
                SmallSpacingBox()

                Icon(
                    painter = painterResource(R.drawable.ic_heart_filled_16dp),
                    tint = Colors.iconResultFavorite(),
                    modifier = Modifier.size(Dimens.size16),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Thumbnail used when a recipe has no image URL: a bowl icon centred in a box with the same size,
 * radius and clip as the loaded image, so rows keep identical geometry either way.
 */
@Composable
fun RecipeImagePlaceholder() {
    Box(
        Modifier
            .size(dimensionResource(R.dimen.food_item_compact_image_size))
            .clip(RoundedCornerShape((14.0 - 0.06 * 14.0).toFloat().dp))
            .background(Colors.illustrationSmallBackground()),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_bowl_32dp),
            tint = Colors.illustrationSmallContents(),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size32),
        )
    }
}

/**
 * Title line for both rows: a single line cut with an ellipsis. It fills the width of its weighted
 * column, so the text never widens the row.
 */
@Composable
fun SearchResultName(text: String) {
    Text(
        text = text,
        style = ThemeTextStyle.Title18(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier =
            Modifier.fillMaxWidth(),
    )
}

/**
 * Sample FoodSearchResult for the previews below. Its raw kcal 130 and amount 150 with unit st are
 * not read by the rows, which show the preformatted strings in each preview model instead.
 */
private fun bananaMock() =
    FoodSearchResult(
        id = 1L,
        name = "Banana",
        searchResourceType = SearchResourceType.FOODSTUFF,
        kcal = 130f,
        amount = 150f,
        unit = AmountUnit("st", "st"),
        foodType = FoodType.SYSTEM_FOODSTUFF,
    )

/**
 * Previews the plain foodstuff row inside ShipTheme so theme colours and text styles resolve; no
 * brand string is passed.
 */
@Preview
@Composable
private fun FoodstuffPreview() {
    ShipTheme {
        FoodSearchResultComposable(
            searchResult = FoodSearchResultUIModel.Foodstuff(
                id = 1L,
                searchResult = bananaMock(),
                contentName = "Banana",
                descriptionAmount = "150 st",
                descriptionKcal = "130 kcal",
            ),
        )
    }
}

/**
 * This is the same banana with a brand name set, to preview the row variant that carries an
 * extra description.
 */
@Preview
@Composable
private fun FoodstuffWithBrandPreview() {
    // The brand is set both on the underlying search result and as descriptionBrand, but only
    // descriptionBrand reaches the row, giving "150 st • 130 kcal • Garant".
    ShipTheme {
        FoodSearchResultComposable(
            searchResult =
                FoodSearchResultUIModel.Foodstuff(
                    id = 1L,
                    searchResult = bananaMock().copy(brandName = "Garant"),
                    contentName = "Banana",
                    descriptionAmount = "150 st",
                    descriptionKcal = "130 kcal",
                    descriptionBrand = "Garant",
                ),
        )
    }
}
