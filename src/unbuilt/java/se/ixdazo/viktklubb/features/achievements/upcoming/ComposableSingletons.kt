/*
 * Holds two composable lambdas that render NextGoalContent with fixed English sample texts. The
 * first uses the default preset and the second uses SMALL. Both use identical strings, so they can
 * be set side by side to compare layouts.
 */
package se.ixdazo.viktklubb.features.achievements.upcoming

import androidx.compose.runtime.Composable
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset

/**
 * Holder för Composable-lambdas, i just detta fall två: en för huvudpreviewn och en liten.
 */
internal object ComposableSingletons {

    /**
     * No preset is passed, so the default LARGE applies: XL gaps and non-compact text groups.
     */
    val lambda1 = @Composable {
        NextGoalContent(
            bodyText = "Your energy need is lower now that you have lost some weight. This is why your calorie intake has been adjusted. Hang in there, this journey will take some time. ",
            nextGoalTextGroupTitle = "Next partial goal - 3 kg" ,
            nextGoalTextGroupBody = "You can reach 74.0 kg \non July 25,  5 weeks from now.",
            paceTextGroupTitle = "New calorie level 1388 kcal",
            paceTextGroupBody = "You can change this in your profile. If you do so, your pace will also be affected. It's your choice, there is no right or wrong.",
            onReviewClicked = {  },
        )
    }

    /**
     * Liten skärm-bilden.
     */
    val lambda2 = @Composable {
        // The only difference from lambda1 is SMALL, which selects SmallSpacingBox after the
        // title, LargeSpacingBox after the body and compact text groups.
        NextGoalContent(
            bodyText = "Your energy need is lower now that you have lost some weight. This is why your calorie intake has been adjusted. Hang in there, this journey will take some time. ",
            nextGoalTextGroupTitle = "Next partial goal - 3 kg" ,
            nextGoalTextGroupBody = "You can reach 74.0 kg \non July 25,  5 weeks from now.",
            paceTextGroupTitle = "New calorie level 1388 kcal",
            paceTextGroupBody = "You can change this in your profile. If you do so, your pace will also be affected. It's your choice, there is no right or wrong.",
            onReviewClicked = {  },
            screenSizePreset = ScreenSizePreset.SMALL
        )
    }
}
