/*
 * Builds an ascending step-1 progression that includes both ends; 3 upTo 1 is empty.
 */
package se.ixdazo.viktklubb.core.extensions

import kotlin.ranges.IntProgression

infix fun Int.upTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, 1)
}
