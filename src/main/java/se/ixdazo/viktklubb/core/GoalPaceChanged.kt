/*
 * Wraps a single PaceLevel value that is read-only after construction.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.PaceLevel

class GoalPaceChanged(val goalPace: PaceLevel)
