/*
 * Holds three lines of text for a challenge step completion notification.
 */
package se.ixdazo.viktklubb.features.challenges.popups

data class ChallengeStepCompletionNotificationUIModel(
    val line1Text: String,
    val line2Text: String,
    val line3Text: String
)
