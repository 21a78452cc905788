/*
 * Ten fixed identifiers; their ordinals follow declaration order, so reordering entries changes
 * them.
 */
package se.ixdazo.viktklubb.features.user.insights.you

enum class YouContentId {
    ONGOING_GOAL, WEIGHT_CURVE, YOUR_WEEK, FOOD_LOGGING, ACTIVITY_LOGGING, STEPS, HEALTH_KIT, NUTRITION, TOP_LOGGED, NOTES
}
