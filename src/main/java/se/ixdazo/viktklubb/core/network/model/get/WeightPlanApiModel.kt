/*
 * Combines user, program and plan models with a flag telling whether the start weight may be
 * updated.
 */
package se.ixdazo.viktklubb.core.network.model.get

data class WeightPlanApiModel(
    val allowedToUpdateStartWeight: Boolean,
    val user: UserApiModel,
    val program: ProgramApiModel,
    val plan: PlanApiModel,
)
