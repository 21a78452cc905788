/*
 * A stateless singleton carrying no data; every use refers to one shared instance.
 */
package se.ixdazo.viktklubb.features.initialization

object CheckTCFRequested
