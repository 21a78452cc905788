/*
 * Orders challenge steps by their index within the challenge, lowest first.
 */
package se.ixdazo.viktklubb.core.repository

import java.util.Comparator
import kotlin.comparisons.compareValues
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep

internal class ChallengeStepIndexComparator<T> : Comparator<ChallengeStep> {
    /**
     * Equal indexes compare as 0, so a stable sort keeps their incoming order.
     */
    override fun compare(a: ChallengeStep, b: ChallengeStep): Int =
        compareValues(a.indexInChallenge, b.indexInChallenge)
}
