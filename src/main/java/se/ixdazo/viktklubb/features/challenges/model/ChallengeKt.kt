/*
 * Defines a step id of -1 meaning none, visible to Java as ChallengeKt.
 */
@file:JvmName("ChallengeKt")

package se.ixdazo.viktklubb.features.challenges.model

const val CHALLENGE_STEP_ID_NONE: Long = -1
