package se.ixdazo.viktklubb.features.gratification

/**
 * Base of the challenge popups (a challenge completed or failed): a [GratificationDialogFragment]
 * whose dismissal the hosting activity is told of with isGratification false.
 */
abstract class ChallengeCompletedDialogFragment : GratificationDialogFragment() {
    override val isGratification: Boolean = false
}
