/*
 * Stateless object; one shared instance, with the type alone conveying meaning.
 */
package se.ixdazo.viktklubb.core

object GoalPaceDieticianAdviceClicked
