/*
 * Stateless singleton with no members, so only its type carries any meaning.
 */
package se.ixdazo.viktklubb.core

object StartProgram
