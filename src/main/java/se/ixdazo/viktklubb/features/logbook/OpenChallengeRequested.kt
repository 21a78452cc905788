/*
 * Event asking to open a challenge, with its name and active flag.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.features.challenges.model.ChallengeName

class OpenChallengeRequested(val challengeName: ChallengeName, val isActive: Boolean)
