/*
 * Data-free singleton; its single instance and type are all it conveys.
 */
package se.ixdazo.viktklubb.core

object LoadAchievementFlowNextStep
