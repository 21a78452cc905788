/*
 * Describes one goal card, where the card type alone decides whether the goal counts as achieved
 * or ongoing, which drawable it shows and how tall it is. Only ONGOING_GOAL_LARGE is taller, and
 * its height splits into the default content height plus an extra part.
 */
package se.ixdazo.viktklubb.features.user.partialgoals

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R

data class PartialGoalCardUIModel(
    val completionPercent: Float = 0f,
    val titleText: String? = null,
    val mainText: String,
    val secondaryText: String,
    val remainingWeightText: String? = null,
    val weightCurveUIModel: PartialGoalWeightCurveUIModel? = null,
    val cardType: CardType = CardType.UPCOMING_GOAL
) {

  enum class CardType {
    STARTED_PROGRAM,
    FINISHED_GOAL,
    UPCOMING_GOAL,
    ONGOING_GOAL,
    ONGOING_GOAL_LARGE,
    PROGRAM_FINISH,
    PROGRAM_FINISHED,
    UNKNOWN
  }

  /**
   * STARTED_PROGRAM counts as achieved; PROGRAM_FINISH does not, while PROGRAM_FINISHED does.
   */
  val achieved: Boolean
    get() = when (cardType) {
      CardType.STARTED_PROGRAM, CardType.FINISHED_GOAL, CardType.PROGRAM_FINISHED -> true
      else -> false
    }

  val isOngoingGoal: Boolean
    get() = cardType == CardType.ONGOING_GOAL || cardType == CardType.ONGOING_GOAL_LARGE

  @get:DrawableRes
  val illustrationResId: Int
    get() = when (cardType) {
      CardType.STARTED_PROGRAM -> R.drawable.ic_rocket_32dp
      CardType.PROGRAM_FINISH, CardType.PROGRAM_FINISHED -> R.drawable.ic_final_goal_32dp
      else -> R.drawable.ic_goal_32dp
    }

  /** Total height of the card */
  val cardHeight: Dp
    get() = when (cardType) {
      CardType.ONGOING_GOAL_LARGE -> OngoingGoalLargeCardHeight
      else -> DefaultGoalCardHeight
    }

  /** Height of the initial content of the card */
  val basicContentHeight: Dp
    get() = when (cardType) {
      CardType.ONGOING_GOAL_LARGE -> DefaultGoalCardHeight
      else -> cardHeight
    }

  /** Height of the optional content beyond the initial content */
  val extraContentHeight: Dp
    get() = when (cardType) {
      // Equals the large height minus the default height, so basicContentHeight plus this matches
      // cardHeight for every card type.
      CardType.ONGOING_GOAL_LARGE -> OngoingGoalLargeCardHeight - DefaultGoalCardHeight
      else -> 0.dp
    }
}
