/*
 * Event wrapping a ChallengeUpdate, which GratificationViewModel sends to request a state-change
 * popup.
 */
package se.ixdazo.viktklubb.features.gratification

import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate

class ChallengeStateChangedPopupRequested(val challengeUpdate: ChallengeUpdate)
