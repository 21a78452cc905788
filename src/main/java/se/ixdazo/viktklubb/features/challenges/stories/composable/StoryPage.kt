/*
 * Renders one page of a story-style challenge flow in Compose: a full-size background, a scrolling
 * column of content cards, and two invisible half-screen tap zones for moving back or forward.
 * StoryPage stacks these layers in a Box, so each later child draws above the earlier ones, ending
 * with an optional looping tap hint. StoryFinalPage places the tap zones first, so its content
 * sits above them, and only the left zone acts. It renders the first content item as the
 * final-page element with two button callbacks. Spacing depends on a ScreenSizePreset and on
 * whether the page is the first one.
 */
package se.ixdazo.viktklubb.features.challenges.stories.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.clickableWithoutIndication
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.challenges.stories.model.FinalPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryBackground
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryContentAlignment
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryItemListUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryPageUIModel
import se.ixdazo.viktklubb.features.challenges.stories.model.StoryTextUIModel

/**
 * Draws one regular story page; the tap callbacks default to no-ops, so a page without navigation
 * can omit them.
 */
@Composable
fun StoryPage(
    model: StoryPageUIModel,
    preset: ScreenSizePreset = StoryScreenSizePreset(),
    onLeftSideTapped: () -> Unit = {},
    onRightSideTapped: () -> Unit = {},
) {
    // Children are layered in order: background, content column, tap zones, then the optional
    // indicator on top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first so it stays behind the content.
        StoryBackground(model.background)
        // The outer column scrolls vertically and is inset by the system bars. The model's
        // alignment decides whether the cards sit at the top, centre or bottom when they are
        // shorter than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .systemBarsPadding(),
            verticalArrangement = model.contentAlignment.getVerticalArrangement(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first page always uses large horizontal padding, whatever the preset. For
            // example, a LARGE preset gives XL horizontal padding on later pages but large padding
            // on the first page. Vertical padding still follows the preset.
            val horizontalSpacing = if (model.firstPage) {
                Spacing.large
            } else when (preset) {
                ScreenSizePreset.LARGE -> Spacing.XL
                else -> Spacing.large
            }

            val verticalSpacing = when (preset) {
                ScreenSizePreset.LARGE -> Spacing.XL
                else -> Spacing.large
            }

            // Reserves 80dp so the first card starts below the area kept clear at the top.
            TopBarHeightSpacer()

            Column(
                modifier = Modifier.padding(horizontalSpacing, verticalSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each content element becomes one card, in list order; an empty list draws no
                // cards but keeps the spacer and padding.
                model.content.forEachIndexed { index, element ->
                    val backgroundColor = when {
                        // Denser pages use white at 80% opacity behind each card, giving more
                        // contrast than the default translucent background.
                        model.denserContentBackground -> Colors.coreWhite().copy(alpha = 0.8f)
                        else -> Colors.backgroundLightTranslucent()
                    }

                    StoryContent(element, backgroundColor)

                    // Spacing goes only between cards. With three elements, boxes follow indices 0
                    // and 1 but not the last card.
                    if (index < model.content.size - 1) {
                        LargeSpacingBox()
                    }
                }
            }
        }

        // Added after the content column so the left and right halves sit above it in the stack.
        TappableSides(onLeftSideTapped, onRightSideTapped)

        // Drawn last, so the hint appears on top of both the content and the tap zones.
        if (model.showTapIndicator) {
            TapIndicator()
        }
    }
}

/**
 * Centres the looping hint animation in the right half of the page: a spacer takes the left half
 * and a box fills the remaining width.
 */
@Composable
private fun TapIndicator() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(0.5f)
        )
        Box(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            TapIndicatorAnimation()
        }
    }
}

/**
 * Loads the Lottie animation from a raw resource; the composition is null until loading finishes,
 * and nothing is drawn until then.
 */
@Composable
private fun TapIndicatorAnimation() {
    val animationSpec = LottieCompositionSpec.RawRes(R.raw.tap_indicator_animation)
    val composition by rememberLottieComposition(animationSpec)
    // Int.MAX_VALUE iterations keep the hint looping for as long as it is shown. FillBounds
    // stretches the animation to fill the fixed 135dp square.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .size(135.dp),
        iterations = Int.MAX_VALUE,
        contentScale = ContentScale.FillBounds,
    )
}

/**
 * Draws the closing story page. Only the left half navigates, via onLeftSideTapped, and the two
 * button callbacks are passed through to the final-page content.
 */
@Composable
fun StoryFinalPage(
    model: StoryPageUIModel,
    onLeftSideTapped: () -> Unit = {},
    onGoToButtonTapped: () -> Unit = {},
    onDismissButtonTapped: () -> Unit = {},
) {
    // With a bare Modifier the Box takes its size from its children. The children use fillMaxSize,
    // so it fills whatever space the caller allows.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Placed before the content column, so the content and its buttons sit above the tap
        // zones. The right half gets an empty lambda, so tapping it does nothing.
        TappableSides(onLeftSideTapped, {})
        // Uses fixed XL padding on every side, unlike StoryPage, where the padding follows the
        // preset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = Spacing.XL,
                    vertical = Spacing.XL,
                ),
            verticalArrangement = model.contentAlignment.getVerticalArrangement(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TopBarHeightSpacer()
            // first() throws if content is empty. If the first item is not a FinalPageUIModel, the
            // safe cast yields null and the column shows only the top spacer.
            val final = model.content.first() as? FinalPageUIModel
            final?.let {
                StoryFinalPageContent(
                    uiModel = it,
                    screenSizePreset = StoryScreenSizePreset(),
                    onGoToButtonTapped = onGoToButtonTapped,
                    onDismissButtonTapped = onDismissButtonTapped,
                )
            }
        }
    }
}

