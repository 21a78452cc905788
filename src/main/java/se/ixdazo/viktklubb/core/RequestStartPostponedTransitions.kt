/*
 * Stateless singleton object; only one instance exists, and it carries no data.
 */
package se.ixdazo.viktklubb.core

object RequestStartPostponedTransitions
