/*
 * Singleton object without any members or state; it carries no data.
 */
package se.ixdazo.viktklubb.core

object CommunityRequested
