/*
 * Declares a member-less singleton object that holds no state or behavior.
 */
package se.ixdazo.viktklubb.features.user.profile

object UserProfileRequested
