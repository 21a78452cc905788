/*
 * Orders user challenge steps by the index of the challenge step each wraps, lowest first, so they
 * follow the challenge's own step order.
 */
package se.ixdazo.viktklubb.core.repository

import java.util.Comparator
import kotlin.comparisons.compareValues
import se.ixdazo.viktklubb.features.challenges.model.UserChallengeStep

internal class UserChallengeStepIndexComparator<T> : Comparator<UserChallengeStep> {
    override fun compare(a: UserChallengeStep, b: UserChallengeStep): Int =
        compareValues(a.challengeStep.indexInChallenge, b.challengeStep.indexInChallenge)
}
