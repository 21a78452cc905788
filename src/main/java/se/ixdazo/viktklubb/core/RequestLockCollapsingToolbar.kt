/*
 * Requests locking the collapsing toolbar; a singleton object carrying no data.
 */
package se.ixdazo.viktklubb.core

object RequestLockCollapsingToolbar
