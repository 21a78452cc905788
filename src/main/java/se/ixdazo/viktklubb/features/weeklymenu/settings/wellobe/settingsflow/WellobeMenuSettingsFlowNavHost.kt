/*
 * Hosts a three-screen settings wizard in a Compose NavHost that starts on step1 and moves forward
 * step1 → step2 → step3, as each screen's save callback navigates to the next route. Only the last
 * screen hands control back, through the caller's onSaveClicked. The three state holders are
 * supplied by the caller and handed one per screen, and onPageView is shared by all three. Each
 * route declares its own slide transitions keyed on the neighbouring route, and any pairing
 * without a match returns null, so the NavHost-level transition is used instead.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.MenuSettingsStep
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillStateHolder
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsStateHolder

/**
 * Duration in milliseconds for every tween below, so all slides run at the same speed (0.7 s).
 */
private const val TRANSITION_TIME = 700

/**
 * The caller owns navController, so it can also pop or inspect the back stack from outside;
 * onPageView is forwarded unchanged to each screen, which decides when to report itself.
 */
@Composable
fun WellobeMenuSettingsFlowNavController(
    navController: NavHostController,
    wantedProteinsStateHolder: MenuProteinsStateHolder,
    cookingSkillStateHolder: CookingSkillStateHolder,
    challengesStateHolder: ChallengesStateHolder,
    onSaveClicked: () -> Unit,
    onPageView: (MenuSettingsStep) -> Unit,
    modifier: Modifier,
) = NavHost(
    navController,
    MenuSettingsStep.step1.destinationId,
    modifier
) {
    // In these lambdas initialState is the entry being left and targetState the entry being shown;
    // each check compares their route strings with the step destination ids.
    composable(
        MenuSettingsStep.step1.destinationId,
        enterTransition = {
            if (initialState.destination.route == MenuSettingsStep.step2.destinationId) {
                // Left means the incoming screen enters from the right edge and travels leftward,
                // here when step1 is reached from step2 by a plain navigate rather than a pop.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else null
        },
        exitTransition = {
            if (targetState.destination.route == MenuSettingsStep.step2.destinationId) {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else null
        },
        popEnterTransition = {
            if (initialState.destination.route == MenuSettingsStep.step2.destinationId) {
                // Popping back from step2 brings step1 in from the left edge, the mirror of the
                // forward slide.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else null
        },
        popExitTransition = {
            if (targetState.destination.route == MenuSettingsStep.step2.destinationId) {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else null
        }
    ) {
        // Saving here pushes step2 on top, so the back stack becomes step1, step2 and a back press
        // returns to this screen.
        WellobeMenuProteinsStep(
            stateHolder = wantedProteinsStateHolder,
            onSaveClicked = { navController.navigate(MenuSettingsStep.step2.destinationId) },
            onPageView = onPageView
        )
    }
    // Unlike step1, this route also matches its own id as a neighbour, so navigating from step2 to
    // step2 gets a directed slide instead of the fallback.
    composable(
        MenuSettingsStep.step2.destinationId,
        enterTransition = {
            if (initialState.destination.route == MenuSettingsStep.step1.destinationId) {
                // Forward from step1: step2 slides in from the right while step1 leaves to the
                // left through its own exitTransition, so both screens move in the same direction.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (initialState.destination.route == MenuSettingsStep.step2.destinationId) {
                // Arriving on step2 from another step2 entry slides in from the left, the reverse
                // of the step1 case above.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            }
            else null
        },
        exitTransition = {
            if (targetState.destination.route == MenuSettingsStep.step1.destinationId) {
                // Left leaves toward the left edge; combined with step3's enter from the right
                // this gives the forward motion step2 → step3.
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (targetState.destination.route == MenuSettingsStep.step2.destinationId) {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (targetState.destination.route == MenuSettingsStep.step3.destinationId) {
                // Going on to step3 uses the same leftward exit as the step1 case, keeping forward
                // moves consistent.
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            }
            else null
        },
        popEnterTransition = {
            if (initialState.destination.route == MenuSettingsStep.step1.destinationId) {
                // Re-shown after a pop from step1, step2 comes in from the left edge.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (initialState.destination.route == MenuSettingsStep.step2.destinationId) {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (initialState.destination.route == MenuSettingsStep.step3.destinationId) {
                // Back from step3: step2 returns from the left edge while step3's
                // popExitTransition pushes step3 out to the right, completing the reverse motion.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            }
            else null
        }, popExitTransition = {
            if (targetState.destination.route == MenuSettingsStep.step1.destinationId) {
                // Back to step1: step2 leaves to the right, matching step1's popEnter from the
                // left.
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (targetState.destination.route == MenuSettingsStep.step2.destinationId) {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            }
            else null
        }
    ) {
        // Saving pushes step3; the back stack is then step1, step2, step3 and each back press
        // unwinds one step using the pop transitions.
        WellobeMenuCookingSkillsStep(
            stateHolder = cookingSkillStateHolder,
            onSaveClicked = { navController.navigate(MenuSettingsStep.step3.destinationId) },
            onPageView = onPageView
        )
    }
    // Step3 declares cases only for step2 and itself; any other neighbour, such as step1 reached
    // directly, returns null and uses the NavHost-level transition.
    composable(
        MenuSettingsStep.step3.destinationId,
        enterTransition = {
            if (initialState.destination.route == MenuSettingsStep.step2.destinationId) {
                // Forward arrival from step2 slides in from the right, matching step2's leftward
                // exit.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (initialState.destination.route == MenuSettingsStep.step3.destinationId) {
                // A step3 to step3 navigation enters from the left, so a second copy is visually
                // distinct from a forward step.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else null
        },
        exitTransition = {
            if (targetState.destination.route == MenuSettingsStep.step2.destinationId) {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (targetState.destination.route == MenuSettingsStep.step3.destinationId) {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else null
        },
        popEnterTransition = {
            if (initialState.destination.route == MenuSettingsStep.step2.destinationId) {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (initialState.destination.route == MenuSettingsStep.step3.destinationId) {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else null
        }, popExitTransition = {
            if (targetState.destination.route == MenuSettingsStep.step2.destinationId) {
                // Back to step2 pushes step3 out to the right while step2 enters from the left
                // through its popEnterTransition.
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else if (targetState.destination.route == MenuSettingsStep.step3.destinationId) {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_TIME)
                )
            } else null
        }
    ) {
        // The final screen does not navigate itself; its save goes straight to the caller's
        // onSaveClicked, and the back stack is left as it is here.
        WellobeMenuChallengesStep(
            stateHolder = challengesStateHolder,
            onSaveClicked = onSaveClicked,
            onPageView = onPageView
        )
    }
}
