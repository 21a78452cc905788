/*
 * Event payload that carries the ChallengeUpdate for a requested completion popup.
 */
package se.ixdazo.viktklubb.features.gratification

import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate

class ChallengeCompletedPopupRequested(val challengeUpdate: ChallengeUpdate)
