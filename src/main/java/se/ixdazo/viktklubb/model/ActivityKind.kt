/*
 * Two categories that sort an activity as cardio or strength work.
 */
package se.ixdazo.viktklubb.model

enum class ActivityKind {
    CARDIO,
    STRENGTH
}
