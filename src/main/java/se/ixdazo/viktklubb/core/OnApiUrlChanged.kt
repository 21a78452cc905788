/*
 * Singleton carrying no data; only its occurrence is meaningful.
 */
package se.ixdazo.viktklubb.core

object OnApiUrlChanged