/**
 * Splits the full area into two equal invisible halves: each spacer has weight 0.5 and a click
 * handler without a ripple, so taps give no visual feedback.
 */
@Composable
private fun TappableSides(
    onLeftSideTapped: () -> Unit = {},
    onRightSideTapped: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f)
                .clickableWithoutIndication(
                    onLeftSideTapped
                )
        )
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f)
                .clickableWithoutIndication(
                    onRightSideTapped
                )
        )
    }
}

/**
 * Fixed 80dp gap shared by both page types, so their content starts at the same height.
 */
@Composable
private fun TopBarHeightSpacer() {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * An image takes priority: the colour is used only when imageResId is null. If both are null,
 * nothing is drawn and the Box shows through.
 */
@Composable
private fun StoryBackground(
    background: StoryBackground,
) {
    if (background.imageResId != null) {
        Image(
            painter = painterResource(background.imageResId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = background.contentScale,
        )
    }
    else if (background.colorResId != null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(background.colorResId))
        )
    }
}

/**
 * Maps the model's alignment enum onto a Compose vertical arrangement. The when is exhaustive, so
 * adding an enum constant fails to compile until it is mapped here.
 */
private fun StoryContentAlignment.getVerticalArrangement(): Arrangement.Vertical {
    return when (this) {
        StoryContentAlignment.Top -> Arrangement.Top
        StoryContentAlignment.Bottom -> Arrangement.Bottom
        StoryContentAlignment.Center -> Arrangement.Center
    }
}

/**
 * Preview of a later, top-aligned page with no tap hint. It uses an image background cropped to
 * fill, and two content elements: a styled text card and an item list.
 */
@Preview
@Composable
private fun StoryPagTopAlignedPreview() {
    ShipTheme {
        // The default preset from StoryScreenSizePreset applies here, since none is passed.
        StoryPage(
            model = StoryPageUIModel(
                firstPage = false,
                showTapIndicator = false,
                contentAlignment = StoryContentAlignment.Top,
                background = StoryBackground(
                    imageResId = R.drawable.story_demo_background,
                    contentScale = ContentScale.Crop,
                    colorResId = null,
                ),
                content = listOf(
                    StoryTextUIModel(
                        preText = "Sed ut perspiciatis unde",
                        boldText = "omnis iste natus error sit voluptatem ",
                        postText = "accusantium doloremque laudantium, totam rem aperiam."
                    ),
                    StoryItemListUIModel(items = listOf(
                        "Sed ut perspiciatis unde",
                        "omnis iste natus error sit voluptatem accusantium doloremque laudantium"
                    )),
                ),
                denserContentBackground = false,
            ),
            onLeftSideTapped = {},
            onRightSideTapped = {}
        )
    }
}

/**
 * Preview of a first page with bottom-aligned content and the looping tap hint. Large horizontal
 * padding applies here because firstPage is true.
 */
@Preview
@Composable
private fun StoryPagBottomAlignedPreview() {
    ShipTheme {
        StoryPage(
            model = StoryPageUIModel(
                firstPage = true,
                showTapIndicator = true,
                contentAlignment = StoryContentAlignment.Bottom,
                background = StoryBackground(
                    imageResId = R.drawable.story_demo_background,
                    contentScale = ContentScale.Crop,
                    colorResId = null,
                ),
                content = listOf(
                    StoryTextUIModel(
                        preText = "Sed ut perspiciatis unde",
                        boldText = "omnis iste natus error sit voluptatem ",
                        postText = "accusantium doloremque laudantium, totam rem aperiam."
                    ),
                    StoryItemListUIModel(items = listOf(
                        "Sed ut perspiciatis unde",
                        "omnis iste natus error sit voluptatem accusantium doloremque laudantium"
                    )),
                ),
                denserContentBackground = false,
            ),
            onLeftSideTapped = {},
            onRightSideTapped = {}
        )
    }
}

/**
 * Preview of centre-aligned content on a later page, with the same background and cards as the
 * other previews.
 */
@Preview
@Composable
private fun StoryPagCenterAlignedPreview() {
    ShipTheme {
        StoryPage(
            model = StoryPageUIModel(
                firstPage = false,
                showTapIndicator = false,
                contentAlignment = StoryContentAlignment.Center,
                background = StoryBackground(
                    imageResId = R.drawable.story_demo_background,
                    contentScale = ContentScale.Crop,
                    colorResId = null,
                ),
                content = listOf(
                    StoryTextUIModel(
                        preText = "Sed ut perspiciatis unde",
                        boldText = "omnis iste natus error sit voluptatem ",
                        postText = "accusantium doloremque laudantium, totam rem aperiam."
                    ),
                    StoryItemListUIModel(items = listOf(
                        "Sed ut perspiciatis unde",
                        "omnis iste natus error sit voluptatem accusantium doloremque laudantium"
                    )),
                ),
                denserContentBackground = false,
            ),
            onLeftSideTapped = {},
            onRightSideTapped = {}
        )
    }
}
