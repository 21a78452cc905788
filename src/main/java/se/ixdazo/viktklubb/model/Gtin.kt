/*
 * Holds one mutable gtin string with no behaviour of its own.
 */
package se.ixdazo.viktklubb.model

class Gtin(var gtin: String)
