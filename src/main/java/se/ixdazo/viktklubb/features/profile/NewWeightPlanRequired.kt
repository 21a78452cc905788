/*
 * Empty event type; when ProfileFragment receives it, the fragment opens the setup for a first
 * weight plan.
 */
package se.ixdazo.viktklubb.features.profile

class NewWeightPlanRequired
