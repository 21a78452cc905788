/*
 * Holds the challenge name and event origin for a request to show challenge details.
 */
package se.ixdazo.viktklubb.features.challenges

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName

class ChallengeDetailsRequested(val challengeName: ChallengeName, val origin: EventOrigin)
